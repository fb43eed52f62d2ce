/*
 * Connects each view field of the wishlist row holder to its view in the inflated row, and
 * disconnects them on unbind. The constructor runs once per holder and looks up eighteen ids in
 * the given source view. Unbind drops the target reference first and then nulls the same eighteen
 * fields, so it may be called only once per binding.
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

import com.daimajia.swipe.SwipeLayout;
import com.tallavik.cortex.dealsv2.R;

public class WishListAdapter$WishViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private WishListAdapter.WishViewHolder target;

  @UiThread
  public WishListAdapter$WishViewHolder_ViewBinding(WishListAdapter.WishViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is absent from the source view or the view there has another
    // class, so a layout missing any of these ids fails when the holder is created, not when a
    // field is first used.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_wish, "field 'swipeLayout'", SwipeLayout.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_wish_item_delete, "field 'layoutDelete'", RelativeLayout.class);
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'image_item'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_wish_price, "field 'layoutPrice'", RelativeLayout.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOrignialPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.tvUnavailable = Utils.findRequiredViewAsType(source, R.id.tv_wish_item_unavailable, "field 'tvUnavailable'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
    // This field is declared as a plain View, so the lookup needs no class check and any view with
    // this id is accepted.
    target.ivWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'ivWhite'");
    target.layoutWishDLC = Utils.findRequiredViewAsType(source, R.id.layoutWishDLC, "field 'layoutWishDLC'", RelativeLayout.class);
    target.tvTrash = Utils.findRequiredViewAsType(source, R.id.tv_wish_item_trash, "field 'tvTrash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapter.WishViewHolder target = this.target;
    // Throws on a second call, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.swipeLayout = null;
    target.layoutDelete = null;
    target.image_item = null;
    target.layoutPrice = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOrignialPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.tvUnavailable = null;
    target.textName = null;
    target.textGenre = null;
    target.layouAll = null;
    target.ivWhite = null;
    target.layoutWishDLC = null;
    target.tvTrash = null;
  }
}
