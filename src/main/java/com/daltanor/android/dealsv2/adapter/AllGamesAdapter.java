/*
 * Feeds a list of games into a RecyclerView and adds one extra row at position 9 that shows either
 * a three-step rate-the-app prompt or a banner ad. onViewHolderCreate picks a layout by view type.
 * onViewHolderBind fills game rows from list, shifting positions past the extra row by one.
 * getExtraRowCount and getItemViewTypes report that row to the base adapter. The prompt's step and
 * whether it still shows live in the UIHelper singleton, so they survive rebinds. setHasComment
 * ends the prompt, saves that to preferences and rebinds, after which the row shows the ad.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cortex.dealsv2.R;

public class AllGamesAdapter extends RefreshRecycleAdapter<GameModel> {

    /**
     * View type for a game row; it is also the layout used for any unknown type in
     * onViewHolderCreate.
     */
    private static final int TYPE_NORMAL = 0;

    /**
     * View type for the single row that holds the prompt or the ad.
     */
    private static final int TYPE_AD = 1;

    /**
     * Adapter position of the extra row. Lower positions map straight to list indexes, and
     * positions from 10 on read list.get(position - 1). With 12 games, position 8 shows game 8,
     * position 9 is the extra row and position 10 shows game 9.
     */
    private static final int AD_POSITION = 9;

    /**
     * Used to inflate layouts, read strings and start activities. The click handlers cast it to
     * Activity, so it must be one.
     */
    private Context mContext;

    public AllGamesAdapter(Context context) {

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        switch (viewType){

            case TYPE_NORMAL :
                View mView = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, parent, false);
                vh = new AllGameViewHolder(mView);
                break;

            case TYPE_AD :
                View mViewAd = LayoutInflater.from(mContext).inflate(R.layout.view_game_item_adview_rating, parent, false);
                vh = new AdRatingViewHolder(mViewAd);
                break;

            default :
                View mViewNo = LayoutInflater.from(mContext).inflate(R.layout.ui_all_games_item_new, parent, false);
                vh = new AllGameViewHolder(mViewNo);
        }

        return vh;
    }

    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        // The extra row holds the rating prompt while UIHelper says to show it, and the ad
        // otherwise.
        if (type == TYPE_AD) {

            AdRatingViewHolder adViewHolder = (AdRatingViewHolder) holder;

            if (UIHelper.getInstance().isShowComment()) {

                adViewHolder.layoutComment.setVisibility(View.VISIBLE);
                // The step comes from UIHelper, so a row that is bound again resumes at the step
                // the user reached. A tag other than A, B or C matches no case and leaves the
                // texts and listeners as they were.
                switch (getRatingTag()) {

                    case "A":
                        setStatusA(adViewHolder.layoutAnimation,adViewHolder.tvNo, adViewHolder.tvYes, adViewHolder.tvRating);
                        break;
                    case "B":
                        setStatusB(adViewHolder.tvNo, adViewHolder.tvYes, adViewHolder.tvRating);
                        break;
                    case "C":
                        setStatusC(adViewHolder.tvNo, adViewHolder.tvYes, adViewHolder.tvRating);
                        break;
                }
            }

            else {
                adViewHolder.layoutComment.setVisibility(View.GONE);

                // A fresh request is built and loadAd is called on every bind of this row,
                // including the rebind triggered by setHasComment.
                AdRequest adRequest = new AdRequest.Builder()
                    .build();

                adViewHolder.adViewGame.loadAd(adRequest);
            }

        }

        else {

            AllGameViewHolder mViewHolder = (AllGameViewHolder) holder;

            // Position 9 never reaches this branch, so the shifted index is used only from
            // position 10 on.
            GameModel mGameModel;

            // Items after the ad slot are shifted by one
            if (position >= AD_POSITION)
                mGameModel = list.get(position - 1);
            else
                mGameModel = list.get(position);

            // Only the first row shows viewWhite. Both branches set it because holders are
            // recycled between positions.
            if(position ==0)
                mViewHolder.viewWhite.setVisibility(View.VISIBLE);
            else
                mViewHolder.viewWhite.setVisibility(View.GONE);

            mViewHolder.textName.setText(mGameModel.getItemTitle());

            mViewHolder.textGenre.setText(GameItemUtil.getGameGenre(mContext,mGameModel.getItemGenre()));

            ImageUtils.loadImage(mViewHolder.image_item, mGameModel.getItemCoverArt().getFullImageUrl());

            ImageUtils.loadImageWithRoundPlaceHolder(mViewHolder.imagePlatform, mGameModel.getBestPriceDistributorIcon());

            // showPrice fills the original price, best price, discount and tvCommonPre views
            // together from the model's prices, discount and unreleased flag.
            GameItemUtil.showPrice(mContext,mViewHolder.textOrignialPrice,mViewHolder.textBestPrice,
                    mViewHolder.layoutDiscount,mViewHolder.textDiscount,mViewHolder.tvCommonPre,
                    mGameModel.getOriginalPrice(),mGameModel.getBestPrice(),mGameModel.getDiscount(), mGameModel.getUnreleased());


            // Any non-zero content type shows the DLC label. Both branches are set so a recycled
            // holder never keeps the other state.
            if (mGameModel.getItemContentType() != 0)
                mViewHolder.tvGameDLC.setVisibility(View.VISIBLE);
            else
                mViewHolder.tvGameDLC.setVisibility(View.GONE);

            // Each bind replaces the previous listener with one that captures this row's
            // mGameModel; the handling goes in onNoMultiClick rather than onClick.
            mViewHolder.layouAll.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    // Concatenating with an empty string turns the item id into the String the
                    // detail intent takes. The Activity cast afterwards is needed for the slide
                    // transition.
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, ""+mGameModel.getItemId()));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
                }
            });
        }

    }

    /**
     * The ad row takes a place in the list once the list reaches it.
     */
    @Override
    protected int getExtraRowCount() {
        // With 8 games no extra row is counted. With exactly 9 games, the extra row comes last, at
        // position 9 after games 0 to 8.
        return list.size() >= AD_POSITION ? 1 : 0;
    }

    /**
     * Only adapter position 9 is the extra row; getExtraRowCount decides whether that position
     * exists at all.
     */
    @Override
    public int getItemViewTypes(int position) {

        if (position == AD_POSITION)
            return TYPE_AD;
        else
            return TYPE_NORMAL;
    }

    /**
     * First prompt step: No fades to step C and Yes fades to step B. The listeners are set on
     * every bind, replacing those of any earlier step.
     */
    private void setStatusA(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {

        tvRating.setText(mContext.getString(R.string.label_game_comment_a));

        tvNo.setText(mContext.getString(R.string.label_game_comment_not_really));

        tvYes.setText(mContext.getString(R.string.label_game_comment_yes));

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setAnimationA2C(layoutAnimation,tvNo, tvYes, tvRating);
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setAnimationA2B(layoutAnimation, tvNo, tvYes, tvRating);

            }
        });
    }

    /**
     * Fades the prompt out, then, while it is hidden, swaps the texts and listeners to step C and
     * fades it back in. It records C in UIHelper so later binds start at C.
     */
    private void setAnimationA2C(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {

        Animation ani = AnimationUtils.loadAnimation(layoutAnimation.getContext(), android.R.anim.fade_out);

        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                layoutAnimation.setVisibility(View.GONE);
                setStatusC(tvNo, tvYes, tvRating);
                setAnimationFadeIn(layoutAnimation);
                setRatingTag("C");
            }
        });

        layoutAnimation.startAnimation(ani);
    }

    /**
     * Same sequence as setAnimationA2C, but it leads to step B and records B.
     */
    private void setAnimationA2B(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {

        Animation ani = AnimationUtils.loadAnimation(layoutAnimation.getContext(), android.R.anim.fade_out);

        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                layoutAnimation.setVisibility(View.GONE);
                setStatusB(tvNo, tvYes, tvRating);
                setAnimationFadeIn(layoutAnimation);
                setRatingTag("B");
            }
        });

        layoutAnimation.startAnimation(ani);
    }

    /**
     * The view is set back to VISIBLE as the fade-in starts, since an animation on a GONE view
     * never runs.
     */
    private void setAnimationFadeIn(final RelativeLayout layoutCommentAnimation) {

        Animation ani = AnimationUtils.loadAnimation(layoutCommentAnimation.getContext(), android.R.anim.fade_in);

        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {


            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                layoutCommentAnimation.setVisibility(View.VISIBLE);
            }
        });

        layoutCommentAnimation.setVisibility(View.VISIBLE);
        layoutCommentAnimation.startAnimation(ani);
    }

    /**
     * Step reached after a Yes. Either button ends the prompt through setHasComment, and Yes first
     * tries to open the app_url_market address with ACTION_VIEW.
     */
    private void setStatusB(TextView tvNo, TextView tvYes, TextView tvRating) {

        tvRating.setText(mContext.getString(R.string.label_game_comment_b));

        tvNo.setText(mContext.getString(R.string.label_game_comment_no_thanks));

        tvYes.setText(mContext.getString(R.string.label_game_comment_ok_sure));

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setHasComment();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // If the activity can't be started, for instance because nothing handles the
                // address, the exception is caught and ignored, so setHasComment below still runs.
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mContext.getString(R.string.app_url_market)));
                    mContext.startActivity(intent);
                } catch (Exception e){

                }
                setHasComment();
            }
        });
    }

    /**
     * Step reached after a No. No ends the prompt. Yes starts the feedback screen that
     * IntentFactory builds around its landing-page intent, then ends the prompt.
     */
    private void setStatusC(TextView tvNo, TextView tvYes, TextView tvRating) {

        tvRating.setText(mContext.getString(R.string.label_game_comment_c));

        tvNo.setText(mContext.getString(R.string.label_game_comment_no_thanks));

        tvYes.setText(mContext.getString(R.string.label_game_comment_ok_sure));

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setHasComment();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = IntentFactory.getLandingPageIntent(mContext);
                mContext.startActivity(IntentFactory.CreateFeedbackIntent(mContext, intent));

                setHasComment();
            }
        });
    }

    /**
     * Ends the prompt. The UIHelper flag stops it for this process, HAS_COMMENT is saved to
     * preferences, and notifyDataSetChanged rebinds the extra row into its ad branch.
     */
    private void setHasComment() {

        UIHelper.getInstance().setShowComment(false);
        SharedPreferenceUtil.saveToPrefs(mContext, "HAS_COMMENT", true);
        notifyDataSetChanged();
    }

    /**
     * The step tag is kept in the UIHelper singleton, not in the adapter, so it is shared with
     * every other user of UIHelper.
     */
    private String getRatingTag() {

        return UIHelper.getInstance().getRatingTag();
    }

    private void setRatingTag(String tag) {

        UIHelper.getInstance().setRatingTag(tag);
    }

    class AllGameViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image_all_games_item_covert)
        ImageView image_item;

        @BindView(R.id.image_common_item_platform)
        ImageView imagePlatform;

        @BindView(R.id.tv_common_item_platform)
        TextView tvPlatform;

        @BindView(R.id.text_common_item_original)
        TextView textOrignialPrice;

        @BindView(R.id.text_common_item_best)
        TextView textBestPrice;

        @BindView(R.id.layout_commom_item_discount)
        RelativeLayout layoutDiscount;

        @BindView(R.id.text_common_item_discount)
        TextView textDiscount;

        @BindView(R.id.text_commom_item_pre)
        TextView tvCommonPre;

        @BindView(R.id.text_all_games_item_name)
        TextView textName;

        @BindView(R.id.text_all_games_genre)
        TextView textGenre;

        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layouAll;

        @BindView(R.id.viewWhite)
        View viewWhite;

        @BindView(R.id.tvGameDLC)
        TextView tvGameDLC;

        AllGameViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strike-through is set once when the holder is created. The holder keeps it when
            // recycled, so binds only change the text.
            textOrignialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Holder for the extra row. It carries both the ad view and the prompt views because the same
     * row switches between them.
     */
    class AdRatingViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.adViewGame)
        AdView adViewGame;

        @BindView(R.id.layoutAd)
        RelativeLayout layoutAd;

        @BindView(R.id.layoutComment)
        RelativeLayout layoutComment;

        @BindView(R.id.btnNo)
        TextView tvNo;

        @BindView(R.id.btnYes)
        TextView tvYes;

        @BindView(R.id.text_game_rating)
        TextView tvRating;

        @BindView(R.id.layoutCommentAnimation)
        RelativeLayout layoutAnimation;

        AdRatingViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
