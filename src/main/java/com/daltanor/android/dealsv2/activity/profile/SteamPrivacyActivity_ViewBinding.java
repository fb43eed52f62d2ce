/*
 * Connects SteamPrivacyActivity's clickable text field to its view in the layout and clears it
 * again. The one-argument constructor searches the activity's window decor view. unbind nulls the
 * field and the stored activity, so a second call throws.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class SteamPrivacyActivity_ViewBinding implements Unbinder {
  private SteamPrivacyActivity target;

  @UiThread
  public SteamPrivacyActivity_ViewBinding(SteamPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SteamPrivacyActivity_ViewBinding(SteamPrivacyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_steam_privacy_setting_click, "field 'tvClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SteamPrivacyActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClick = null;
  }
}
