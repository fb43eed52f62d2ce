/*
 * Connects WishListActivity's view fields to the views with matching ids in a source view, and
 * sends clicks on the back image to OnBackClick. Every lookup is required, so a missing id or a
 * view of the wrong type makes the constructor fail. unbind sets those fields to null, removes the
 * click listener and clears target, so calling it a second time throws IllegalStateException.
 */
package com.daltanor.android.dealsv2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class WishListActivity_ViewBinding<T extends WishListActivity> implements Unbinder {
  /**
   * Non-null while the bindings are in place; unbind sets it to null and uses that as its
   * already-cleared check.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back image.
   */
  private View imgWishBackView;

  @UiThread
  public WishListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerViewWish = Utils.findRequiredViewAsType(source, R.id.recycleview_wish, "field 'recyclerViewWish'", SwipeRefreshRecycleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_wish, "field 'progressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layoutNotFound, "field 'layoutNotFound'", RelativeLayout.class);
    target.recycleWishDefult = Utils.findRequiredViewAsType(source, R.id.recycleWishDefult, "field 'recycleWishDefult'", RecyclerView.class);
    target.layoutFailedWish = Utils.findRequiredViewAsType(source, R.id.layoutFailedWish, "field 'layoutFailedWish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgWishBack, "method 'OnBackClick'");
    imgWishBackView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls the activity's back
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewWish = null;
    target.progressBar = null;
    target.mRecyclerView = null;
    target.layoutNotFound = null;
    target.recycleWishDefult = null;
    target.layoutFailedWish = null;

    imgWishBackView.setOnClickListener(null);
    imgWishBackView = null;

    this.target = null;
  }
}
