/*
 * Connects FiltersActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches click
 * listeners to layoutSort and layoutExpires that call OnSortClick and OnExpireClick. unbind
 * reverses this: it nulls the activity's view fields and detaches the listeners.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.FlowLayout.TagFlowLayout;
import com.tallavik.cortex.dealsv2.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and uses null to detect a second unbind.
   */
  private FiltersActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296803;

  private View view2131296771;

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails here rather than later with a null field.
    target.flowLayoutGenre = Utils.findRequiredViewAsType(source, R.id.flowLayoutGenre, "field 'flowLayoutGenre'", TagFlowLayout.class);
    target.flowLayoutType = Utils.findRequiredViewAsType(source, R.id.flowLayoutType, "field 'flowLayoutType'", TagFlowLayout.class);
    target.flowLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.flowLayoutDistributor, "field 'flowLayoutDistributor'", TagFlowLayout.class);
    target.tvFilterSrot = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'tvFilterSrot'", TextView.class);
    target.tvExpries = Utils.findRequiredViewAsType(source, R.id.textExpries, "field 'tvExpries'", TextView.class);
    target.progressFilter = Utils.findRequiredViewAsType(source, R.id.progressFilter, "field 'progressFilter'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layoutSort, "method 'OnSortClick'");
    view2131296803 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the sort screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExpires, "method 'OnExpireClick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnExpireClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayoutGenre = null;
    target.flowLayoutType = null;
    target.flowLayoutDistributor = null;
    target.tvFilterSrot = null;
    target.tvExpries = null;
    target.progressFilter = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
