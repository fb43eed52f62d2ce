/*
 * Connects a ProfileActivity's view fields and click handlers to the views in its layout, and
 * later disconnects them. The constructor looks up each view by id in source, stores it in the
 * matching field of target, and for clickable views installs a listener that forwards to a target
 * method while keeping the view in a private field. unbind reverses this: it nulls every target
 * field the constructor set, removes each listener it installed, and clears target, so it can run
 * only once per binding. Construct it only after the layout holding all these ids has been
 * inflated.
 */
package com.daltanor.android.dealsv2.activity.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.CircleImageView;
import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.tallavik.cortex.dealsv2.R;

/**
 * The type parameter lets target be typed as ProfileActivity or a subclass of it.
 */
public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps a view that received a click listener, so unbind can remove
   * the listener without looking the view up again; some are views with no field on target.
   */
  private View imgProfileView;
  private View imageProfileCloseView;
  private View layoutAboutView;
  private View layoutFAQView;
  private View layoutFeedBackView;
  private View layoutAccountView;
  private View layoutProfileWishView;
  private View layoutWishView;
  private View layoutBlackView;
  private View btnLogoutView;
  private View layoutProfileMyView;
  private View layoutOwnView;

  /**
   * Must run on the main thread, since it touches views and sets listeners. Any id missing from
   * source makes findRequiredView throw, and a view of the wrong class makes the cast helpers
   * throw, so the layout must contain all these ids with matching types.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the error message if the view is absent; it
    // plays no part in the lookup.
    target.tvProflieTitle = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'tvProflieTitle'", TextView.class);
    // Views that both fill a field and get a handler are fetched untyped first, then cast, so the
    // same reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onAccountClick'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, which keeps a fast double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    target.imgProfileSmall = Utils.findRequiredViewAsType(source, R.id.imgProfileSmall, "field 'imgProfileSmall'", CircleImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvProfileEmail, "field 'tvEmail'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvRazerId, "field 'tvUserId'", TextView.class);
    target.tvRazerIdSmall = Utils.findRequiredViewAsType(source, R.id.tvRazerIdSmall, "field 'tvRazerIdSmall'", TextView.class);
    target.tvProfileNick = Utils.findRequiredViewAsType(source, R.id.tvProfileNick, "field 'tvProfileNick'", TextView.class);
    target.tvSteam = Utils.findRequiredViewAsType(source, R.id.tvSteam, "field 'tvSteam'", TextView.class);
    target.tvGamersGate = Utils.findRequiredViewAsType(source, R.id.tvGamersGate, "field 'tvGamersGate'", TextView.class);
    target.tvGoG = Utils.findRequiredViewAsType(source, R.id.tvGoG, "field 'tvGoG'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_profile_close, "field 'imgClose' and method 'closeOnClick'");
    target.imgClose = Utils.castView(view, R.id.image_profile_close, "field 'imgClose'", ImageView.class);
    imageProfileCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOnClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_profile, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layoutAbout, "field 'layoutAbout' and method 'onAboutClick'");
    target.layoutAbout = Utils.castView(view, R.id.layoutAbout, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFAQ, "field 'layoutFAQ' and method 'onFAQClick'");
    target.layoutFAQ = Utils.castView(view, R.id.layoutFAQ, "field 'layoutFAQ'", RelativeLayout.class);
    layoutFAQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedBack, "field 'layoutFeedBack' and method 'onFeedback'");
    target.layoutFeedBack = Utils.castView(view, R.id.layoutFeedBack, "field 'layoutFeedBack'", RelativeLayout.class);
    layoutFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    // layoutAccount calls onAccountClick, the same handler as the profile image, so both views
    // lead to the same action.
    view = Utils.findRequiredView(source, R.id.layoutAccount, "field 'layoutAccount' and method 'onAccountClick'");
    target.layoutAccount = Utils.castView(view, R.id.layoutAccount, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    target.switchSteam = Utils.findRequiredViewAsType(source, R.id.switchSteam, "field 'switchSteam'", SwitchCompat.class);
    target.switchGamersGate = Utils.findRequiredViewAsType(source, R.id.switchGamersGate, "field 'switchGamersGate'", SwitchCompat.class);
    target.switchGoG = Utils.findRequiredViewAsType(source, R.id.switchGoG, "field 'switchGoG'", SwitchCompat.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.puller_profile, "field 'pullBackLayout'", PullBackLayout.class);
    target.layoutFailedPro = Utils.findRequiredViewAsType(source, R.id.layoutFailedPro, "field 'layoutFailedPro'", RelativeLayout.class);
    target.imageProfileBlur = Utils.findRequiredViewAsType(source, R.id.imageProfileBlur, "field 'imageProfileBlur'", ImageView.class);
    target.imgProfileWish = Utils.findRequiredViewAsType(source, R.id.imgProfileWish, "field 'imgProfileWish'", ImageView.class);
    target.imgProfileMy = Utils.findRequiredViewAsType(source, R.id.imgProfileMy, "field 'imgProfileMy'", ImageView.class);
    target.tvProfileWishNum = Utils.findRequiredViewAsType(source, R.id.tvProfileWishNum, "field 'tvProfileWishNum'", TextView.class);
    target.tvProfileMyNum = Utils.findRequiredViewAsType(source, R.id.tvProfileMyNum, "field 'tvProfileMyNum'", TextView.class);
    target.tvProfileWishLabel = Utils.findRequiredViewAsType(source, R.id.tvProfileWishLabel, "field 'tvProfileWishLabel'", TextView.class);
    target.tvProfileMyLabel = Utils.findRequiredViewAsType(source, R.id.tvProfileMyLabel, "field 'tvProfileMyLabel'", TextView.class);
    target.icProfileWish = Utils.findRequiredViewAsType(source, R.id.icProfileWish, "field 'icProfileWish'", ImageView.class);
    target.icProfileMy = Utils.findRequiredViewAsType(source, R.id.icProfileMy, "field 'icProfileMy'", ImageView.class);
    // This view has no target field; it is looked up only for its click listener, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.layoutProfileWish, "method 'onWishClick'");
    layoutProfileWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishClick();
      }
    });
    // layoutWish and layoutProfileWish both route to onWishClick.
    view = Utils.findRequiredView(source, R.id.layoutWish, "method 'onWishClick'");
    layoutWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBlack, "method 'goToOwn'");
    layoutBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOwn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'Logout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Logout();
      }
    });
    // layoutProfileMy and layoutOwn both route to OnViewOwnClick.
    view = Utils.findRequiredView(source, R.id.layoutProfileMy, "method 'OnViewOwnClick'");
    layoutProfileMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewOwnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOwn, "method 'OnViewOwnClick'");
    layoutOwnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewOwnClick();
      }
    });
  }

  /**
   * A subclass binding that overrides unbind must call this one so the fields bound here are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to its views so they can be collected
    // once the layout is gone.
    target.tvProflieTitle = null;
    target.imgProfile = null;
    target.imgProfileSmall = null;
    target.tvEmail = null;
    target.tvUserId = null;
    target.tvRazerIdSmall = null;
    target.tvProfileNick = null;
    target.tvSteam = null;
    target.tvGamersGate = null;
    target.tvGoG = null;
    target.imgClose = null;
    target.progressBar = null;
    target.layoutAbout = null;
    target.layoutFAQ = null;
    target.layoutFeedBack = null;
    target.layoutAccount = null;
    target.switchSteam = null;
    target.switchGamersGate = null;
    target.switchGoG = null;
    target.appBarLayout = null;
    target.pullBackLayout = null;
    target.layoutFailedPro = null;
    target.imageProfileBlur = null;
    target.imgProfileWish = null;
    target.imgProfileMy = null;
    target.tvProfileWishNum = null;
    target.tvProfileMyNum = null;
    target.tvProfileWishLabel = null;
    target.tvProfileMyLabel = null;
    target.icProfileWish = null;
    target.icProfileMy = null;

    // Listeners are removed as well as references dropped, since each listener holds target and a
    // view that outlives the binding would otherwise keep the activity reachable.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imageProfileCloseView.setOnClickListener(null);
    imageProfileCloseView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutFAQView.setOnClickListener(null);
    layoutFAQView = null;
    layoutFeedBackView.setOnClickListener(null);
    layoutFeedBackView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    layoutProfileWishView.setOnClickListener(null);
    layoutProfileWishView = null;
    layoutWishView.setOnClickListener(null);
    layoutWishView = null;
    layoutBlackView.setOnClickListener(null);
    layoutBlackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    layoutProfileMyView.setOnClickListener(null);
    layoutProfileMyView = null;
    layoutOwnView.setOnClickListener(null);
    layoutOwnView = null;

    // Cleared last; this null is what the guard above checks on any later call.
    this.target = null;
  }
}
