/*
 * Fills the thirteen view fields of an AllGamesAdapter.AllGameViewHolder from a root view and
 * empties them again on unbind. Each lookup goes by layout id and fails if the view is missing, so
 * every one of these ids must exist in the row layout. unbind nulls its stored target first, so it
 * can run only once per binding, and a repeat call throws IllegalStateException.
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

public class AllGamesAdapter$AllGameViewHolder_ViewBinding implements Unbinder {
  private AllGamesAdapter.AllGameViewHolder target;

  @UiThread
  public AllGamesAdapter$AllGameViewHolder_ViewBinding(AllGamesAdapter.AllGameViewHolder target, View source) {
    this.target = target;

    // Several field names differ from their ids, for example image_item from
    // image_all_games_item_covert. Renaming an id means changing both this lookup and the matching
    // @BindView in the holder.
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'image_item'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOrignialPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
    target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
    target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
    // viewWhite is declared as a plain View, so it uses findRequiredView, with no type check,
    // instead of findRequiredViewAsType.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
    target.tvGameDLC = Utils.findRequiredViewAsType(source, R.id.tvGameDLC, "field 'tvGameDLC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGamesAdapter.AllGameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind hit the guard above rather than
    // touch a holder that was already cleared.
    this.target = null;

    target.image_item = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOrignialPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.textName = null;
    target.textGenre = null;
    target.layouAll = null;
    target.viewWhite = null;
    target.tvGameDLC = null;
  }
}
