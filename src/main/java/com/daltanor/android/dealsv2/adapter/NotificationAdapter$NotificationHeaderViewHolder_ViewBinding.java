/*
 * Wires a notification header row's views into its holder: the constructor finds the header layout
 * and the count text, and unbind nulls them so the holder no longer keeps the views.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class NotificationAdapter$NotificationHeaderViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationHeaderViewHolder target;

    @UiThread
    public NotificationAdapter$NotificationHeaderViewHolder_ViewBinding(NotificationAdapter.NotificationHeaderViewHolder target, View source) {
        this.target = target;

        // Lookup fails with an exception if the id is absent from source or the view has another
        // type.
        target.layoutNotificationHeader = Utils.findRequiredViewAsType(source, R.id.layout_notification_header, "field 'layoutNotificationHeader'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_noti_wish_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.NotificationHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // One binding supports a single unbind; afterwards target is null and any further call
        // throws.
        this.target = null;

        target.layoutNotificationHeader = null;
        target.tvNum = null;
    }
}
