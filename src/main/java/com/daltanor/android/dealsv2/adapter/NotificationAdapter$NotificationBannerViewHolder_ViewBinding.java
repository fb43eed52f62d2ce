/*
 * Wires a notification banner row's views into its holder: the constructor looks up the banner
 * layout and its close icon in the row view, and unbind clears both fields.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class NotificationAdapter$NotificationBannerViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationBannerViewHolder target;

    @UiThread
    public NotificationAdapter$NotificationBannerViewHolder_ViewBinding(NotificationAdapter.NotificationBannerViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here. The quoted text names the field in
        // that error.
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_notification_banner, "field 'layoutBanner'", RelativeLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_notification_banner_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.NotificationBannerViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBanner = null;
        target.imgClose = null;
    }
}
