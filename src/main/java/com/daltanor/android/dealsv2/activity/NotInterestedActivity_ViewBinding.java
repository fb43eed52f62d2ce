/*
 * Connects NotInterestedActivity's four package-private view fields to views found by id in a root
 * view, by default the window's decor view, and unbind clears them again. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, and the field text it is given appears in
 * that error. Because the class is in the same package, it can assign the activity's non-private
 * fields.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class NotInterestedActivity_ViewBinding implements Unbinder {
    private NotInterestedActivity target;

    @UiThread
    public NotInterestedActivity_ViewBinding(NotInterestedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotInterestedActivity_ViewBinding(NotInterestedActivity target, View source) {
        this.target = target;

        target.recyclerViewNot = Utils.findRequiredViewAsType(source, R.id.recycleview_not_interested, "field 'recyclerViewNot'", SwipeRefreshRecycleView.class);
        target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layoutNotFound, "field 'layoutNotFound'", RelativeLayout.class);
        target.recycleNotDefault = Utils.findRequiredViewAsType(source, R.id.recycleNotDefult, "field 'recycleNotDefault'", RecyclerView.class);
        target.layoutFailedNot = Utils.findRequiredViewAsType(source, R.id.layoutFailedNot, "field 'layoutFailedNot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotInterestedActivity target = this.target;
        // A second unbind throws, since the first one nulls `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewNot = null;
        target.layoutNotFound = null;
        target.recycleNotDefault = null;
        target.layoutFailedNot = null;
    }
}
