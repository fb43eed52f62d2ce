/*
 * Binds NotificationFragment's view fields to views in its layout, wires the connect text's click
 * to OnConnectClick, and undoes both in unbind. The constructor looks up each view by id and
 * assigns it to the target's field. unbind clears those fields, removes the click listener, and
 * throws if it is called a second time.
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

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f0904a5;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.recycleNotification = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleNotification'", SwipeRefreshRecycleView.class);
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layout_notification_guest, "field 'layoutGuest'", RelativeLayout.class);
    // One view backs both tvContent and the click method, so it is found once, then cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_notification_guest_connect, "field 'tvContent' and method 'OnConnectClick'");
    target.tvContent = Utils.castView(view, R.id.tv_notification_guest_connect, "field 'tvContent'", TextView.class);
    view7f0904a5 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // OnConnectClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnConnectClick();
      }
    });
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_notification_banner, "field 'layoutBanner'", RelativeLayout.class);
    target.recyclerViewDefault = Utils.findRequiredViewAsType(source, R.id.recycler_notification_default, "field 'recyclerViewDefault'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    target.recycleNotification = null;
    target.layoutGuest = null;
    target.tvContent = null;
    target.layoutBanner = null;
    target.recyclerViewDefault = null;

    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
  }
}
