/*
 * Assigns the giveaway list view to GiveawayFragment's field by id and clears it on unbind.
 */
package com.daltanor.android.dealsv2.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class GiveawayFragment_ViewBinding implements Unbinder {
  private GiveawayFragment target;

  @UiThread
  public GiveawayFragment_ViewBinding(GiveawayFragment target, View source) {
    this.target = target;

    target.listGiveaway = Utils.findRequiredViewAsType(source, R.id.list_giveaway, "field 'listGiveaway'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveawayFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGiveaway = null;
  }
}
