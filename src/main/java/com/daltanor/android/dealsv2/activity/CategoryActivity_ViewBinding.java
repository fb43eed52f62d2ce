/*
 * Fills the two bound view fields of CategoryActivity from a view tree, and clears them again on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type. Unbinding works
 * once; a second call throws IllegalStateException.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        // With no source view given, lookups search the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.recycleCategoryDefault = Utils.findRequiredViewAsType(source, R.id.recycleCategoryDefult, "field 'recycleCategoryDefault'", RecyclerView.class);
        target.layoutFailed = Utils.findRequiredViewAsType(source, R.id.layoutFailed, "field 'layoutFailed'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleCategoryDefault = null;
        target.layoutFailed = null;
    }
}
