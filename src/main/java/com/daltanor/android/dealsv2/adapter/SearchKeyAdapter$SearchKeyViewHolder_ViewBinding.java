/*
 * Binds a SearchKeyViewHolder's two views, the key text and its clickable row layout, looking each
 * one up by id under source. Unbind nulls both fields, and calling it a second time throws an
 * IllegalStateException.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class SearchKeyAdapter$SearchKeyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the sign that the binding is already cleared.
   */
  private SearchKeyAdapter.SearchKeyViewHolder target;

  @UiThread
  public SearchKeyAdapter$SearchKeyViewHolder_ViewBinding(SearchKeyAdapter.SearchKeyViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'tvSearchKey'", TextView.class);
    target.layoutSearchKeyAll = Utils.findRequiredViewAsType(source, R.id.layoutSearchKeyAll, "field 'layoutSearchKeyAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyAdapter.SearchKeyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchKey = null;
    target.layoutSearchKeyAll = null;
  }
}
