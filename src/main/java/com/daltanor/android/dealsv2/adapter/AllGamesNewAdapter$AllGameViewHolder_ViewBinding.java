/*
 * Looks up the ad container and ad view of an AllGameViewHolder by id and assigns them to its
 * fields, then clears them on unbind. Each lookup throws if the view is missing or has the wrong
 * type. A second unbind throws because the target is already null.
 */
package com.daltanor.android.dealsv2.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.tallavik.cortex.dealsv2.R;

public class AllGamesNewAdapter$AllGameViewHolder_ViewBinding<T extends AllGamesNewAdapter.AllGameViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllGamesNewAdapter$AllGameViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.adViewGame = Utils.findRequiredViewAsType(source, R.id.adViewGame, "field 'adViewGame'", AdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adViewGame = null;
    target.layoutAd = null;

    this.target = null;
  }
}
