/*
 * Looks up the search screen's views by id in a source view and stores them in fields of a
 * SearchActivity. It also wires two clear controls to that activity's handler methods, and unbind
 * later undoes all of it. Each lookup fails at once if the view is missing or has the wrong type.
 * The two clickable views are kept in this object so unbind can detach their listeners. Call
 * unbind at most once, because it clears the target and a second call throws.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null marks bindings that have already been cleared.
   */
  private SearchActivity target;

  /**
   * The view that triggers onSearchKeyClear, kept only so unbind can remove its listener.
   */
  private View view7f090401;

  /**
   * The view that triggers onRecentResultClear, kept for the same reason.
   */
  private View view7f090400;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
    target.recyclerRecent = Utils.findRequiredViewAsType(source, R.id.recycle_search_recent, "field 'recyclerRecent'", RecyclerView.class);
    target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layoutNotFound, "field 'layoutNotFound'", RelativeLayout.class);
    target.tvRecentSearch = Utils.findRequiredViewAsType(source, R.id.tvRecentSearch, "field 'tvRecentSearch'", TextView.class);
    target.recyclerRecentSearchKey = Utils.findRequiredViewAsType(source, R.id.recyclerRecentSearchKey, "field 'recyclerRecentSearchKey'", RecyclerView.class);
    target.layoutRecentResult = Utils.findRequiredViewAsType(source, R.id.layoutRecentResult, "field 'layoutRecentResult'", LinearLayout.class);
    target.layoutRecentSearchKey = Utils.findRequiredViewAsType(source, R.id.layoutRecentSearchKey, "field 'layoutRecentSearchKey'", LinearLayout.class);
    target.layoutRecentResultText = Utils.findRequiredViewAsType(source, R.id.layoutRecentResultText, "field 'layoutRecentResultText'", RelativeLayout.class);
    target.layoutFailed = Utils.findRequiredViewAsType(source, R.id.layoutFailed, "field 'layoutFailed'", RelativeLayout.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layoutSearchResult, "field 'layoutSearchResult'", RelativeLayout.class);
    target.layoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.layoutSearchHistory, "field 'layoutSearchHistory'", RelativeLayout.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycleview_search, "field 'mRecyclerViewSearch'", SwipeRefreshRecycleView.class);
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.textResultClear, "method 'onSearchKeyClear'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchKeyClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.textRecentKeyClear, "method 'onRecentResultClear'");
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentResultClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.ivClear = null;
    target.recyclerRecent = null;
    target.layoutNotFound = null;
    target.tvRecentSearch = null;
    target.recyclerRecentSearchKey = null;
    target.layoutRecentResult = null;
    target.layoutRecentSearchKey = null;
    target.layoutRecentResultText = null;
    target.layoutFailed = null;
    target.layoutSearchResult = null;
    target.layoutSearchHistory = null;
    target.mRecyclerViewSearch = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
  }
}
