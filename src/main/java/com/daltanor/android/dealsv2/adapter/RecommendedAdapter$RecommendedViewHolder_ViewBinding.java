/*
 * Looks up the twelve views of a recommended cover card inside the given source view and writes
 * them into the holder's fields, then sets those fields back to null on unbind. The constructor
 * fills every field in one pass, so all twelve IDs must exist in the inflated layout, or the first
 * missing one raises an error naming its field. unbind must follow construction and may run only
 * once, because it clears target and throws if target is already gone.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class RecommendedAdapter$RecommendedViewHolder_ViewBinding implements Unbinder {
  private RecommendedAdapter.RecommendedViewHolder target;

  @UiThread
  public RecommendedAdapter$RecommendedViewHolder_ViewBinding(
      RecommendedAdapter.RecommendedViewHolder target, View source) {
    this.target = target;

    target.imgRecommendedCovert = Utils.findRequiredViewAsType(source, R.id.imgRecommendedCovert, "field 'imgRecommendedCovert'", ImageView.class);
    // viewTrans is taken as a plain View, so any view class with this ID is accepted.
    target.viewTrans = Utils.findRequiredView(source, R.id.viewTrans, "field 'viewTrans'");
    target.tvRecommendedName = Utils.findRequiredViewAsType(source, R.id.tvRecommendedName, "field 'tvRecommendedName'", TextView.class);
    target.layoutGenre = Utils.findRequiredViewAsType(source, R.id.layoutGenre, "field 'layoutGenre'", LinearLayout.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.text_common_genre, "field 'tvGenre'", TextView.class);
    target.layoutMeta = Utils.findRequiredViewAsType(source, R.id.layout_recommended_item_meta, "field 'layoutMeta'", LinearLayout.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_recommended_item_meta_score, "field 'layoutScore'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.text_recommended_item_meta_score, "field 'tvScore'", TextView.class);
    target.tvDLC = Utils.findRequiredViewAsType(source, R.id.text_common_dlc, "field 'tvDLC'", TextView.class);
    target.layoutRecommendAll = Utils.findRequiredViewAsType(source, R.id.layoutRecommendAll, "field 'layoutRecommendAll'", LinearLayout.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_recommended_item_sign, "field 'layoutSign'", RelativeLayout.class);
    // The header binding reads this same ID, and each binding looks it up in its own source view.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.text_recommended_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAdapter.RecommendedViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the card's views after unbind.
    target.imgRecommendedCovert = null;
    target.viewTrans = null;
    target.tvRecommendedName = null;
    target.layoutGenre = null;
    target.tvGenre = null;
    target.layoutMeta = null;
    target.layoutScore = null;
    target.tvScore = null;
    target.tvDLC = null;
    target.layoutRecommendAll = null;
    target.layoutSign = null;
    target.tvSign = null;
  }
}
