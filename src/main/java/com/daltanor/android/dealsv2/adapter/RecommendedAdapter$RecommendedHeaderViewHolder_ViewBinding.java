/*
 * Fills the header holder's single sign-in text field from the item view and clears it again on
 * unbind. The constructor must run first, and unbind works only once.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class RecommendedAdapter$RecommendedHeaderViewHolder_ViewBinding implements Unbinder {
  private RecommendedAdapter.RecommendedHeaderViewHolder target;

  @UiThread
  public RecommendedAdapter$RecommendedHeaderViewHolder_ViewBinding(
      RecommendedAdapter.RecommendedHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming tvSign if the view lacks this ID or it is not a
    // TextView.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.text_recommended_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAdapter.RecommendedHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSign = null;
  }
}
