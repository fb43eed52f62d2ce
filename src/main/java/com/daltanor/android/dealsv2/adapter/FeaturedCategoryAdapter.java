/*
 * Feeds a RecyclerView with the items of one category, drawing each row either as a game card with
 * prices or as a promotion card, depending on a flag fixed at construction. One item layout serves
 * both modes: onBindViewHolder hides one container and shows the other, then fills the views from
 * the category items and, in promotion mode, from a promotion model that setPromotionModel must
 * supply before the first bind. The row count comes from the category's item list. Clicks open
 * game detail, a category screen or a web view through IntentUtil, and the context is cast to
 * Activity for this.
 */
package com.daltanor.android.dealsv2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.helper.NoMultiClickListener;
import com.daltanor.android.dealsv2.model.CategoryModel;
import com.daltanor.android.dealsv2.model.PromotionModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

public class FeaturedCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Promotion type codes compared against PromotionModel.ItemsBean.getType(); the click handler
     * here tests only PROMOTION_CATEGORY.
     */
    public static final String PROMOTION_AD = "1";
    public static final String PROMOTION_AD_AU = "2";
    public static final String PROMOTION_COUPON = "3";
    public static final String PROMOTION_CATEGORY = "4";

    private Context mContext;
    /**
     * Selects the promotion branch over the game-card branch for every row; only the constructor
     * sets it.
     */
    private boolean isPromotion = false;
    private CategoryModel.ItemsBean mCategoryBean;
    private PromotionModel mPromotionModel;

    public FeaturedCategoryAdapter(Context context, CategoryModel.ItemsBean categoryBean, boolean isPromotion) {
        this.mContext = context;
        this.mCategoryBean = categoryBean;
        this.isPromotion = isPromotion;
    }

    /**
     * Must be called before binding in promotion mode, because that branch reads items from this
     * model without a null check.
     */
    public void setPromotionModel(PromotionModel promotionModel) {
        this.mPromotionModel = promotionModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_category_item, parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CategoryItemViewHolder categoryHolder = (CategoryItemViewHolder) holder;
        if (isPromotion) { //promotion
            // Only the first row shows the spacer view; the others hide it so a reused holder from
            // position 0 does not keep it visible.
            if (position == 0) {
                categoryHolder.viewPromotionWhite.setVisibility(View.VISIBLE);
            } else {
                categoryHolder.viewPromotionWhite.setVisibility(View.GONE);
            }
            // Indexed by the same position as the category list, so the promotion model needs at
            // least getItemCount() items or get throws.
            final PromotionModel.ItemsBean mPromotionItemsBean = mPromotionModel.getItems().get(position);
            // The layout holds both cards; this mode shows only the promotion container.
            categoryHolder.cardCategoryAll.setVisibility(View.GONE);
            categoryHolder.layouPromotionAll.setVisibility(View.VISIBLE);
            // The cover and title come from the category item at this position, while the click
            // target comes from the promotion item captured above.
            ImageUtils.loadImage(categoryHolder.imagePromotionCovert, mCategoryBean.getItemList().get(position).getItemCoverArt().getSmallImageUrl());
            categoryHolder.textPromotionTitle.setVisibility(View.VISIBLE);
            categoryHolder.textPromotionTitle.setText(mCategoryBean.getItemList().get(position).getItemTitle());
            categoryHolder.cardPromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "4" opens the category screen with the promotion's category id and
                    // title and returns; any other type, such as PROMOTION_AD, falls through to
                    // the web view with the promotion's title and target URL.
                    if (mPromotionItemsBean.getType().equals(PROMOTION_CATEGORY)) { //to category
                        mContext.startActivity(IntentUtil.getCategoryIntent(mContext, mPromotionItemsBean.getCategory().getCategoryId(), mPromotionItemsBean.getCategory().getTitle()));
                        return;
                    }

                    //to webview
                    IntentUtil.goToWebViewString((Activity) mContext, mPromotionItemsBean.getTitle(), mPromotionItemsBean.getTargetUrl(), 1);
                }
            });
        } else {
            if (position == 0) {
                categoryHolder.viewCategoryWhite.setVisibility(View.VISIBLE);
            } else {
                categoryHolder.viewCategoryWhite.setVisibility(View.GONE);
            }
            categoryHolder.layouPromotionAll.setVisibility(View.GONE);
            categoryHolder.cardCategoryAll.setVisibility(View.VISIBLE);

            // Captured as final so the click listener opens the item this holder was bound with.
            final CategoryModel.ItemsBean.ItemListBean mCategoryItemBean = mCategoryBean.getItemList().get(position);
            categoryHolder.tvCategoryName.setText(mCategoryItemBean.getItemTitle());
            ImageUtils.loadImage(categoryHolder.imageCovert, mCategoryItemBean.getItemCoverArt().getFullImageUrl());
            ImageUtils.loadImageWithRoundPlaceHolder(categoryHolder.imagePlatform, mCategoryItemBean.getBestPriceDistributorIcon());
            // All price views and values go to GameItemUtil.showPrice in one call, which also
            // receives the unreleased flag for the item.
            GameItemUtil.showPrice(
                    mContext, categoryHolder.textOriginalPrice,
                    categoryHolder.textBestPrice,
                    categoryHolder.layoutDiscount,
                    categoryHolder.textDiscount,
                    categoryHolder.tvCommonPre,
                    mCategoryItemBean.getOriginalPrice(),
                    mCategoryItemBean.getBestPrice(),
                    mCategoryItemBean.getDiscount(),
                    mCategoryItemBean.getUnreleased());
            categoryHolder.cardCategoryAll.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View view) {
                    // The numeric item id becomes a string by concatenation; the transition
                    // override that follows needs the context to be an Activity.
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, mCategoryItemBean.getItemId() + ""));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // In both modes the count follows the category list, so mCategoryBean and its item list
        // must be non-null.
        return mCategoryBean.getItemList().size();
    }

    /**
     * Holds the views of view_category_item for both card types; as an inner class it keeps a
     * reference to the adapter.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.layout_category_item_all)
        CardView cardCategoryAll;
        @BindView(R.id.tv_category_item_name)
        TextView tvCategoryName;
        @BindView(R.id.view_category_empty)
        View viewCategoryWhite;

        /**
         * Not bound by annotation; the constructor looks these up with findViewById, which yields
         * null if the id is absent.
         */
        ImageView imageCovert;
        View viewGardFeatured;

        @BindView(R.id.layout_promotion_item_all)
        RelativeLayout layouPromotionAll;
        @BindView(R.id.card_promotion_item)
        CardView cardPromotion;
        @BindView(R.id.image_promotion_covert)
        ImageView imagePromotionCovert;
        @BindView(R.id.tv_promotion_item_title)
        TextView textPromotionTitle;
        @BindView(R.id.view_promotion_empty)
        View viewPromotionWhite;


        CategoryItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields; this must happen before setTextStrike, which uses
            // textOriginalPrice.
            ButterKnife.bind(this, itemView);
            imageCovert = itemView.findViewById(R.id.image_category_item_bg);
            viewGardFeatured = itemView.findViewById(R.id.viewGardFeatured);

            // The strike-through styles the view itself, so it is applied once per holder rather
            // than on each bind.
            GameItemUtil.setTextStrike(textOriginalPrice);
        }
    }
}
