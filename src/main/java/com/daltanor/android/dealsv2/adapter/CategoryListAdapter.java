/*
 * Fills a refreshable RecyclerView with one row per CategoryItemModel.ItemsBean taken from the
 * list the base adapter holds. onViewHolderCreate inflates the row layout and wraps it in
 * AllGameViewHolder, whose constructor binds its fields through ButterKnife. onViewHolderBind
 * writes one item into a holder: title, genre, cover and distributor icon, the prices through
 * GameItemUtil.showPrice, a DLC label and a click that opens the game detail screen. The context
 * passed to the constructor is used for inflating, loading resources and starting activities.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.model.CategoryItemModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cortex.dealsv2.R;

public class CategoryListAdapter extends RefreshRecycleAdapter<CategoryItemModel.ItemsBean> {

    /**
     * The click handler casts this to Activity after it starts the detail screen, so rows with a
     * working click need an Activity context.
     */
    private Context mContext;

    public CategoryListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same layout. Passing the parent
        // with attachToRoot false gives the row its layout params and leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, viewGroup, false);
        AllGameViewHolder allGameViewHolder = new AllGameViewHolder(view);
        return allGameViewHolder;
    }

    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder viewHolder, int position) {
        AllGameViewHolder holder = (AllGameViewHolder) viewHolder;
        final CategoryItemModel.ItemsBean itemBean = list.get(position);

        // The white spacer appears only above the first row. Both branches set visibility because
        // holders are recycled, and a holder reused from position 0 would otherwise keep the
        // spacer.
        if (position == 0) {
            holder.viewWhite.setVisibility(View.VISIBLE);
        } else {
            holder.viewWhite.setVisibility(View.GONE);
        }

        holder.textName.setText(itemBean.getItemTitle());
        holder.textGenre.setText(GameItemUtil.getGameGenre(mContext, itemBean.getItemGenre()));
        // The item must carry cover art, because its full image URL is read without a null check.
        ImageUtils.loadImage(holder.image_item, itemBean.getItemCoverArt().getFullImageUrl());
        ImageUtils.loadImageWithRoundPlaceHolder(holder.imagePlatform, itemBean.getBestPriceDistributorIcon());
        GameItemUtil.showPrice(mContext, holder.textOriginalPrice, holder.textBestPrice,
                holder.layoutDiscount, holder.textDiscount, holder.tvCommonPre,
                itemBean.getOriginalPrice(), itemBean.getBestPrice(), itemBean.getDiscount(), itemBean.getUnreleased());

        // Each bind installs a new listener that captures this row's itemBean, replacing the one
        // from the holder's previous item. A recycled row therefore opens the right game.
        holder.layoutAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The numeric item id is turned into a string by concatenation, for example 42
                // becomes "42".
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, itemBean.getItemId()+""));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
            }
        });

        // The DLC label is shown for every content type other than "0". The content type must not
        // be null, since equals is called on it.
        if (!itemBean.getItemContentType().equals("0")) {
            holder.tvDlc.setVisibility(View.VISIBLE);
        } else {
            holder.tvDlc.setVisibility(View.GONE);
        }
        // The bean is stored on the row view so code that holds only the view can recover its
        // item.
        viewHolder.itemView.setTag(itemBean);
    }

    /**
     * The fields are package-visible and unannotated with private so the generated binding class
     * can assign them directly.
     */
    class AllGameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layoutAll;
        @BindView(R.id.image_all_games_item_covert)
        ImageView image_item;
        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;
        @BindView(R.id.text_all_games_item_name)
        TextView textName;
        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;
        @BindView(R.id.text_all_games_genre)
        TextView textGenre;
        @BindView(R.id.text_common_item_original)
        TextView textOriginalPrice;
        @BindView(R.id.text_common_item_best)
        TextView textBestPrice;
        @BindView(R.id.layout_commom_item_discount)
        RelativeLayout layoutDiscount;
        @BindView(R.id.text_common_item_discount)
        TextView textDiscount;
        @BindView(R.id.text_commom_item_pre)
        TextView tvCommonPre;
        @BindView(R.id.viewWhite)
        View viewWhite;
        @BindView(R.id.tvGameDLC)
        TextView tvDlc;

        AllGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops any animation still running on a row as it leaves the window, so it does not carry
     * over when the view is reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }
}
