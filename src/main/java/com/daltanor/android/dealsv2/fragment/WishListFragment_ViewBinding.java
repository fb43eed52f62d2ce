/*
 * ButterKnife binding for WishListFragment: the constructor finds each bound view in the root
 * view, assigns it to the fragment's fields and routes taps on tv_wish_guest_connect to
 * onConnectClick. It runs from ButterKnife.bind in initViews. unbind clears those fields and
 * detaches the click listener, and a second call to unbind throws.
 */
package com.daltanor.android.dealsv2.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class WishListFragment_ViewBinding implements Unbinder {
  private WishListFragment target;

  private View tvConnectView;

  @UiThread
  public WishListFragment_ViewBinding(final WishListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, with a message naming the field.
    target.recyclerViewWish = Utils.findRequiredViewAsType(source, R.id.recycleview_wish, "field 'recyclerViewWish'", SwipeRefreshRecycleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.recycleWishDefult = Utils.findRequiredViewAsType(source, R.id.recycleWishDefult, "field 'recycleWishDefult'", RecyclerView.class);
    target.layoutFailedWish = Utils.findRequiredViewAsType(source, R.id.layoutFailedWish, "field 'layoutFailedWish'", RelativeLayout.class);
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layout_wish_guest, "field 'layoutGuest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wish_guest_connect, "field 'tvConnect' and method 'onConnectClick'");
    target.tvConnect = Utils.castView(view, R.id.tv_wish_guest_connect, "field 'tvConnect'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's own field is cleared.
    tvConnectView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the login screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
    target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layout_wish_sync, "field 'layoutSync'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's callbacks check for when an answer arrives after
    // unbinding.
    target.recyclerViewWish = null;
    target.mRecyclerView = null;
    target.recycleWishDefult = null;
    target.layoutFailedWish = null;
    target.layoutGuest = null;
    target.tvConnect = null;
    target.layoutSync = null;

    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
  }
}
