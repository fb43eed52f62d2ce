/*
 * Fills the two view fields of an AlsoAdapter.AlsoViewHolder from a root view by layout id and
 * nulls them on unbind. The stored target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class AlsoAdapter$AlsoViewHolder_ViewBinding implements Unbinder {
  private AlsoAdapter.AlsoViewHolder target;

  @UiThread
  public AlsoAdapter$AlsoViewHolder_ViewBinding(AlsoAdapter.AlsoViewHolder target, View source) {
    this.target = target;

    // Field and id names differ, for example imgCovert comes from image_also_item, so an id rename
    // must be made here and in the @BindView.
    target.imgCovert = Utils.findRequiredViewAsType(source, R.id.image_also_item, "field 'imgCovert'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_alos_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlsoAdapter.AlsoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCovert = null;
    target.tvTitle = null;
  }
}
