/*
 * Lays out the subclass's item rows, then any extra rows, then one footer in the last position.
 * Binding the footer is what triggers paging, so pages load as the user reaches the end. The
 * loading flag blocks repeat requests until setLoadMoreState(false), setList or setBottom clears
 * it.
 */
package com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list with a footer row. Binding the footer asks the listener for the next page while
 * fewer than totalCount items are loaded and no page is loading; once the list is at its bottom the
 * footer says there is no more.
 */
public abstract class RefreshRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Subclass view types must differ from Integer.MIN_VALUE, or their rows are treated as the
     * footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public List<T> list = new ArrayList<>();
    /**
     * With this default, paging goes on until setBottom is called or a smaller total is set.
     */
    private int totalCount = Integer.MAX_VALUE;
    private boolean loading;
    private boolean bottom;
    private SwipeRefreshRecycleView.OnRefreshLoadMoreListener loadMoreListener;

    public abstract RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType);

    public abstract void onViewHolderBind(RecyclerView.ViewHolder holder, int position);

    /**
     * Called for every row except the footer, the extra rows included.
     */
    public int getItemViewTypes(int position) {
        return 0;
    }

    /**
     * Rows a subclass shows besides the list's items, before the footer.
     */
    protected int getExtraRowCount() {
        return 0;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list itself, and appendList later adds into it.
        this.list = list;
        bottom = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void appendList(List<T> items) {
        // Leaves loading set, so the caller must call setLoadMoreState(false) after appending
        // before another page is requested.
        list.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setLoadMoreListener(SwipeRefreshRecycleView.OnRefreshLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreState(boolean loading) {
        this.loading = loading;
    }

    public void setBottom() {
        bottom = true;
        loading = false;
        notifyDataSetChanged();
    }

    private int footerPosition() {
        return list.size() + getExtraRowCount();
    }

    @Override
    public int getItemCount() {
        // For example, 20 items and 1 extra row put the footer at position 20 and give 21 rows.
        return footerPosition() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == footerPosition() ? TYPE_FOOTER : getItemViewTypes(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onViewHolderCreate(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setId(R.id.list_footer);
        footer.setGravity(Gravity.CENTER);
        // The padding is in pixels.
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            // The position counts item rows and extra rows together.
            onViewHolderBind(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        boolean more = !bottom && list.size() < totalCount;
        // An empty list hides the footer and never requests a page, so the first page is not
        // loaded from here.
        footer.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        footer.setText(more ? R.string.label_loading_more : R.string.label_no_more);
        if (more && !loading && !list.isEmpty() && loadMoreListener != null) {
            // Set before the call, so rebinding the footer while the page loads requests nothing
            // more.
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
