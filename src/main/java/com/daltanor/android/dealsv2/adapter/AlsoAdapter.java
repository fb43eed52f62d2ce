/*
 * Shows a list of game details as rows with a cover and a title, and each row opens that game's
 * detail screen when tapped. The list passed to the constructor is read directly for both the
 * count and the binding.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

public class AlsoAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<GameDetailModel> mGameDetailModelList;

    public AlsoAdapter(Context context, List<GameDetailModel> list) {

        mContext = context;
        // The reference is kept as given, so changes the caller makes to the list are what
        // getItemCount and onBindViewHolder see.
        mGameDetailModelList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_also_item, parent, false);

        return new AlsoViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GameDetailModel gameDetailModel = mGameDetailModelList.get(position);

        AlsoViewHolder mViewHolder = (AlsoViewHolder) holder;

        mViewHolder.tvTitle.setText(gameDetailModel.getItemTitle());

        // getItemCoverArt must return a non-null object, since getFullImageUrl is called on it
        // right away.
        ImageUtils.loadImage(mViewHolder.imgCovert, gameDetailModel.getItemCoverArt().getFullImageUrl());

        // The listener covers the whole row and is replaced on every bind, so it opens the item
        // currently bound. The Activity cast requires mContext to be an Activity.
        holder.itemView.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, gameDetailModel.getItemId()));
                ((Activity)mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGameDetailModelList.size();
    }

    public class AlsoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_also_item)
        ImageView imgCovert;

        @BindView(R.id.text_alos_title)
        TextView tvTitle;

        public AlsoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
