/*
 * Fills the seven view fields of an AllGamesAdapter.AdRatingViewHolder from a root view and
 * empties them again on unbind. The constructor looks each view up by layout id and fails if a
 * required one is absent. unbind nulls its own target first, so a second call throws
 * IllegalStateException instead of clearing twice.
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

public class AllGamesAdapter$AdRatingViewHolder_ViewBinding implements Unbinder {
  private AllGamesAdapter.AdRatingViewHolder target;

  @UiThread
  public AllGamesAdapter$AdRatingViewHolder_ViewBinding(AllGamesAdapter.AdRatingViewHolder target, View source) {
    this.target = target;

    target.adViewGame = Utils.findRequiredViewAsType(source, R.id.adViewGame, "field 'adViewGame'", AdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", RelativeLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", RelativeLayout.class);
    // The fields tvNo and tvYes are filled from the btnNo and btnYes ids. A layout change must
    // keep those ids; the field names don't matter to the lookup.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'tvYes'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.text_game_rating, "field 'tvRating'", TextView.class);
    target.layoutAnimation = Utils.findRequiredViewAsType(source, R.id.layoutCommentAnimation, "field 'layoutAnimation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGamesAdapter.AdRatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the guard above catch a repeat call.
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
