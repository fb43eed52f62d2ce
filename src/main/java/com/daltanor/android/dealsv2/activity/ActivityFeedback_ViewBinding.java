/*
 * Binds the feedback screen's views to ActivityFeedback. The constructor finds each required view
 * by id and stores it in the target's fields. It hooks the comment's text changes to onTextChange,
 * and the back and submit views' debounced clicks to onBackClick and onSubmitClicked. The comment
 * view, its watcher and the two clicked views are kept so that unbind can detach exactly what was
 * added. unbind clears all of it and throws if it is called a second time.
 */
package com.daltanor.android.dealsv2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class ActivityFeedback_ViewBinding<T extends ActivityFeedback> implements Unbinder {
  protected T target;

  private View etCommentView;

  private TextWatcher etCommentTextWatcher;

  private View imgFeedBackBackView;

  private View submitButtonView;

  @UiThread
  public ActivityFeedback_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, for views that get a field but no
    // listener.
    target.feedbackTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'feedbackTypeRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.etComment, "field 'commentTextView' and method 'onTextChange'");
    target.commentTextView = Utils.castView(view, R.id.etComment, "field 'commentTextView'", TextView.class);
    etCommentView = view;
    // Only onTextChanged forwards to the target; the other two callbacks are left empty.
    etCommentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCommentTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pgBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgFeedBackBack, "field 'imgFeedBackBack' and method 'onBackClick'");
    target.imgFeedBackBack = Utils.castView(view, R.id.imgFeedBackBack, "field 'imgFeedBackBack'", ImageView.class);
    imgFeedBackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.btnSubmit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, matching the View parameter of onSubmitClicked.
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last means a second unbind finds it null and stops here, before
    // dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackTypeRadioGroup = null;
    target.commentTextView = null;
    target.progressBar = null;
    target.imgFeedBackBack = null;
    target.submitButton = null;

    ((TextView) etCommentView).removeTextChangedListener(etCommentTextWatcher);
    etCommentTextWatcher = null;
    etCommentView = null;
    imgFeedBackBackView.setOnClickListener(null);
    imgFeedBackBackView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
