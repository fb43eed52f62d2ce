/*
 * Shows a list of sort or expiry option labels, puts a check mark on the selected one, and records
 * a tap into the shared FilterHelper before closing the screen. The constructor receives the
 * labels, the initially selected index and a tag taken from FilterSortActivity constants.
 * onBindViewHolder marks and colors rows from selectedPosition. Each row's click handler updates
 * that index, rebinds the list, writes the index into the filter model the tag selects, then calls
 * onBackPressed on the context, which must be a FilterSortActivity.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.activity.FilterSortActivity;
import com.daltanor.android.dealsv2.helper.FilterHelper;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

public class FilterSortAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> list;
    /**
     * Index of the checked row in list; a value outside 0 to size minus 1 leaves every row
     * unchecked.
     */
    private int selectedPosition;
    /**
     * TAG_SORT stores sort on the main model, TAG_SORT_My sort on the "my" model, TAG_SORT_WISH
     * sort on the wish model, and TAG_EXPIRES expiry on the main model. Any other value stores
     * nothing but still closes the screen.
     */
    private int TAG;


    public FilterSortAdapter(Context mContext, List<String> list, int selectedPosition,int tag) {
        this.mContext = mContext;
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.TAG = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_filter_sort, parent, false);
        return new FilterSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FilterSortViewHolder filterHolder = (FilterSortViewHolder) holder;
        filterHolder.textFilterSrot.setText(list.get(position));
        // Both branches set visibility and color because recycled rows may still show the other
        // state.
        if (position == selectedPosition) {
            filterHolder.imgSortCheck.setVisibility(View.VISIBLE);
            filterHolder.textFilterSrot.setTextColor(ContextCompat.getColor(mContext, R.color.color_22_night_ee));
        } else {
            filterHolder.imgSortCheck.setVisibility(View.GONE);
            filterHolder.textFilterSrot.setTextColor(ContextCompat.getColor(mContext, R.color.gray_common));
        }
        filterHolder.layoutFilterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bound index captured by this listener; notifyDataSetChanged
                // rebinds all rows so the check mark moves from the old row to this one.
                selectedPosition = position;
                notifyDataSetChanged();
                // the tag selects which filter model and field receive the choice
                if (TAG == FilterSortActivity.TAG_SORT) {
                    // The stored value is the row index itself, so the label order must match the
                    // values the filter model expects.
                    FilterHelper.getInstance().getFilterModel().setSort(position);
                } else if (TAG == FilterSortActivity.TAG_SORT_My) {
                    FilterHelper.getInstance().getFilterModelMy().setSort(position);
                } else if (TAG == FilterSortActivity.TAG_SORT_WISH) {
                    FilterHelper.getInstance().getFilterModelWish().setSort(position);
                } else if (TAG == FilterSortActivity.TAG_EXPIRES) {
                    FilterHelper.getInstance().getFilterModel().setExpires(position);
                }
                ((FilterSortActivity) mContext).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per label; the list is kept by reference, so changes to it must be followed by a
        // notify call.
        return list.size();
    }

    public class FilterSortViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textFilterSort)
        TextView textFilterSrot;
        @BindView(R.id.imgSortCheck)
        ImageView imgSortCheck;
        @BindView(R.id.layoutFilterSort)
        RelativeLayout layoutFilterSort;

        public FilterSortViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
