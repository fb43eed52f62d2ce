/*
 * Binds ActivityAbout's text views and feedback button to layout views by id and wires three click
 * targets. The terms and privacy texts call onTNC and onPPClicked, and the btnSendFeedback view
 * calls onSendClicked. unbind nulls the fields and detaches each listener. The one-argument
 * constructor searches the window's decor view.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavik.android.ui.components.CuxV2AccentedButton;
import com.tallavik.cortex.dealsv2.R;

public class ActivityAbout_ViewBinding implements Unbinder {
    private ActivityAbout target;

    private View view2131297333;
    private View view2131297332;
    private View view2131296403;

    @UiThread
    public ActivityAbout_ViewBinding(ActivityAbout target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityAbout_ViewBinding(final ActivityAbout target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, then castView checks its
        // type for the field. The quoted text names both the field and the method in any error.
        view = Utils.findRequiredView(source, R.id.text_view_terms_of_service, "field 'tvTNC' and method 'onTNC'");
        target.tvTNC = Utils.castView(view, R.id.text_view_terms_of_service, "field 'tvTNC'", TextView.class);
        // Each clickable view is stored so that unbind can remove its listener.
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTNC();
            }
        });
        // The privacy link follows the same find, cast, store and listen steps as the terms link.
        view = Utils.findRequiredView(source, R.id.text_view_privacy_policy, "field 'tvPP' and method 'onPPClicked'");
        target.tvPP = Utils.castView(view, R.id.text_view_privacy_policy, "field 'tvPP'", TextView.class);
        view2131297332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPPClicked();
            }
        });
        // These three are plain fields with no click handler.
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'mVersionTextView'", TextView.class);
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.text_view_copyright, "field 'tvCopyright'", TextView.class);
        // No listener is attached to mSendFeedback here, because the activity sets its own in
        // onCreate.
        target.mSendFeedback = Utils.findRequiredViewAsType(source, R.id.button_send_feedback, "field 'mSendFeedback'", CuxV2AccentedButton.class);
        // btnSendFeedback is a different id from button_send_feedback, and findRequiredView throws
        // if the layout lacks it, so binding fails for such a layout.
        view = Utils.findRequiredView(source, R.id.btnSendFeedback, "method 'onSendClicked'");
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAbout target = this.target;
        // A second unbind fails here instead of acting on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTNC = null;
        target.tvPP = null;
        target.mVersionTextView = null;
        target.tvCopyright = null;
        target.mSendFeedback = null;

        // Detaching each listener drops the views' references to the activity.
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297332.setOnClickListener(null);
        view2131297332 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}
