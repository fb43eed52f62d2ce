/*
 * Connects each view field of the search result holder to its view inside an inflated row, and
 * later releases those links. The constructor looks up every id under the given source view and
 * stores the result in the matching holder field. unbind then sets the same fields back to null.
 * unbind works only once per binding.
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

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SearchResultAdapter.SearchResultViewHolder target;

  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from the source
   * view's hierarchy. That error appears at construction, not later when the view is used.
   */
  @UiThread
  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(SearchResultAdapter.SearchResultViewHolder target,
      View source) {
    this.target = target;

    target.imageCovert = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'imageCovert'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.tvOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'tvOrignialPrice'", TextView.class);
    target.tvBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'tvBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
    // This lookup has no type check because the holder declares viewWhite as a plain View.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
    target.tvGameDLC = Utils.findRequiredViewAsType(source, R.id.tvGameDLC, "field 'tvGameDLC'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvPre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.SearchResultViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the
    // row's views.
    target.imageCovert = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.tvOrignialPrice = null;
    target.tvBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.textName = null;
    target.textGenre = null;
    target.layouAll = null;
    target.viewWhite = null;
    target.tvGameDLC = null;
    target.tvPre = null;
  }
}
