/*
 * Wraps a RecyclerView created in code that fills the layout, and forwards paging state to the
 * RefreshRecycleAdapter given to setAdapter. The pull-down gesture reaches the listener's
 * onRefresh; onLoadMore is called by the adapter, not here.
 */
package com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that is pulled down to refresh and loads more pages at its end, through its
 * RefreshRecycleAdapter.
 */
public class SwipeRefreshRecycleView extends SwipeRefreshLayout {

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView mRecycleiew;
    private RefreshRecycleAdapter mAdapter;

    public SwipeRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycleiew = new RecyclerView(context);
        mRecycleiew.setId(com.tallavik.cortex.dealsv2.R.id.swipe_refresh_list);
        addView(mRecycleiew, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getmRecycleiew() {
        return mRecycleiew;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycleiew.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshRecycleAdapter adapter) {
        mAdapter = adapter;
        mRecycleiew.setAdapter(adapter);
    }

    public void setOnRefreshListener(final OnRefreshLoadMoreListener listener) {
        // The listener must be non-null, and only its onRefresh is wired here.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefresh(boolean refreshing) {
        // Only shows or hides the spinner; a pull shows it by itself, so the caller clears it when
        // the refresh ends.
        setRefreshing(refreshing);
    }

    public void setBottom(boolean bottom) {
        // Only true is forwarded, so the bottom state is cleared by the adapter's setList, not
        // here.
        if (bottom && mAdapter != null) {
            mAdapter.setBottom();
        }
    }

    public void setLoadMoreState(boolean loading) {
        // Does nothing before setAdapter.
        if (mAdapter != null) {
            mAdapter.setLoadMoreState(loading);
        }
    }

    public void scrollToPosition(int position) {
        mRecycleiew.scrollToPosition(position);
    }
}
