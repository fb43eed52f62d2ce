/*
 * Connects an AllGameViewHolder to the thirteen views of a game row: the constructor finds each
 * one by id under source and assigns it to the matching holder field, and unbind drops those
 * references. Twelve of the views are fetched with a check against their declared widget class.
 * viewWhite is fetched as a plain View, which matches its field type. Binding and unbinding must
 * pair up, because unbind refuses to run twice.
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

public class RelatedAdapter$AllGameViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; it is nulled in unbind so that a repeat call can be detected.
   */
  private RelatedAdapter.AllGameViewHolder target;

  @UiThread
  public RelatedAdapter$AllGameViewHolder_ViewBinding(RelatedAdapter.AllGameViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails at bind time rather
    // than at first use of the field.
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'image_item'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOriginalPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.tvGameDLC = Utils.findRequiredViewAsType(source, R.id.tvGameDLC, "field 'tvGameDLC'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layoutAll'", RelativeLayout.class);
    // No class is passed here, because the field is declared as View and needs no cast.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedAdapter.AllGameViewHolder target = this.target;
    // Throws on a second call instead of silently clearing a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder with no references to the row views once it is
    // unbound.
    target.image_item = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOriginalPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.tvGameDLC = null;
    target.textName = null;
    target.textGenre = null;
    target.layoutAll = null;
    target.viewWhite = null;
  }
}
