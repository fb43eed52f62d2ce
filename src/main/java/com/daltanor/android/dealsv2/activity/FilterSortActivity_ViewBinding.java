/*
 * Fills FilterSortActivity's recyclerSort from a view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

/**
 * View binding for FilterSortActivity: it fills the bound fields by id and clears them on unbind.
 */
public class FilterSortActivity_ViewBinding implements Unbinder {
    private FilterSortActivity target;

    @UiThread
    public FilterSortActivity_ViewBinding(FilterSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterSortActivity_ViewBinding(FilterSortActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView,
        // so a wrong layout fails here and not at first use.
        target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recyclerSort, "field 'recyclerSort'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSortActivity target = this.target;
        // The first unbind empties target, so a second call throws instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSort = null;
    }
}
