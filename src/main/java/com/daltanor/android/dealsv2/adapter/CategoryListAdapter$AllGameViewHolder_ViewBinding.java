/*
 * Connects each view field of the category list's game-row holder to a view in an inflated row,
 * and disconnects them again. The constructor looks up thirteen views by resource id inside the
 * source view and assigns each to the matching holder field. unbind nulls the same fields so the
 * holder no longer references the row's views. One binding serves one unbind: the target reference
 * is cleared on the first call, and any later call throws.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class CategoryListAdapter$AllGameViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by the first unbind, which is how a repeated
   * unbind is detected.
   */
  private CategoryListAdapter.AllGameViewHolder target;

  @UiThread
  public CategoryListAdapter$AllGameViewHolder_ViewBinding(
      CategoryListAdapter.AllGameViewHolder target, View source) {
    this.target = target;

    // The quoted text names the holder field in the error that findRequiredViewAsType raises when
    // the id is absent from the row or the view is of another class. The layout and the holder's
    // field types must therefore agree.
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'image_item'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOriginalPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layoutAll'", RelativeLayout.class);
    // No class is given here because the holder declares viewWhite as a plain View, so no cast is
    // needed.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
    target.tvDlc = Utils.findRequiredViewAsType(source, R.id.tvGameDLC, "field 'tvDlc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable and the field is cleared before the holder's fields
    // are nulled. A second call then sees null and throws instead of clearing the fields twice.
    CategoryListAdapter.AllGameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_item = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOriginalPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.textName = null;
    target.textGenre = null;
    target.layoutAll = null;
    target.viewWhite = null;
    target.tvDlc = null;
  }
}
