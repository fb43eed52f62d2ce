/*
 * Fills a RecyclerView with a fixed number of rows inflated from view_game_item_defult that carry
 * no data. Each bind only toggles the top spacer view, so that it appears on the first row alone.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavik.cortex.dealsv2.R;

public class GameDefaultAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public GameDefaultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_game_item_defult, parent, false);
        return new DefultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Setting GONE for other positions matters because a holder first bound at position 0 can
        // be reused further down the list.
        if (position == 0){
            ((DefultViewHolder) holder).viewDefaultWhite.setVisibility(View.VISIBLE);
        }else{
            ((DefultViewHolder) holder).viewDefaultWhite.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten regardless of any data.
        return 10;
    }

    /**
     * Its only bound field is the spacer view that is toggled per position.
     */
    public class DefultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_default_top_white)
        View viewDefaultWhite;

        public DefultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
