/*
 * Connects a WishListFilterActivity to its layout views: the constructor looks up the sort label
 * and the genre and type TagFlowLayout views by id, and it routes clicks on the sort layout to
 * OnSortClick. unbind clears those fields and removes the listener again. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 * unbind can run only once.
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

public class WishListFilterActivity_ViewBinding implements Unbinder {
    private WishListFilterActivity target;

    private View view2131296803;

    @UiThread
    public WishListFilterActivity_ViewBinding(WishListFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WishListFilterActivity_ViewBinding(final WishListFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.textFilterSrot = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'textFilterSrot'", TextView.class);
        target.flowLayoutGenre = Utils.findRequiredViewAsType(source, R.id.flowLayoutGenre, "field 'flowLayoutGenre'", TagFlowLayout.class);
        target.flowLayoutType = Utils.findRequiredViewAsType(source, R.id.flowLayoutType, "field 'flowLayoutType'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutSort, "method 'OnSortClick'");
        // The sort layout is kept so that unbind can detach its listener later.
        view2131296803 = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a quick double tap calls OnSortClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnSortClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WishListFilterActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textFilterSrot = null;
        target.flowLayoutGenre = null;
        target.flowLayoutType = null;

        // Removing the listener drops the view's reference to this binding's target activity.
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
