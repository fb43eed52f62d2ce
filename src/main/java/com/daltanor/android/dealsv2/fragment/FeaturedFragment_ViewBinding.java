/*
 * Looks up three views of FeaturedFragment by id and assigns them to its fields, and clears those
 * fields again on unbind.
 */
package com.daltanor.android.dealsv2.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  @UiThread
  public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
    this.target = target;

    // The description string is only used in the exception raised when the view is missing or has
    // the wrong type.
    target.mFeaturedListView = Utils.findRequiredViewAsType(source, R.id.list_featured, "field 'mFeaturedListView'", ListView.class);
    target.swipeFeature = Utils.findRequiredViewAsType(source, R.id.swipe_feature, "field 'swipeFeature'", SwipeRefreshLayout.class);
    target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layout_feature_sync, "field 'layoutSync'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedFragment target = this.target;
    // Unbinding works once; a second call throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeaturedListView = null;
    target.swipeFeature = null;
    target.layoutSync = null;
  }
}
