/*
 * Connects the two image views of a cover-art row to their holder. The constructor finds the video
 * label and the cover image by resource id and stores them in the holder. unbind sets both fields
 * back to null and throws if it is called after the binding is already cleared.
 */
package com.daltanor.android.dealsv2.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavik.cortex.dealsv2.R;

public class CovertAdapter$CovertViewHolder_ViewBinding implements Unbinder {
  private CovertAdapter.CovertViewHolder target;

  @UiThread
  public CovertAdapter$CovertViewHolder_ViewBinding(CovertAdapter.CovertViewHolder target,
      View source) {
    this.target = target;

    target.videoLabel = Utils.findRequiredViewAsType(source, R.id.image_covert_video_label, "field 'videoLabel'", ImageView.class);
    target.coverArtImage = Utils.findRequiredViewAsType(source, R.id.image_covert_item, "field 'coverArtImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovertAdapter.CovertViewHolder target = this.target;
    // The target is cleared before the fields are reset, so this check makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLabel = null;
    target.coverArtImage = null;
  }
}
