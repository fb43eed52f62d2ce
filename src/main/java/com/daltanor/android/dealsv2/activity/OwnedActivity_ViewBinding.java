/*
 * Connects OwnedActivity's bound fields to views found by ID in a source view and sends clicks on
 * the filter button to onFabClcik. The one-argument constructor uses the window's decor view as
 * the source. Each lookup is required, so a missing or wrongly typed view fails at bind time.
 * unbind reverses the work by nulling every field and detaching the click listener, and it may run
 * only once.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class OwnedActivity_ViewBinding implements Unbinder {
  private OwnedActivity target;

  /**
   * Keeps the filter button so unbind can remove its click listener.
   */
  private View view2131296617;

  @UiThread
  public OwnedActivity_ViewBinding(OwnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnedActivity_ViewBinding(final OwnedActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshRecycleViewOwn = Utils.findRequiredViewAsType(source, R.id.recycleview_own, "field 'swipeRefreshRecycleViewOwn'", SwipeRefreshRecycleView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_owned_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.recycleOwnDefult = Utils.findRequiredViewAsType(source, R.id.recycleOwnDefult, "field 'recycleOwnDefult'", RecyclerView.class);
    target.layoutFailedOwn = Utils.findRequiredViewAsType(source, R.id.layoutFailedOwn, "field 'layoutFailedOwn'", RelativeLayout.class);
    // The description string names both the field and the click method so a failed lookup reports
    // them.
    view = Utils.findRequiredView(source, R.id.fab_own, "field 'fab' and method 'onFabClcik'");
    target.fab = Utils.castView(view, R.id.fab_own, "field 'fab'", FloatingActionButton.class);
    view2131296617 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClcik();
      }
    });
    target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layout_own_sync, "field 'layoutSync'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnedActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecycleViewOwn = null;
    target.layoutEmpty = null;
    target.recycleOwnDefult = null;
    target.layoutFailedOwn = null;
    target.fab = null;
    target.layoutSync = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
