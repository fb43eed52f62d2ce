/*
 * Looks up the white view of a DefultViewHolder by id and clears it again on unbind. The lookup
 * throws if the view is missing, and a second unbind throws because the target is already null.
 */
package com.daltanor.android.dealsv2.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class GameDefultAdapter$DefultViewHolder_ViewBinding<T extends GameDefultAdapter.DefultViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameDefultAdapter$DefultViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewDefultWhite = Utils.findRequiredView(source, R.id.viewDefultWhite, "field 'viewDefultWhite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewDefultWhite = null;

    this.target = null;
  }
}
