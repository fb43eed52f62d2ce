/*
 * Binds CurrencyActivity's recyclerCurrency field to the recycler_currency view and clears it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class CurrencyActivity_ViewBinding implements Unbinder {
    private CurrencyActivity target;

    @UiThread
    public CurrencyActivity_ViewBinding(CurrencyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyActivity_ViewBinding(CurrencyActivity target, View source) {
        this.target = target;

        // This throws if the id is missing or the view is not a RecyclerView.
        target.recyclerCurrency = Utils.findRequiredViewAsType(source, R.id.recycler_currency, "field 'recyclerCurrency'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyActivity target = this.target;
        // A second unbind throws here instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field is cleared, because this binding attaches no listeners.
        target.recyclerCurrency = null;

    }
}
