/*
 * Fills a list with ten placeholder rows that carry no data, all inflated from the same layout.
 * Only the first row shows the white view.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavik.cortex.dealsv2.R;

public class GameDefultAdapter extends RecyclerView.Adapter {


    private Context mContext;

    public GameDefultAdapter(Context c) {
        mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_game_item_defult, parent, false);
        DefultViewHolder vh = new DefultViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches set visibility because a reused holder keeps whatever state its last
        // position gave it.
        if(position==0){
            ((DefultViewHolder) holder).viewDefultWhite.setVisibility(View.VISIBLE);
        }else {
            ((DefultViewHolder) holder).viewDefultWhite.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten rows and does not depend on any data.
        return 10;
    }


    public class DefultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewDefultWhite)
        View viewDefultWhite;

        public DefultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
