/*
 * Binds the single top spacer view of a GameDefaultAdapter.DefultViewHolder by id and clears it on
 * unbind. The lookup fails if the id is missing, and a second unbind throws since the target is
 * nulled first.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class GameDefaultAdapter$DefultViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the repeated-call check tests.
   */
  private GameDefaultAdapter.DefultViewHolder target;

  @UiThread
  public GameDefaultAdapter$DefultViewHolder_ViewBinding(GameDefaultAdapter.DefultViewHolder target,
      View source) {
    this.target = target;

    target.viewDefaultWhite = Utils.findRequiredView(source, R.id.view_default_top_white, "field 'viewDefaultWhite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDefaultAdapter.DefultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDefaultWhite = null;
  }
}
