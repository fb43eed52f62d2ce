/*
 * Binds AccountActivity's views and click handlers: the constructor looks up each required view in
 * the source view, casts it and assigns it to the activity's field, and gives the clickable ones a
 * debouncing listener that calls the matching activity method. Each view given a listener is also
 * kept in a field here so unbind can remove its listener. unbind clears the activity's fields, the
 * listeners and the target, and throws if bindings were already cleared.
 */
package com.daltanor.android.dealsv2.activity.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.CircleImageView;
import com.tallavik.cortex.dealsv2.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove it.
   */
  private View view2131624096;

  private View view2131624103;

  private View view2131624098;

  private View view2131624092;

  private View view2131624101;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with the quoted field
    // description in the message.
    target.tvAccountRazerId = Utils.findRequiredViewAsType(source, R.id.tvAccountRazerId, "field 'tvAccountRazerId'", TextView.class);
    // One lookup serves both the field and the click method, so the profile image is both assigned
    // and clickable.
    view = Utils.findRequiredView(source, R.id.imgAccountProfile, "field 'imgAccountProfile' and method 'onCovertClick'");
    target.imgAccountProfile = Utils.castView(view, R.id.imgAccountProfile, "field 'imgAccountProfile'", CircleImageView.class);
    view2131624096 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCovertClick();
      }
    });
    target.tvAccountProfileNick = Utils.findRequiredViewAsType(source, R.id.tvAccountProfileNick, "field 'tvAccountProfileNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRazerWeb, "field 'btnRazerWeb' and method 'onWebClick'");
    target.btnRazerWeb = Utils.castView(view, R.id.btnRazerWeb, "field 'btnRazerWeb'", TextView.class);
    view2131624103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAccountNick, "field 'layoutAccountNick' and method 'onNickClick'");
    target.layoutAccountNick = Utils.castView(view, R.id.layoutAccountNick, "field 'layoutAccountNick'", RelativeLayout.class);
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickClick();
      }
    });
    target.tvAccountBirth = Utils.findRequiredViewAsType(source, R.id.tvAccountBirth, "field 'tvAccountBirth'", TextView.class);
    target.imageAccountBlur = Utils.findRequiredViewAsType(source, R.id.imageAccountBlur, "field 'imageAccountBlur'", ImageView.class);
    // The back and birth date views get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.imgAccountBack, "method 'onBackOnClick'");
    view2131624092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAccountBirth, "method 'onBirthClick'");
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountRazerId = null;
    target.imgAccountProfile = null;
    target.tvAccountProfileNick = null;
    target.btnRazerWeb = null;
    target.layoutAccountNick = null;
    target.tvAccountBirth = null;
    target.imageAccountBlur = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // handlers.
    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624101.setOnClickListener(null);
    view2131624101 = null;

    // Clearing the target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
