/*
 * Connects the six views of a currency row to the currency holder. The constructor finds each view
 * by resource id inside the inflated row and stores it in the matching field, and unbind sets
 * those fields back to null. The stored target records whether the binding is still live.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class CurrencyAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.CurrencyViewHolder target;

  @UiThread
  public CurrencyAdapter$CurrencyViewHolder_ViewBinding(CurrencyAdapter.CurrencyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing from the row or the view has
    // another class.
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_currency_item_flag, "field 'imgFlag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_currency_item_name, "field 'tvName'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_currency_item_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_currency_item_label_top, "field 'tvTop'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_currency_item, "field 'checkBox'", CheckBox.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_currency_item_available, "field 'tvAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyAdapter.CurrencyViewHolder target = this.target;
    // Because target is cleared here, a second unbind finds null on the previous line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlag = null;
    target.tvName = null;
    target.layoutClick = null;
    target.tvTop = null;
    target.checkBox = null;
    target.tvAvailable = null;
  }
}
