/*
 * Connects a FilterSortAdapter.FilterSortViewHolder to its three row views by id and clears them
 * again on unbind. The constructor fails if an id is missing or its view has the wrong type, and
 * unbind throws on a second call because it nulls its target first.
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

public class FilterSortAdapter$FilterSortViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FilterSortAdapter.FilterSortViewHolder target;

  @UiThread
  public FilterSortAdapter$FilterSortViewHolder_ViewBinding(
      FilterSortAdapter.FilterSortViewHolder target, View source) {
    this.target = target;

    target.textFilterSrot = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'textFilterSrot'", TextView.class);
    target.imgSortCheck = Utils.findRequiredViewAsType(source, R.id.imgSortCheck, "field 'imgSortCheck'", ImageView.class);
    target.layoutFilterSort = Utils.findRequiredViewAsType(source, R.id.layoutFilterSort, "field 'layoutFilterSort'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSortAdapter.FilterSortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFilterSrot = null;
    target.imgSortCheck = null;
    target.layoutFilterSort = null;
  }
}
