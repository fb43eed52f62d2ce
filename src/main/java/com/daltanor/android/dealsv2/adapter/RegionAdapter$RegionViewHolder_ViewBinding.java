/*
 * Wires a RegionViewHolder to its row views: the constructor looks up six views under source by id
 * and stores each one in the matching holder field, and unbind clears them again. Each lookup is a
 * required, type-checked find, so a layout that lacks one of these ids fails here instead of
 * leaving a null field in the holder.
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

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private RegionAdapter.RegionViewHolder target;

  @UiThread
  public RegionAdapter$RegionViewHolder_ViewBinding(RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_region_item_flag, "field 'imgFlag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_region_item_name, "field 'tvName'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_region_item_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvRegionTop = Utils.findRequiredViewAsType(source, R.id.tv_region_item_label_top, "field 'tvRegionTop'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_region_item, "field 'checkBox'", CheckBox.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_region_item_available, "field 'tvAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no reference to any of the six row views.
    target.imgFlag = null;
    target.tvName = null;
    target.layoutClick = null;
    target.tvRegionTop = null;
    target.checkBox = null;
    target.tvAvailable = null;
  }
}
