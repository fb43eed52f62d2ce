/*
 * Connects RegionsActivity's recycler view field to the matching view in its layout and clears it
 * again. The one-argument constructor searches the activity's window decor view. unbind nulls both
 * the field and the stored activity, so a second unbind throws.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class RegionsActivity_ViewBinding implements Unbinder {
  private RegionsActivity target;

  @UiThread
  public RegionsActivity_ViewBinding(RegionsActivity target) {
    // Searching from the decor view covers the whole window content, so this only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionsActivity_ViewBinding(RegionsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted field name appears
    // in that error.
    target.recyclerViewRegions = Utils.findRequiredViewAsType(source, R.id.recyclerview_regions, "field 'recyclerViewRegions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionsActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRegions = null;
  }
}
