/*
 * Fills the four view fields of AllGamesFragment from the inflated layout, and sets them back to
 * null on unbind.
 */
package com.daltanor.android.dealsv2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.SwipeRefreshRecycleView;
import com.tallavik.cortex.dealsv2.R;

public class AllGamesFragment_ViewBinding implements Unbinder {
	private AllGamesFragment target;

	@UiThread
	public AllGamesFragment_ViewBinding(AllGamesFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_all_games, "field 'mRecyclerView'", SwipeRefreshRecycleView.class);
		target.recycleGameDefault = Utils.findRequiredViewAsType(source, R.id.recycleGameDefult, "field 'recycleGameDefault'", RecyclerView.class);
		target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layoutNotFound, "field 'layoutNotFound'", RelativeLayout.class);
		target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layout_allgames_sync, "field 'layoutSync'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AllGamesFragment target = this.target;
		// A second unbind throws, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.recycleGameDefault = null;
		target.layoutNotFound = null;
		target.layoutSync = null;
	}
}
