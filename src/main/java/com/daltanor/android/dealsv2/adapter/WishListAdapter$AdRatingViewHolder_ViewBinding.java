/*
 * Fills the view fields of the ad-and-rating row holder from its inflated row view, and clears
 * them again on unbind. The constructor looks up each id in the source view. Unbind must come
 * after the constructor and may run at most once; it nulls every field the constructor set.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.tallavik.cortex.dealsv2.R;

public class WishListAdapter$AdRatingViewHolder_ViewBinding implements Unbinder {
  private WishListAdapter.AdRatingViewHolder target;

  @UiThread
  public WishListAdapter$AdRatingViewHolder_ViewBinding(WishListAdapter.AdRatingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view there is not of the
    // given class, so the layout must hold all seven ids.
    target.adViewGame = Utils.findRequiredViewAsType(source, R.id.adViewGame, "field 'adViewGame'", AdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", RelativeLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", RelativeLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'tvYes'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.text_game_rating, "field 'tvRating'", TextView.class);
    target.layoutAnimation = Utils.findRequiredViewAsType(source, R.id.layoutCommentAnimation, "field 'layoutAnimation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapter.AdRatingViewHolder target = this.target;
    // A second call fails here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewGame = null;
    target.layoutAd = null;
    target.layoutComment = null;
    target.tvNo = null;
    target.tvYes = null;
    target.tvRating = null;
    target.layoutAnimation = null;
  }
}
