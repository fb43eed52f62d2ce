/*
 * Wires an OwnedFilterActivity to its layout: it finds the sort label and the genre and type tag
 * layouts, stores them in the activity's fields, and routes clicks on the sort row to OnSortClick.
 * Construction must happen on the UI thread after the layout is set, and unbind releases
 * everything and may succeed only once.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.FlowLayout.TagFlowLayout;
import com.tallavik.cortex.dealsv2.R;

public class OwnedFilterActivity_ViewBinding implements Unbinder
{
    private OwnedFilterActivity target;
    /**
     * Kept so that unbind can detach the click listener from the sort row.
     */
    private View view;

    @UiThread
    public OwnedFilterActivity_ViewBinding(OwnedFilterActivity target)
    {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnedFilterActivity_ViewBinding(final OwnedFilterActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name is put into that error message.
        target.textFilterSrot = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'textFilterSrot'", TextView.class);
        target.flowLayoutGenre = Utils.findRequiredViewAsType(source, R.id.flowLayoutGenre, "field 'flowLayoutGenre'", TagFlowLayout.class);
        target.flowLayoutType = Utils.findRequiredViewAsType(source, R.id.flowLayoutType, "field 'flowLayoutType'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutSort, "method 'OnSortClick'");
        // The debouncing listener suppresses rapid repeat clicks, so OnSortClick is not run twice
        // for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnSortClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OwnedFilterActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textFilterSrot = null;
        target.flowLayoutGenre = null;
        target.flowLayoutType = null;
        view.setOnClickListener(null);
        view = null;
    }
}
