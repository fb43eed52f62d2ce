/*
 * Feeds a RecyclerView of GameModel rows: an item with id -1 becomes an ad-or-rating row, and
 * every other item becomes a swipeable game row. Game rows show cover, platform icon, title, genre
 * and price. The mode flags isOwn, isNOt and isWish change which price and status views appear,
 * which detail extras are sent and which server list a deletion targets. The ad row shows either a
 * three-state rating prompt or a banner ad; the prompt's state and visibility live in the UIHelper
 * singleton, so they survive rebinds. The flags are read at bind and click time, so the caller
 * should set them before rows are shown.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltanor.android.dealsv2.helper.BaseCallback;
import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.helper.OkHttpHelper;
import com.daltanor.android.dealsv2.helper.UIHelper;
import com.daltanor.android.dealsv2.model.GameModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.daltanor.android.dealsv2.util.SharedPreferenceUtil;
import com.daltanor.android.dealsv2.util.SystemUtil;
import com.daltanor.android.dealsv2.widget.SwipeRefreshRecycleView.RefreshRecycleAdapter;
import com.tallavik.cux.activity.FeedbackActivity;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WishListAdapter extends RefreshRecycleAdapter<GameModel> {

    /**
     * The row whose swipe last finished opening. It is shared by all rows so that opening one row
     * can close the previous one, and it is null until a row opens.
     */
    private SwipeLayout lastSwipeLayout;
    private List<GameModel> mGameModelList = new ArrayList<>();
    private Context mContext;
    /**
     * Mode flags set by the owning screen through the setters below. Each one changes binding,
     * detail extras and the delete endpoint as described in onViewHolderBind and delete.
     */
    private boolean isOwn = false;
    private boolean isNOt = false;
    private boolean isWish = false;

    /**
     * View types returned by getItemViewTypes; TYPE_AD is used for items whose id is -1.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_AD = 1;


    public WishListAdapter(Context context, List<GameModel> gameModels) {
        mContext = context;
        setList(gameModels);
    }


    /**
     * Inflates the wishlist row for TYPE_NORMAL and the ad/rating row for TYPE_AD. Any other type
     * also gets a wishlist row, so the method never returns null.
     */
    @Override
    public RecyclerView.ViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_wishlist_item, parent, false);
                return new WishViewHolder(view);
            }
            case TYPE_AD: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_game_item_adview_rating, parent, false);
                return new AdRatingViewHolder(view);
            }
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_wishlist_item, parent, false);
        return new WishViewHolder(view);
    }

    /**
     * Binds by view type: ad rows get the rating prompt or a banner, and every other type is
     * treated as a game row. The default branch casts the holder, so the holder type made in
     * onViewHolderCreate must match the type reported here.
     */
    @Override
    public void onViewHolderBind(RecyclerView.ViewHolder holder, final int position) {

        final GameModel mGameModel = list.get(position);
        switch (getItemViewType(position)) {
            case TYPE_AD: {
                AdRatingViewHolder adHolder = (AdRatingViewHolder) holder;
                // While the rating prompt is still wanted, no banner is requested; the prompt's
                // texts and buttons are chosen by the stored rating tag.
                if (UIHelper.getInstance().isShowComment()) {
                    adHolder.layoutComment.setVisibility(View.VISIBLE);
                    // Tags A, B and C select the opening prompt, the store prompt and the feedback
                    // prompt. Any other tag leaves the texts and listeners this holder kept from
                    // an earlier bind.
                    switch (getRatingTag()) {
                        case "A":
                            setStatusA(adHolder.layoutAnimation, adHolder.tvNo, adHolder.tvYes, adHolder.tvRating);
                            break;
                        case "B":
                            setStatusB(adHolder.tvNo, adHolder.tvYes, adHolder.tvRating);
                            break;
                        case "C":
                            setStatusC(adHolder.tvNo, adHolder.tvYes, adHolder.tvRating);
                            break;
                    }
                } else {
                    adHolder.layoutComment.setVisibility(View.GONE);
                    // Each bind of the ad row issues a fresh ad request, so scrolling the row back
                    // into view loads a new ad.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adHolder.adViewGame.loadAd(adRequest);
                }
            }
            break;
            default: {
                final WishViewHolder viewHolder = (WishViewHolder) holder;
                // Only the first row shows the white view, so its visibility is reset on every
                // bind of a reused holder.
                if (position == 0) {
                    viewHolder.ivWhite.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivWhite.setVisibility(View.GONE);
                }

                viewHolder.layouAll.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(viewHolder.image_item, mGameModel.getItemCoverArt().getFullImageUrl());
                // Owned games show the owned platform icon and hide all price views. Other modes
                // show the best-price distributor icon and let GameItemUtil fill in the prices.
                if (isOwn) {
                    ImageUtils.loadImageWithRoundPlaceHolder(viewHolder.imagePlatform,
                            mGameModel.getOwnedPlatform());
                    viewHolder.textBestPrice.setVisibility(View.GONE);
                    viewHolder.textOrignialPrice.setVisibility(View.GONE);
                    viewHolder.layoutDiscount.setVisibility(View.GONE);
                    viewHolder.tvCommonPre.setVisibility(View.GONE);
                } else {
                    ImageUtils.loadImageWithRoundPlaceHolder(viewHolder.imagePlatform,
                            mGameModel.getBestPriceDistributorIcon());
                    GameItemUtil.showPrice(mContext, viewHolder.textOrignialPrice, viewHolder.textBestPrice,
                            viewHolder.layoutDiscount,
                            viewHolder.textDiscount, viewHolder.tvCommonPre,
                            mGameModel.getOriginalPrice(), mGameModel.getBestPrice(), mGameModel.getDiscount(),
                            mGameModel.getUnreleased());
                }
                viewHolder.textName.setText(mGameModel.getItemTitle());
                viewHolder.textGenre.setText(GameItemUtil.getGameGenre(mContext, mGameModel.getItemGenre()));
                // The listener closes over this bind's model, so a reused holder gets a new
                // listener on each bind.
                viewHolder.layouAll.setOnClickListener(new NoMultiClickListener() {
                    @Override
                    public void onNoMultiClick(View v) {

                        Intent intentDetail = IntentUtil.getGameDetailIntent(mContext, mGameModel.getItemId() + "");
                        if (isNOt) {
                            intentDetail.putExtra("TAG_INTERESTING", true);
                        }

                        if (isOwn) {
                            intentDetail.putExtra("TAG_OWNED", true);
                        }

                        // Rows with status 1 or 3 do not open the detail screen.
                        if (mGameModel.getStatus() == 1 || mGameModel.getStatus() == 3) {
                            return;
                        }

                        // mContext must be an Activity, since the transition override casts it.
                        mContext.startActivity(intentDetail);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);

                    }
                });

                // Any content type other than 0 shows the DLC badge.
                if (mGameModel.getItemContentType() != 0) {
                    viewHolder.layoutWishDLC.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.layoutWishDLC.setVisibility(View.GONE);
                }

                // The unavailable label replaces the price only when the game is released
                // (unreleased != 1) and flagged unavailable (unavailable == 1). For example,
                // unreleased 1 with unavailable 1 still shows the price.
                if (mGameModel.getUnreleased() == 1 || mGameModel.getUnavailable() != 1) {
                    viewHolder.tvUnavailable.setVisibility(View.GONE);
                    viewHolder.layoutPrice.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvUnavailable.setVisibility(View.VISIBLE);
                    viewHolder.layoutPrice.setVisibility(View.GONE);
                }

                // In wish mode, status 1 or 3 shows the trash label and hides the price texts and
                // the unavailable label set above, so this block must stay after them.
                if (isWish && (mGameModel.getStatus() == 1 || mGameModel.getStatus() == 3)) {
                    viewHolder.tvTrash.setVisibility(View.VISIBLE);

                    if (viewHolder.tvUnavailable.getVisibility() == View.VISIBLE) {
                        viewHolder.tvUnavailable.setVisibility(View.GONE);
                    }
                    viewHolder.textBestPrice.setVisibility(View.GONE);
                    viewHolder.textOrignialPrice.setVisibility(View.GONE);
                    viewHolder.layoutDiscount.setVisibility(View.GONE);
                    viewHolder.tvCommonPre.setVisibility(View.GONE);
                } else {
                    viewHolder.tvTrash.setVisibility(View.GONE);
                }

                viewHolder.swipeLayout.setClickToClose(true);
                // A rebound holder drops the listener of its earlier bind.
                viewHolder.swipeLayout.removeSwipeListener(viewHolder.swipeListener);
                // The new listener is stored on the holder so the next bind can remove it.
                viewHolder.swipeLayout.addSwipeListener(viewHolder.swipeListener = new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // Closing the previously opened row keeps at most one row open; this runs
                        // before onOpen records the new row.
                        if (lastSwipeLayout != null) {
                            lastSwipeLayout.close(true);
                        }
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // Records this row so the next row to start opening can close it.
                        lastSwipeLayout = viewHolder.swipeLayout;
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    }
                });
                viewHolder.layoutDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position now, which earlier removals may have moved.
                        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // The game id comes from the model captured at bind, while the index
                            // is read at click time.
                            delete(mGameModel.getItemId() + "", viewHolder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * An item id of -1 marks the ad/rating row; every other id is a game row.
     */
    @Override
    public int getItemViewTypes(int location) {
        return list.get(location).getItemId() == -1 ? TYPE_AD : TYPE_NORMAL;
    }

    /**
     * Removes the row at the given position locally, lowers the total count by one, then asks the
     * server to drop the game from the list that matches the mode flags. The local removal happens
     * first and stands whatever the request's outcome, since the callbacks only log.
     */
    private void delete(String gameId, int position) {
        list.remove(position);
        setTotalCount(getTotalCount() - 1);
        // With more than one item left the removal is animated; otherwise the whole list is
        // refreshed.
        if (list.size() > 1) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
        notifyDataSetChanged();

        // isNOt is checked last, so it wins when both flags are set. For example, gameId 42 with
        // isOwn and isNOt gives v2/black-games/42, and with neither flag set it gives
        // v2/wishlist/42.
        String uri = "v2/wishlist/";
        if (isOwn) {
            uri = "v2/own-games/";
        }

        if (isNOt) {
            uri = "v2/black-games/";
        }

        // params and val pair up by index: uri maps to the full path, such as v2/wishlist/42, and
        // item_id maps to the bare id.
        String params[] = {"uri", "item_id"};
        String val[] = {uri + gameId, gameId + ""};

        // The request URL is the base URL from SystemUtil followed by the same path.
        OkHttpHelper.getInstance().delete(SystemUtil.getInstance().getRequestUrl() + uri + gameId,
                params, val, new BaseCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        Log.i("deleteFromList", "onFailure");
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        Log.i("deleteFromList", result);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Log.i("deleteFromList", "onError");
                    }
                });
    }

    /**
     * Holds one game row's views. swipeListener is not bound from the layout; it is kept so that
     * each bind can replace the listener of the previous one.
     */
    class WishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_wish)
        SwipeLayout swipeLayout;
        SwipeLayout.SwipeListener swipeListener;
        @BindView(R.id.layout_wish_item_delete)
        RelativeLayout layoutDelete;
        @BindView(R.id.image_all_games_item_covert)
        ImageView image_item;
        @BindView(R.id.layout_wish_price)
        RelativeLayout layoutPrice;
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
        @BindView(R.id.tv_wish_item_unavailable)
        TextView tvUnavailable;
        @BindView(R.id.text_all_games_item_name)
        TextView textName;
        @BindView(R.id.text_all_games_genre)
        TextView textGenre;
        @BindView(R.id.layout_all_game_item_all)
        RelativeLayout layouAll;
        @BindView(R.id.viewWhite)
        View ivWhite;
        @BindView(R.id.layoutWishDLC)
        RelativeLayout layoutWishDLC;
        @BindView(R.id.tv_wish_item_trash)
        TextView tvTrash;

        /**
         * ButterKnife.bind fills the annotated fields here, so they are set before any bind call.
         */
        WishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the ad row's views: the banner and the rating prompt, whose inner layout is animated
     * between states.
     */
    class AdRatingViewHolder extends RecyclerView.ViewHolder {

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

        AdRatingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the opening prompt: No fades to the feedback prompt (C) and Yes fades to the store
     * prompt (B).
     */
    private void setStatusA(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {
        tvRating.setText(mContext.getString(R.string.label_game_comment_a));
        tvNo.setText(mContext.getString(R.string.label_game_comment_not_really));
        tvYes.setText(mContext.getString(R.string.label_game_comment_yes));
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimationA2C(layoutAnimation, tvNo, tvYes, tvRating);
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
     * Fades out the prompt, then in onAnimationEnd swaps in prompt C, fades it back in and stores
     * tag C so later binds show C too.
     */
    private void setAnimationA2C(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {
        Animation animation = AnimationUtils.loadAnimation(layoutAnimation.getContext(),
                android.R.anim.fade_out);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {

            }

            @Override
            public void onAnimationEnd(Animation a) {
                layoutAnimation.setVisibility(View.GONE);
                setStatusC(tvNo, tvYes, tvRating);
                setAnimationFadeIn(layoutAnimation);
                setRatingTag("C");
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });

        layoutAnimation.startAnimation(animation);
    }

    /**
     * Runs the same sequence as the A-to-C transition, but switches to prompt B and tag B.
     */
    private void setAnimationA2B(final RelativeLayout layoutAnimation, final TextView tvNo, final TextView tvYes, final TextView tvRating) {
        Animation animation = AnimationUtils.loadAnimation(layoutAnimation.getContext(),
                android.R.anim.fade_out);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {

            }

            @Override
            public void onAnimationEnd(Animation a) {
                layoutAnimation.setVisibility(View.GONE);
                setStatusB(tvNo, tvYes, tvRating);
                setAnimationFadeIn(layoutAnimation);
                setRatingTag("B");
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });

        layoutAnimation.startAnimation(animation);
    }

    /**
     * The fade-out set the layout GONE, so it is made visible before the fade-in starts.
     */
    private void setAnimationFadeIn(final RelativeLayout layoutCommentAnimation) {
        Animation animationFadeIn = AnimationUtils.loadAnimation(layoutCommentAnimation.getContext(),
                android.R.anim.fade_in);

        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animationFadeIn) {
            }

            @Override
            public void onAnimationEnd(Animation animationFadeIn) {
                layoutCommentAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animationFadeIn) {
            }
        });

        layoutCommentAnimation.setVisibility(View.VISIBLE);
        layoutCommentAnimation.startAnimation(animationFadeIn);
    }

    /**
     * Store prompt: both buttons end the prompt for good through setHasComment, and Yes first
     * tries to open the store page.
     */
    private void setStatusB(final TextView tvNo, final TextView tvYes, final TextView tvRating) {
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
                // Any failure to start the store activity, such as no app handling the link, is
                // ignored so that setHasComment still runs.
                try {
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                    goToMarket.setData(Uri.parse(mContext.getString(R.string.app_url_market)));
                    mContext.startActivity(goToMarket);
                } catch (Exception e) {

                }

                setHasComment();
            }
        });
    }

    /**
     * Feedback prompt: Yes opens FeedbackActivity, and either button then ends the prompt through
     * setHasComment.
     */
    private void setStatusC(final TextView tvNo, final TextView tvYes,
                            final TextView tvRating) {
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
                Intent intentFeedback = new Intent(mContext, FeedbackActivity.class);
                mContext.startActivity(intentFeedback);
                setHasComment();
            }
        });
    }

    /**
     * Clears the show-comment flag in UIHelper and saves HAS_COMMENT as true in shared
     * preferences. Ad rows bound after this call take the banner branch instead of the prompt.
     */
    private void setHasComment() {
        notifyDataSetChanged();
        UIHelper.getInstance().setShowComment(false);
        SharedPreferenceUtil.saveToPrefs(mContext,
                "HAS_COMMENT", true);
    }

    /**
     * Stops any animation on the row's root view when it leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }


    /**
     * Accessors for the mode flags; a change affects rows bound and clicks made after it.
     */
    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public boolean isNOt() {
        return isNOt;
    }

    public void setNOt(boolean NOt) {
        isNOt = NOt;
    }

    /**
     * The rating tag is read from and written to the UIHelper singleton, so it is shared with any
     * other code using that instance.
     */
    String getRatingTag() {
        return UIHelper.getInstance().getRatingTag();
    }

    /**
     * Called when a fade transition ends, so the new prompt state persists across rebinds of the
     * ad row.
     */
    void setRatingTag(String tag) {
        UIHelper.getInstance().setRatingTag(tag);
    }

    public boolean isWish() {
        return isWish;
    }

    public void setWish(boolean isWish) {
        this.isWish = isWish;
    }
}
