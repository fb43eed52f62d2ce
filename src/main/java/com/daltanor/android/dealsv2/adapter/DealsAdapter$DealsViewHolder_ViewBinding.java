/*
 * Binds the deal row holder's view fields by looking each one up by id under a row view, and
 * clears them again on unbind. The constructor fills every field of the holder at once, and unbind
 * can run only once per binding.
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

public class DealsAdapter$DealsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled; it is nulled in unbind, which marks the binding
     * as cleared.
     */
    private DealsAdapter.DealsViewHolder target;

    @UiThread
    public DealsAdapter$DealsViewHolder_ViewBinding(DealsAdapter.DealsViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent under the source view,
        // and the quoted field name shows up in that error. Only this first field is kept as a
        // plain View; the others are also cast to the given widget class.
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
        // The target is copied to a local before the field is nulled, so the view fields can still
        // be cleared through it.
        DealsAdapter.DealsViewHolder target = this.target;
        // A second unbind call lands here and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the annotated fields are cleared here; the holder's layoutAll is set outside this
        // binding and keeps its view.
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
