/*
 * Shows related games as RecyclerView rows, each with a cover, title, genre, price block and
 * best-price store icon. Each bind reads one GameModel and fills the row through ImageUtils and
 * GameItemUtil. It also installs a tap handler that opens that game's detail screen with a
 * slide-in-from-bottom transition. The row view is tagged with its model, and any animation on a
 * row is cleared when it detaches from the window.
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
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<GameModel> mGameModelList;

    /**
     * Keeps the caller's list by reference; the context must be an Activity, because the tap
     * handler casts it to call overridePendingTransition.
     */
    public RelatedAdapter(Context context, List<GameModel> gameModelList) {
        this.mGameModelList = gameModelList;
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, parent, false);
        AllGameViewHolder viewHolder = new AllGameViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GameModel gameModel = mGameModelList.get(position);

        AllGameViewHolder allGameViewHolder = (AllGameViewHolder) holder;

        // Only the first row shows viewWhite; both branches set it because holders are reused
        // across positions.
        if (position == 0) {
            allGameViewHolder.viewWhite.setVisibility(View.VISIBLE);
        } else {
            allGameViewHolder.viewWhite.setVisibility(View.GONE);
        }


        allGameViewHolder.textName.setText(gameModel.getItemTitle());

        // The genre value from the model is turned into display text by GameItemUtil with the
        // adapter's context.
        allGameViewHolder.textGenre.setText(GameItemUtil.getGameGenre(mContext, gameModel.getItemGenre()));

        ImageUtils.loadImage(allGameViewHolder.image_item,
                gameModel.getItemCoverArt().getFullImageUrl());

        // The platform icon shows the distributor with the best price, loaded with a round
        // placeholder.
        ImageUtils.loadImageWithRoundPlaceHolder(allGameViewHolder.imagePlatform, gameModel.getBestPriceDistributorIcon());

        // The five price views go to GameItemUtil.showPrice together with the model's original
        // price, best price, discount and unreleased flag; this adapter sets none of them
        // directly.
        GameItemUtil.showPrice(mContext, allGameViewHolder.textOriginalPrice, allGameViewHolder.textBestPrice, allGameViewHolder.layoutDiscount, allGameViewHolder.textDiscount, allGameViewHolder.tvCommonPre, gameModel.getOriginalPrice(), gameModel.getBestPrice(), gameModel.getDiscount(), gameModel.getUnreleased());

        allGameViewHolder.layoutAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The item id becomes a string by concatenation, so id 42 is passed as "42"; the
                // transition is applied right after startActivity so it affects that launch.
                mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, "" + gameModel.getItemId()));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
            }
        });


        // Any content type other than 0 shows the DLC label, and type 0 hides it.
        if (gameModel.getItemContentType() != 0) {
            allGameViewHolder.tvGameDLC.setVisibility(View.VISIBLE);
        } else {
            allGameViewHolder.tvGameDLC.setVisibility(View.GONE);
        }

        // Stores the bound model on the row view so it can be read back with getTag.
        holder.itemView.setTag(gameModel);
    }

    public int getItemCount() {
        return mGameModelList.size();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any running animation when the row leaves the window, so a reused view does not
        // come back mid-animation.
        holder.itemView.clearAnimation();
    }


    class AllGameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_all_games_item_covert)
        ImageView image_item;

        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;

        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;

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

        @BindView(R.id.tvGameDLC)
        TextView tvGameDLC;

        @BindView(R.id.text_all_games_item_name)
        TextView textName;

        @BindView(R.id.text_all_games_genre)
        TextView textGenre;

        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layoutAll;

        @BindView(R.id.viewWhite)
        View viewWhite;

        AllGameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
