/*
 * Binds a list of RecommendedModel entries into two kinds of rows: a cover card for a recommended
 * game, and a store price row for one distributor offer. Each entry's type picks the row kind,
 * creation inflates the matching layout and holder, and binding fills that holder from the entry's
 * GameDetailModel or DistributorGameListBean. The islogin flag, set in the constructor or by
 * setIslogin, decides whether the first cover card shows a sign-in prompt. Clicks on rows start
 * activities through the stored Context, which for cover-card clicks must be an Activity.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.daltanor.android.dealsv2.model.RecommendedModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cortex.dealsv2.R;

public class RecommendedAdapter extends RefreshRecycleAdapter<RecommendedModel> {

    /**
     * Used to inflate layouts, read strings and start activities, and cast to Activity for the
     * cover-card transition.
     */
    private Context mContext;

    /**
     * Read only when the card at position 0 is bound, so a change shows up only after that card is
     * bound again.
     */
    private boolean islogin = false;

    /**
     * These values are compared with each model's getType and are also returned as the
     * RecyclerView view types.
     */
    private static final int COVERT = 1;
    private static final int PLATFORM = 2;


    public RecommendedAdapter(Context context, boolean islogin) {

        this.mContext = context;
        this.islogin = islogin;

    }

    /**
     * Only a model type of exactly 1 gives a cover card; any other value, such as 2 or 0, gives a
     * price row.
     */
    @Override
    public int getItemViewTypes(int position) {

        if (list.get(position).getType() == COVERT) {
            return COVERT;
        } else {
            return PLATFORM;
        }
    }

    /**
     * Only the two view types above are handled; any other value leaves vh null.
     */
    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder vh = null;

        switch (viewType) {

            case COVERT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_recommended_item, viewGroup, false);
                vh = new RecommendedViewHolder(view);
                break;

            }

            case PLATFORM: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.ui_details_deals_item, viewGroup, false);
                // Price rows reuse DealsAdapter's holder with the ui_details_deals_item layout,
                // not RecommendedPlatformViewHolder.
                vh = new DealsAdapter.DealsViewHolder(view);
                break;
            }
        }
        return vh;

    }

    /**
     * Each branch sets every view's visibility both ways, because a recycled holder keeps whatever
     * state its previous position left behind.
     */
    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder viewHolder, int position) {

        // The casts below assume that the holder created for this position has the kind this check
        // picks.
        if (getItemViewType(position) == COVERT) {

            final GameDetailModel gameDetailModel = list.get(position).getGameDetailModel();

            final RecommendedViewHolder recommendedHolder = (RecommendedViewHolder) viewHolder;

            // Only the first item shows the sign-in prompt for logged-out users
            if (position == 0) {

                // The first card hides viewTrans, and every later card shows it.
                recommendedHolder.viewTrans.setVisibility(View.GONE);

                if (!islogin()) {

                    recommendedHolder.layoutSign.setVisibility(View.VISIBLE);

                    // Setting the listener on each bind replaces any listener left on a recycled
                    // view.
                    recommendedHolder.tvSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.goToLogin(mContext);
                        }
                    });

                } else {
                    recommendedHolder.layoutSign.setVisibility(View.GONE);
                }

            } else {
                recommendedHolder.layoutSign.setVisibility(View.GONE);
                recommendedHolder.viewTrans.setVisibility(View.VISIBLE);
            }


            // Loads the full-size cover art URL into the card's image.
            ImageUtils.loadImage(recommendedHolder.imgRecommendedCovert, gameDetailModel.getItemCoverArt().getFullImageUrl());

            recommendedHolder.tvGenre.setVisibility(View.VISIBLE);
            recommendedHolder.tvGenre.setText(GameItemUtil.getGameGenre(mContext, gameDetailModel.getItemGenre()));

            recommendedHolder.tvRecommendedName.setText(gameDetailModel.getItemTitle());

            // The score box shows only with a non-empty URL and a review count above 3. A count
            // that is missing or not a plain number hides it. For example, "5" shows the score and
            // "3" hides it.
            if (gameDetailModel.getMetacriticModel() != null && !TextUtils.isEmpty(gameDetailModel.getMetacriticModel().getUrl())) {
                String review = gameDetailModel.getMetacriticModel().getMetascore().getReview();
                // The 1–9 digit pattern keeps parseInt from overflowing, since the largest match,
                // 999999999, fits in an int, and it rejects signs, spaces and empty text before
                // parsing.
                if (review != null && review.matches("\\d{1,9}") && Integer.parseInt(review) > 3) {
                    if (TextUtils.isEmpty(gameDetailModel.getMetacriticModel().getUrl()) || gameDetailModel.getMetacriticModel().getMetascore().getReview().equals("0")) {
                        recommendedHolder.layoutMeta.setVisibility(View.GONE);
                    } else {
                        // The score text comes from getScore, not from the review count that
                        // decided visibility.
                        recommendedHolder.layoutMeta.setVisibility(View.VISIBLE);
                        recommendedHolder.tvScore.setText(gameDetailModel.getMetacriticModel().getMetascore().getScore());
                        recommendedHolder.layoutScore.setVisibility(View.VISIBLE);
                    }
                } else {
                    recommendedHolder.layoutMeta.setVisibility(View.GONE);
                }
            } else {
                recommendedHolder.layoutMeta.setVisibility(View.GONE);
            }


            // The listener keeps the final gameDetailModel from this bind, so a click opens the
            // game that was bound last.
            recommendedHolder.layoutRecommendAll.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {

                    // Opens the detail screen for the item's ID. The cast requires mContext to be
                    // an Activity, or the click throws ClassCastException.
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, gameDetailModel.getItemId()));
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);

                }
            });

        } else {

            DealsAdapter.DealsViewHolder dealsViewHolder = (DealsAdapter.DealsViewHolder) viewHolder;

            RecommendedModel recommendedModel = list.get(position);

            // Price rows read only the distributor bean, and cover cards read only the game
            // detail.
            final GameDetailModel.DistributorGameListBean mDistributorGameListBean = list.get(position).getDistributorGameListBean();

            // Passes the bean's original price, best price, discount and unreleased values to
            // GameItemUtil, which fills the price and discount views.
            GameItemUtil.showPrice(mContext, dealsViewHolder.textOriginalPrice,
                    dealsViewHolder.textBestPrice,
                    dealsViewHolder.layoutDiscount,
                    dealsViewHolder.textDiscount,
                    dealsViewHolder.tvCommonPre,
                    mDistributorGameListBean.getOriginalPrice(),
                    mDistributorGameListBean.getBestPrice(),
                    mDistributorGameListBean.getDiscount(),
                    mDistributorGameListBean.getUnreleased());

            ImageUtils.loadImageWithRoundPlaceHolder(dealsViewHolder.imagePlatform, mDistributorGameListBean.getPlatformIcon());

            // Tapping the row opens the bean's buy URL through an intent from
            // GameItemUtil.getUriIntent.
            dealsViewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(GameItemUtil.getUriIntent(mContext, mDistributorGameListBean.getBuyUrl()));
                }
            });

            dealsViewHolder.tvPlatform.setText(mDistributorGameListBean.getPlatformName());

            // The DRM line appears only when the bean has non-empty DRM text, inserted into the
            // label_detail_drm format string.
            if (!TextUtils.isEmpty(mDistributorGameListBean.getDRM())) {
                dealsViewHolder.tvDRM.setText(String.format(mContext.getString(R.string.label_detail_drm), mDistributorGameListBean.getDRM()));
                dealsViewHolder.tvDRM.setVisibility(View.VISIBLE);
            } else {
                dealsViewHolder.tvDRM.setVisibility(View.GONE);
            }

            // The icon and its link appear only when a zgold platform URL is present, and clicking
            // opens that URL.
            if (!TextUtils.isEmpty(mDistributorGameListBean.getZgoldPlatformUrl())) {
                dealsViewHolder.imgZGold.setVisibility(View.VISIBLE);
                dealsViewHolder.imgZGold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(GameItemUtil.getUriIntent(mContext, mDistributorGameListBean.getZgoldPlatformUrl()));
                    }
                });

            } else {
                // Hiding the icon stops a recycled row from showing a previous offer's icon, but
                // its old listener stays attached.
                dealsViewHolder.imgZGold.setVisibility(View.GONE);
            }

        }

    }


    public boolean islogin() {
        return islogin;
    }

    /**
     * Does not refresh the list; the new value takes effect the next time position 0 is bound.
     */
    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }


    /**
     * Holds only the sign-in text. ButterKnife.bind fills tvSign from the item view through the
     * matching binding class.
     */
    class RecommendedHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_recommended_sign)
        TextView tvSign;

        RecommendedHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for cover cards, created for the COVERT type. Its fields are filled when the
     * constructor calls ButterKnife.bind.
     */
    class RecommendedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgRecommendedCovert)
        ImageView imgRecommendedCovert;

        @BindView(R.id.viewTrans)
        View viewTrans;

        @BindView(R.id.tvRecommendedName)
        TextView tvRecommendedName;

        @BindView(R.id.layoutGenre)
        LinearLayout layoutGenre;

        @BindView(R.id.text_common_genre)
        TextView tvGenre;

        @BindView(R.id.layout_recommended_item_meta)
        LinearLayout layoutMeta;

        @BindView(R.id.layout_recommended_item_meta_score)
        RelativeLayout layoutScore;

        @BindView(R.id.text_recommended_item_meta_score)
        TextView tvScore;

        @BindView(R.id.text_common_dlc)
        TextView tvDLC;

        @BindView(R.id.layoutRecommendAll)
        LinearLayout layoutRecommendAll;

        @BindView(R.id.layout_recommended_item_sign)
        RelativeLayout layoutSign;


        @BindView(R.id.text_recommended_sign)
        TextView tvSign;

        RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its annotated fields match the views its binding class looks up and clears.
     */
    class RecommendedPlatformViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutAll;

        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;

        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;

        @BindView(R.id.text_common_item_original)
        TextView textOriginalPrice;

        @BindView(R.id.text_common_item_best)
        TextView textBestPrice;

        @BindView(R.id.image_deals_zgold)
        ImageView imgZGold;

        @BindView(R.id.layout_commom_item_discount)
        RelativeLayout layoutDiscount;

        @BindView(R.id.text_common_item_discount)
        TextView textDiscount;

        @BindView(R.id.text_commom_item_pre)
        TextView tvCommonPre;

        @BindView(R.id.viewShadowDeals)
        View viewShaddowDeals;

        @BindView(R.id.tv_common_item_drm)
        TextView tvDRM;

        /**
         * ButterKnife.bind fills the annotated fields from itemView when the holder is built.
         */
        RecommendedPlatformViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
