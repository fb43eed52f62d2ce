/*
 * Binds the nine TextView fields of DescriptionActivity by id from a view tree, and clears them on
 * unbind. Binding fails fast: a missing id or a view that is not a TextView throws during
 * construction, so the activity never sees a partly bound state. Unbinding can happen only once.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
    private DescriptionActivity target;

    @UiThread
    public DescriptionActivity_ViewBinding(DescriptionActivity target) {
        // With no source view given, lookups search the window's decor view, so any view in the
        // activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails. The order
        // of lookups has no effect on the result.
        target.tv_details_label_genre = Utils.findRequiredViewAsType(source, R.id.tv_details_genre, "field 'tv_details_label_genre'", TextView.class);
        target.tv_details_description = Utils.findRequiredViewAsType(source, R.id.tv_details_description, "field 'tv_details_description'", TextView.class);
        target.tv_details_features = Utils.findRequiredViewAsType(source, R.id.tv_details_features, "field 'tv_details_features'", TextView.class);
        target.tv_details_developer = Utils.findRequiredViewAsType(source, R.id.tv_details_developer, "field 'tv_details_developer'", TextView.class);
        target.tv_details_publisher = Utils.findRequiredViewAsType(source, R.id.tv_details_publisher, "field 'tv_details_publisher'", TextView.class);
        target.tv_details_release = Utils.findRequiredViewAsType(source, R.id.tv_details_release, "field 'tv_details_release'", TextView.class);
        target.tv_details_language = Utils.findRequiredViewAsType(source, R.id.tv_details_language, "field 'tv_details_language'", TextView.class);
        target.tv_details_system = Utils.findRequiredViewAsType(source, R.id.tv_details_system, "field 'tv_details_system'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionActivity target = this.target;
        // A second unbind throws, so the owner must call unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the activity holds no view references, and any later access to these
        // fields gets null.
        target.tv_details_label_genre = null;
        target.tv_details_description = null;
        target.tv_details_features = null;
        target.tv_details_developer = null;
        target.tv_details_publisher = null;
        target.tv_details_release = null;
        target.tv_details_language = null;
        target.tv_details_system = null;
        target.tvUpdateTime = null;
    }
}
