/*
 * Wires the about screen's views to its activity. The constructor looks up each required view in
 * source by id, stores the terms, privacy and version text views into the target's fields, and
 * attaches debounced click listeners that call the target's handlers. The four clicked views are
 * also kept here so that unbind can detach their listeners. unbind must run once after
 * construction: it clears the target's fields and the listeners, and a second call throws.
 */
package com.daltanor.android.dealsv2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class ActivityAbout_ViewBinding<T extends ActivityAbout> implements Unbinder {
  protected T target;

  private View tvTNCView;

  private View tvPPView;

  private View imgAboutBackView;

  private View btnSendFeedbackView;

  @UiThread
  public ActivityAbout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a missing id shows up at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.text_view_terms_of_service, "field 'tvTNC' and method 'onTNC'");
    target.tvTNC = Utils.castView(view, R.id.text_view_terms_of_service, "field 'tvTNC'", TextView.class);
    tvTNCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTNC();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_privacy_policy, "field 'tvPP' and method 'onPPClicked'");
    target.tvPP = Utils.castView(view, R.id.text_view_privacy_policy, "field 'tvPP'", TextView.class);
    tvPPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPPClicked();
      }
    });
    // This id comes from the com.tallavik.cux R class, not the app's own. The view gets a field
    // but no click handler.
    target.mVersionTextView = Utils.findRequiredViewAsType(source, com.tallavik.cux.R.id.text_view_version, "field 'mVersionTextView'", TextView.class);
    // The back image and the feedback button only get click handlers, so the target has no field
    // for them and only the local View reference is kept.
    view = Utils.findRequiredView(source, R.id.imgAboutBack, "method 'onBackClick'");
    imgAboutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendFeedback, "method 'onSendClicked'");
    btnSendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this check is what makes a repeat call fail
    // before it touches the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTNC = null;
    target.tvPP = null;
    target.mVersionTextView = null;

    tvTNCView.setOnClickListener(null);
    tvTNCView = null;
    tvPPView.setOnClickListener(null);
    tvPPView = null;
    imgAboutBackView.setOnClickListener(null);
    imgAboutBackView = null;
    btnSendFeedbackView.setOnClickListener(null);
    btnSendFeedbackView = null;

    this.target = null;
  }
}
