/*
 * Looks up the views of a platform price row inside the given source view and stores them in the
 * holder's fields, then drops them again on unbind. The constructor is the only place the fields
 * are filled, and unbind reverses it field by field, so the two methods must list the same fields.
 * Each lookup fails with an error naming its field if the source view lacks that ID, and the typed
 * lookups also fail when the view found is of another class. After unbind the binding keeps no
 * holder, and a further unbind throws.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class RecommendedAdapter$RecommendedPlatformViewHolder_ViewBinding implements Unbinder {
  private RecommendedAdapter.RecommendedPlatformViewHolder target;

  @UiThread
  public RecommendedAdapter$RecommendedPlatformViewHolder_ViewBinding(
      RecommendedAdapter.RecommendedPlatformViewHolder target, View source) {
    this.target = target;

    // viewShaddowDeals is fetched as a plain View, so no class check applies to it, unlike the
    // typed lookups below.
    target.viewShaddowDeals = Utils.findRequiredView(source, R.id.viewShadowDeals, "field 'viewShaddowDeals'");
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOriginalPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.tvDRM = Utils.findRequiredViewAsType(source, R.id.tv_common_item_drm, "field 'tvDRM'", TextView.class);
    target.imgZGold = Utils.findRequiredViewAsType(source, R.id.image_deals_zgold, "field 'imgZGold'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAdapter.RecommendedPlatformViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws above instead of touching
    // the holder twice.
    this.target = null;

    // Nulling each field stops the holder from referencing the row's views once the binding is
    // released.
    target.viewShaddowDeals = null;
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOriginalPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.tvDRM = null;
    target.imgZGold = null;
  }
}
