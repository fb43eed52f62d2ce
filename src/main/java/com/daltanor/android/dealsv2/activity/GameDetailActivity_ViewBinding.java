/*
 * Binds every view field that GameDetailActivity uses to the view with the matching resource id,
 * looking each one up under a root view and checking its type, and later clears those same fields.
 * One constructor takes the activity's window decor view as the root and the other accepts any
 * root, so binding works only once the activity's layout has been inflated. unbind must follow a
 * successful constructor exactly once: it drops the stored activity reference and nulls every
 * field it assigned, and a second call throws.
 */
package com.daltanor.android.dealsv2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.daltanor.android.dealsv2.widget.PullBackLayout;
import com.tallavik.cortex.dealsv2.R;

/**
 * Holds the activity between binding and unbinding; implementing Unbinder lets the caller release
 * all view references through a single unbind call.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private GameDetailActivity target;

    /**
     * Entry point that searches the whole window, including any content set with setContentView,
     * by using the decor view as the root.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        // getWindow().getDecorView() is the top of the activity's view tree, so each id below is
        // searched across the full window; calling this before the content view exists leaves the
        // required views missing, and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each required view under source and writes it straight into the activity's
     * package-visible fields, so the activity then reads them as ordinary fields.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
        // Stored first so unbind can reach the activity later; if a lookup below throws, the
        // fields assigned before it stay set on the activity.
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and throws
        // IllegalStateException naming the quoted field when no such view exists, and it also
        // throws when the found view is not of the given class; if an id occurs more than once in
        // the tree, the first view findViewById reaches is the one bound.
        target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.pull_game, "field 'pullBackLayout'", PullBackLayout.class);
        target.mImageCovert = Utils.findRequiredViewAsType(source, R.id.image_game_detail_covert, "field 'mImageCovert'", ImageView.class);
        target.appBarGame = Utils.findRequiredViewAsType(source, R.id.appBarGame, "field 'appBarGame'", AppBarLayout.class);
        target.layoutGreen = Utils.findRequiredViewAsType(source, R.id.layoutGreen, "field 'layoutGreen'", LinearLayout.class);
        target.tvGameTitleColl = Utils.findRequiredViewAsType(source, R.id.tvGameTitleColl, "field 'tvGameTitleColl'", TextView.class);
        target.tvGameTitleExpand = Utils.findRequiredViewAsType(source, R.id.tvGameTitleExpand, "field 'tvGameTitleExpand'", TextView.class);
        target.tvGenre = Utils.findRequiredViewAsType(source, R.id.text_common_genre, "field 'tvGenre'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.image_activity_detail_back, "field 'imgBack'", ImageView.class);
        target.tvDLC = Utils.findRequiredViewAsType(source, R.id.text_game_dlc, "field 'tvDLC'", TextView.class);
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_detail_share, "field 'layoutShare'", RelativeLayout.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.image_detail_share, "field 'imgShare'", ImageView.class);
        // Four RecyclerView fields are bound here and further down; this class only locates them
        // and sets no adapter or layout manager on any of them.
        target.recyclerViewDeals = Utils.findRequiredViewAsType(source, R.id.recyclerview_details_deals, "field 'recyclerViewDeals'", RecyclerView.class);
        target.mCovertRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_details_covert, "field 'mCovertRecycleView'", RecyclerView.class);
        target.layoutScreenshoot = Utils.findRequiredViewAsType(source, R.id.layout_detail_screenshot, "field 'layoutScreenshoot'", LinearLayout.class);
        target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_game_status, "field 'layoutStatus'", LinearLayout.class);
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_game_base, "field 'layoutBase'", RelativeLayout.class);
        // Ids from here on use common and all_games item names, so the activity's layout must
        // contain each of them; a single missing view stops the whole binding rather than leaving
        // one field null.
        target.imageBaseCovert = Utils.findRequiredViewAsType(source, R.id.image_all_games_item_covert, "field 'imageBaseCovert'", ImageView.class);
        target.imageBasePlatform = Utils.findRequiredViewAsType(source, R.id.image_common_item_platform, "field 'imageBasePlatform'", ImageView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_common_item_platform, "field 'tvPlatform'", TextView.class);
        target.tvOrignialPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_original, "field 'tvOrignialPrice'", TextView.class);
        target.tvBestPrice = Utils.findRequiredViewAsType(source, R.id.text_common_item_best, "field 'tvBestPrice'", TextView.class);
        target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_commom_item_discount, "field 'layoutDiscount'", RelativeLayout.class);
        target.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_common_item_discount, "field 'textDiscount'", TextView.class);
        target.tvCommonPre = Utils.findRequiredViewAsType(source, R.id.text_commom_item_pre, "field 'tvCommonPre'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_all_games_item_name, "field 'textName'", TextView.class);
        target.textGenre = Utils.findRequiredViewAsType(source, R.id.text_all_games_genre, "field 'textGenre'", TextView.class);
        target.layouAll = Utils.findRequiredViewAsType(source, R.id.layout_all_game_item_all, "field 'layouAll'", RelativeLayout.class);
        target.tvBaseOwned = Utils.findRequiredViewAsType(source, R.id.tv_details_owned, "field 'tvBaseOwned'", TextView.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_common_item_Price, "field 'layoutPrice'", LinearLayout.class);
        // The wish, own and not groups each bind a layout, a text view, an image and, further
        // down, a plain View, so the three status choices are always bound as parallel sets.
        target.layoutWish = Utils.findRequiredViewAsType(source, R.id.layout_game_add_wish, "field 'layoutWish'", RelativeLayout.class);
        target.layoutOwn = Utils.findRequiredViewAsType(source, R.id.layout_game_own, "field 'layoutOwn'", RelativeLayout.class);
        target.layoutNot = Utils.findRequiredViewAsType(source, R.id.layout_game_not, "field 'layoutNot'", RelativeLayout.class);
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tv_game_status_wish, "field 'tvWish'", TextView.class);
        target.tvOwn = Utils.findRequiredViewAsType(source, R.id.tv_game_status_own, "field 'tvOwn'", TextView.class);
        target.tvNot = Utils.findRequiredViewAsType(source, R.id.tv_game_status_not, "field 'tvNot'", TextView.class);
        target.imgWish = Utils.findRequiredViewAsType(source, R.id.img_game_status_wish, "field 'imgWish'", ImageView.class);
        target.imgOwn = Utils.findRequiredViewAsType(source, R.id.img_game_status_own, "field 'imgOwn'", ImageView.class);
        target.imgNot = Utils.findRequiredViewAsType(source, R.id.img_game_status_not, "field 'imgNot'", ImageView.class);
        // findRequiredView returns an untyped View and does no cast, matching fields declared as
        // View; it still throws when the id is absent.
        target.viewWishGreen = Utils.findRequiredView(source, R.id.view_wish_green, "field 'viewWishGreen'");
        target.viewOwnGreen = Utils.findRequiredView(source, R.id.view_own_green, "field 'viewOwnGreen'");
        target.viewNotOrange = Utils.findRequiredView(source, R.id.view_not_orange, "field 'viewNotOrange'");
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.text_detail_detail, "field 'tvDetails'", TextView.class);
        target.layoutDetailsDes = Utils.findRequiredViewAsType(source, R.id.layout_detail_des, "field 'layoutDetailsDes'", LinearLayout.class);
        target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_detail_details, "field 'layoutDetails'", LinearLayout.class);
        target.layoutMeta = Utils.findRequiredViewAsType(source, R.id.layout_detail_meta, "field 'layoutMeta'", LinearLayout.class);
        target.textMetaScore = Utils.findRequiredViewAsType(source, R.id.text_detail_meta_score, "field 'textMetaScore'", TextView.class);
        target.textMetaReview = Utils.findRequiredViewAsType(source, R.id.text_detail_meta_review, "field 'textMetaReview'", TextView.class);
        target.textMetaLabel = Utils.findRequiredViewAsType(source, R.id.text_detail_meta_review_label, "field 'textMetaLabel'", TextView.class);
        target.layoutMetaScore = Utils.findRequiredViewAsType(source, R.id.layout_detail_meta_score, "field 'layoutMetaScore'", RelativeLayout.class);
        target.layoutMetaBig = Utils.findRequiredViewAsType(source, R.id.layout_detail_meta_big, "field 'layoutMetaBig'", LinearLayout.class);
        target.tvMetaScoreBig = Utils.findRequiredViewAsType(source, R.id.text_detail_meta_score_big, "field 'tvMetaScoreBig'", TextView.class);
        target.tvMetaBase = Utils.findRequiredViewAsType(source, R.id.text_detail_meta_base, "field 'tvMetaBase'", TextView.class);
        // The three ProgressBar fields and the three text views after them follow the same
        // positive, mixed, negative order, and unbind clears them in that same order.
        target.porgressPositive = Utils.findRequiredViewAsType(source, R.id.progress_positive, "field 'porgressPositive'", ProgressBar.class);
        target.porgressMixed = Utils.findRequiredViewAsType(source, R.id.progress_mixed, "field 'porgressMixed'", ProgressBar.class);
        target.porgressNegative = Utils.findRequiredViewAsType(source, R.id.progress_negative, "field 'porgressNegative'", ProgressBar.class);
        target.tvMetaPositive = Utils.findRequiredViewAsType(source, R.id.text_meta_positive, "field 'tvMetaPositive'", TextView.class);
        target.tvMetaMixed = Utils.findRequiredViewAsType(source, R.id.text_meta_mixed, "field 'tvMetaMixed'", TextView.class);
        target.tvMetaNegative = Utils.findRequiredViewAsType(source, R.id.text_meta_negative, "field 'tvMetaNegative'", TextView.class);
        target.recycleReleated = Utils.findRequiredViewAsType(source, R.id.recycle_detail_relate, "field 'recycleReleated'", RecyclerView.class);
        target.layoutRelated = Utils.findRequiredViewAsType(source, R.id.layout_detail_related, "field 'layoutRelated'", LinearLayout.class);
        target.layoutAlso = Utils.findRequiredViewAsType(source, R.id.layout_detail_also, "field 'layoutAlso'", LinearLayout.class);
        target.recycleAlso = Utils.findRequiredViewAsType(source, R.id.recycle_detail_also, "field 'recycleAlso'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared first while the view fields are still
        // nulled through the local reference.
        GameDetailActivity target = this.target;
        // A null target means unbind already ran; the exception makes a double call fail loudly
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call hits the check above, while the nulling
        // below still reaches the activity through the local variable.
        this.target = null;

        // Nulls each field the constructor set, so the activity keeps no references into the view
        // tree after unbinding; activity code that reads these fields afterward sees null.
        target.pullBackLayout = null;
        target.mImageCovert = null;
        target.appBarGame = null;
        target.layoutGreen = null;
        target.tvGameTitleColl = null;
        target.tvGameTitleExpand = null;
        target.tvGenre = null;
        target.imgBack = null;
        target.tvDLC = null;
        target.layoutShare = null;
        target.imgShare = null;
        target.recyclerViewDeals = null;
        target.mCovertRecycleView = null;
        target.layoutScreenshoot = null;
        target.layoutStatus = null;
        target.layoutBase = null;
        target.imageBaseCovert = null;
        target.imageBasePlatform = null;
        target.tvPlatform = null;
        target.tvOrignialPrice = null;
        target.tvBestPrice = null;
        target.layoutDiscount = null;
        target.textDiscount = null;
        target.tvCommonPre = null;
        target.textName = null;
        target.textGenre = null;
        target.layouAll = null;
        target.tvBaseOwned = null;
        target.layoutPrice = null;
        target.layoutWish = null;
        target.layoutOwn = null;
        target.layoutNot = null;
        target.tvWish = null;
        target.tvOwn = null;
        target.tvNot = null;
        target.imgWish = null;
        target.imgOwn = null;
        target.imgNot = null;
        target.viewWishGreen = null;
        target.viewOwnGreen = null;
        target.viewNotOrange = null;
        target.tvDetails = null;
        target.layoutDetailsDes = null;
        target.layoutDetails = null;
        target.layoutMeta = null;
        target.textMetaScore = null;
        target.textMetaReview = null;
        target.textMetaLabel = null;
        target.layoutMetaScore = null;
        target.layoutMetaBig = null;
        target.tvMetaScoreBig = null;
        target.tvMetaBase = null;
        target.porgressPositive = null;
        target.porgressMixed = null;
        target.porgressNegative = null;
        target.tvMetaPositive = null;
        target.tvMetaMixed = null;
        target.tvMetaNegative = null;
        target.recycleReleated = null;
        target.layoutRelated = null;
        target.layoutAlso = null;
        target.recycleAlso = null;
    }
}
