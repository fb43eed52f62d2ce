/*
 * Connects a FeaturedCategoryAdapter.CategoryItemViewHolder to the views of its item layout and
 * later disconnects it. The constructor looks up each required view by id inside the source view
 * and stores it in the holder's matching field. unbind clears those same fields and its own
 * reference, so it may run only once per binding. The lookups use the ButterKnife helpers, which
 * fail when a required id is absent or its view has another type.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class FeaturedCategoryAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FeaturedCategoryAdapter.CategoryItemViewHolder target;

  @UiThread
  public FeaturedCategoryAdapter$CategoryItemViewHolder_ViewBinding(
      FeaturedCategoryAdapter.CategoryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view cannot be cast
    // to the given class; the quoted field name only labels that failure message.
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imagePlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOriginalPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
    target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
    target.cardCategoryAll = Utils.findRequiredViewAsType(source, R.id.layout_category_item_all, "field 'cardCategoryAll'", CardView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_item_name, "field 'tvCategoryName'", TextView.class);
    // Fetched as a plain View, so no type check applies here, only the presence of the id.
    target.viewCategoryWhite = Utils.findRequiredView(source, R.id.view_category_empty, "field 'viewCategoryWhite'");
    target.layouPromotionAll = Utils.findRequiredViewAsType(source, R.id.layout_promotion_item_all, "field 'layouPromotionAll'", RelativeLayout.class);
    target.cardPromotion = Utils.findRequiredViewAsType(source, R.id.card_promotion_item, "field 'cardPromotion'", CardView.class);
    target.imagePromotionCovert = Utils.findRequiredViewAsType(source, R.id.image_promotion_covert, "field 'imagePromotionCovert'", ImageView.class);
    target.textPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_title, "field 'textPromotionTitle'", TextView.class);
    target.viewPromotionWhite = Utils.findRequiredView(source, R.id.view_promotion_empty, "field 'viewPromotionWhite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedCategoryAdapter.CategoryItemViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a second call throw instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps these views reachable once
    // bindings are released.
    target.imagePlatform = null;
    target.tvPlatform = null;
    target.textOriginalPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.textDiscount = null;
    target.tvCommonPre = null;
    target.cardCategoryAll = null;
    target.tvCategoryName = null;
    target.viewCategoryWhite = null;
    target.layouPromotionAll = null;
    target.cardPromotion = null;
    target.imagePromotionCovert = null;
    target.textPromotionTitle = null;
    target.viewPromotionWhite = null;
  }
}
