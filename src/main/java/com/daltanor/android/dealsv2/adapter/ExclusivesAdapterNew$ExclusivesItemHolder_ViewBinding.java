/*
 * Connects each view field of an ExclusivesAdapterNew.ExclusivesItemHolder to its view inside an
 * inflated row, and later releases those links. The constructor looks up every id under source
 * with Utils.findRequiredViewAsType and assigns the result straight into the holder's fields.
 * unbind sets the same fields back to null and drops the target reference, so the pair must run in
 * that order and unbind only once. Both run on the UI thread.
 */
package com.daltanor.android.dealsv2.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.CountdownView.CountdownView;
import com.tallavik.cortex.dealsv2.R;

public class ExclusivesAdapterNew$ExclusivesItemHolder_ViewBinding<T extends ExclusivesAdapterNew.ExclusivesItemHolder> implements Unbinder {
  /**
   * Holder being bound; it stays non-null from construction until unbind, and null here marks the
   * bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ExclusivesAdapterNew$ExclusivesItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view is not of the given
    // class, and the quoted field name is used in that failure message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_title, "field 'textTitle'", TextView.class);
    target.image_exclesives = Utils.findRequiredViewAsType(source, R.id.image_exclesives, "field 'image_exclesives'", ImageView.class);
    target.imagePlatform = Utils.findRequiredViewAsType(source, R.id.image_commom_item_platform, "field 'imagePlatform'", ImageView.class);
    target.textDiscountPrice = Utils.findRequiredViewAsType(source, R.id.text_commom_item_discount, "field 'textDiscountPrice'", TextView.class);
    target.tvRazer = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_razer, "field 'tvRazer'", TextView.class);
    target.textOrgnialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'textOrgnialPrice'", TextView.class);
    target.textBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'textBestPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_exclusives_item_all, "field 'layouAll'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_exclusives_price, "field 'layoutPrice'", RelativeLayout.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_exclusives_item, "field 'mCountdownView'", CountdownView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_left, "field 'tvLeft'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_name, "field 'tvName'", TextView.class);
    target.layoutGreen = Utils.findRequiredViewAsType(source, R.id.layout_exclusives_item_green, "field 'layoutGreen'", RelativeLayout.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_green, "field 'tvGreen'", TextView.class);
    target.layoutRed = Utils.findRequiredViewAsType(source, R.id.layout_exclusives_item_red, "field 'layoutRed'", RelativeLayout.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_red, "field 'tvRed'", TextView.class);
    target.tvClaimed = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_claimed, "field 'tvClaimed'", TextView.class);
    target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_exclusives_item_countdown, "field 'layoutCountdown'", LinearLayout.class);
    target.tvExOut = Utils.findRequiredViewAsType(source, R.id.tv_exclusives_item_exout, "field 'tvExOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the holder keeps no views after
    // unbind.
    target.textTitle = null;
    target.image_exclesives = null;
    target.imagePlatform = null;
    target.textDiscountPrice = null;
    target.tvRazer = null;
    target.textOrgnialPrice = null;
    target.textBestPrice = null;
    target.layoutDiscount = null;
    target.layouAll = null;
    target.layoutPrice = null;
    target.mCountdownView = null;
    target.tvLeft = null;
    target.tvName = null;
    target.layoutGreen = null;
    target.tvGreen = null;
    target.layoutRed = null;
    target.tvRed = null;
    target.tvClaimed = null;
    target.layoutCountdown = null;
    target.tvExOut = null;

    // Clearing the reference last is what makes any later unbind call hit the
    // IllegalStateException above.
    this.target = null;
  }
}
