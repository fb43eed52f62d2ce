/*
 * Connects NotificationSettingActivity's six package-private view fields to views found by id in a
 * root view, by default the window's decor view, and wires five clickable views to the activity's
 * click handlers. Each clickable view is kept in its own view7f… field so that unbind can remove
 * its listener. unbind nulls the fields, detaches each listener and then drops that view
 * reference. The class is in the same package as the activity, which is why the bound fields and
 * handler methods there can stay non-private.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws.
     */
    private NotificationSettingActivity target;

    /**
     * Each of these five fields holds one clickable view so its listener can be removed in unbind.
     */
    private View view7f090250;
    private View view7f090463;
    private View view7f090462;
    private View view7f090464;
    private View view7f090465;

    @UiThread
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable-view lookup before the view is stored in
        // its own field.
        View view;
        target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", SwitchCompat.class);
        target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switchEmail, "field 'switchEmail'", SwitchCompat.class);
        target.switchDrop = Utils.findRequiredViewAsType(source, R.id.switchDrop, "field 'switchDrop'", SwitchCompat.class);
        target.switchLast = Utils.findRequiredViewAsType(source, R.id.switchLastChance, "field 'switchLast'", SwitchCompat.class);
        target.switchWait = Utils.findRequiredViewAsType(source, R.id.switchWait, "field 'switchWait'", SwitchCompat.class);
        target.layoutNotificationSmall = Utils.findRequiredViewAsType(source, R.id.layoutNotificationSmall, "field 'layoutNotificationSmall'", LinearLayout.class);
        // findRequiredView throws if the id is absent, and the method text it is given appears in
        // that error.
        view = Utils.findRequiredView(source, R.id.layout_notification_setting_push, "method 'onPushClick'");
        view7f090250 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before the
        // handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the activity's push handler, which may open a system settings screen
                // instead of toggling.
                target.onPushClick();
            }
        });
        // The email handler is bound to the tvNotificationEmail view, not to its switch.
        view = Utils.findRequiredView(source, R.id.tvNotificationEmail, "method 'onEmailClick'");
        view7f090463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClick();
            }
        });
        // The drop, last-chance and wait handlers are also bound to their text views.
        view = Utils.findRequiredView(source, R.id.tvNotificationDrop, "method 'onDropClick'");
        view7f090462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDropClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotificationLast, "method 'onLastClick'");
        view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLastClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotificationWait, "method 'onWaitClick'");
        view7f090465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWaitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchPush = null;
        target.switchEmail = null;
        target.switchDrop = null;
        target.switchLast = null;
        target.switchWait = null;
        target.layoutNotificationSmall = null;

        // Detaching each listener releases the anonymous listener, which keeps a reference to the
        // activity through the captured `target`.
        view7f090250.setOnClickListener(null);
        view7f090250 = null;
        view7f090463.setOnClickListener(null);
        view7f090463 = null;
        view7f090462.setOnClickListener(null);
        view7f090462 = null;
        view7f090464.setOnClickListener(null);
        view7f090464 = null;
        view7f090465.setOnClickListener(null);
        view7f090465 = null;
    }
}
