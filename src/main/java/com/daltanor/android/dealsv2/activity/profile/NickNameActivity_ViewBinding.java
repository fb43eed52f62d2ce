/*
 * Wires NickNameActivity's etNickname and two click handlers, save and back, to views in a source
 * tree. It keeps the clicked views so unbind can detach their listeners and drop every reference
 * it made.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

/**
 * Binds the fields and click handlers of NickNameActivity to views found in the given source view.
 */
public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View butnSaveView;

  private View imgNicknameBackView;

  @UiThread
  public NickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butn_save, "method 'onSaveClick'");
    butnSaveView = view;
    // The debouncing listener drops a tap that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNicknameBack, "method 'onBackClick'");
    imgNicknameBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws. target is cleared last, after the fields and
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickname = null;

    butnSaveView.setOnClickListener(null);
    butnSaveView = null;
    imgNicknameBackView.setOnClickListener(null);
    imgNicknameBackView = null;

    this.target = null;
  }
}
