/*
 * Feeds a list screen of featured deals, drawing three kinds of row from one layout. Rows for the
 * first categories each host a horizontal RecyclerView run by a FeaturedCategoryAdapter. The last
 * category's slot shows the promotions instead, turned into category-style items. The rows after
 * that list the last category's games one per row, under a single header. getView chooses the kind
 * from the position compared with the category count and resets every section's visibility,
 * because a recycled view may come from any kind. With no categories, getCount reports one row,
 * which shows the promotions.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

public class FeaturedAdapter extends BaseAdapter {
    public static final int TITLE = 0;
    public static final int ITEM = 1;
    public static final int MOSTITEM = 2;
    /**
     * Must be non-null: getCount and getView call it without a null check. Neither model is
     * replaced after construction.
     */
    private CategoryModel mCategoryListModel = null;
    private PromotionModel mPromotionModel = null;
    private Context mContext;

    public FeaturedAdapter(Context context, PromotionModel promotionModel, CategoryModel model) {
        mCategoryListModel = model;
        mPromotionModel = promotionModel;
        this.mContext = context;
    }

    /**
     * Example: 4 categories whose last holds 3 games gives 4 + 3 = 7 rows. A null or empty
     * category list still yields 1, so the promotions row can show.
     */
    @Override
    public int getCount() {
        if (mCategoryListModel.getItems() == null || mCategoryListModel.getItems().isEmpty()) {
            return 1;
        } else {
            // One row per category, plus one row per game of the last category
            return mCategoryListModel.getItems().size() + mCategoryListModel.getItems().get(mCategoryListModel.getItems().size() - 1).getItemList().size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Row data is never handed out here; getView reads the models directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the models stay unchanged.
        return position;
    }

    /**
     * Trace with 4 categories, the last holding 3 games: positions 0 to 2 are category rows, 3 is
     * the promotions row, and 4 to 6 are games 0 to 2, with the header on position 4.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolderItem;
        if (null == convertView) {
            // The horizontal layout manager is set only on a freshly inflated view. A recycled
            // view keeps the one it already has, and its holder comes back from the tag without
            // new lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_category_item, null);
            viewHolderItem = new ViewHolderItem(convertView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            viewHolderItem.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolderItem.recyclerView.setHasFixedSize(true);
            viewHolderItem.recyclerView.setNestedScrollingEnabled(false);

            convertView.setTag(viewHolderItem);

        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        // Also taken for exactly one category with an empty game list (1 + 0 = 1). Position 0 then
        // shows promotions rather than that category.
        if (getCount() == 1) {
            viewHolderItem.layoutTitleAll.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleNormal.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleMost.setVisibility(View.GONE);

            viewHolderItem.layoutGame.setVisibility(View.GONE);

            viewHolderItem.recyclerView.setVisibility(View.VISIBLE);
            viewHolderItem.textTitle.setText(mContext.getString(R.string.promotion_title));

            // The header is hidden only when a promotion list exists and is empty. A null model or
            // a null list leaves it visible.
            if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                if (mPromotionModel.getItems().size() == 0)
                    viewHolderItem.layoutTitleNormal.setVisibility(View.GONE);
            }
            // Each bind replaces the listener left by a previous use of a recycled view. The click
            // does nothing when the promotion list is missing.
            viewHolderItem.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                        mContext.startActivity(IntentUtil.getPromotionIntent(mContext, mPromotionModel));
                    }
                }
            });
            // Each promotion becomes a game-item bean carrying only a small image URL and a title,
            // so the nested adapter can show it like a category game. Promotion rows pass true and
            // attach the model, while category rows pass false.
            CategoryModel.ItemsBean category = new CategoryModel.ItemsBean();
            List<CategoryModel.ItemsBean.ItemListBean> list = new ArrayList<>();
            if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                for (int o = 0; o < mPromotionModel.getItems().size(); o++) {
                    PromotionModel.ItemsBean entity = mPromotionModel.getItems().get(o);
                    CategoryModel.ItemsBean.ItemListBean itemListBean = new CategoryModel.ItemsBean.ItemListBean();
                    CategoryModel.ItemsBean.ItemListBean.ItemCoverArtBean coverArtBean = new CategoryModel.ItemsBean.ItemListBean.ItemCoverArtBean();
                    coverArtBean.setSmallImageUrl(entity.getImageUrl());
                    itemListBean.setItemCoverArt(coverArtBean);
                    itemListBean.setItemTitle(entity.getTitle());
                    list.add(itemListBean);
                }
                category.setItemList(list);
                FeaturedCategoryAdapter featuredCategoryAdapter = new FeaturedCategoryAdapter(mContext, category, true);
                featuredCategoryAdapter.setPromotionModel(mPromotionModel);
                viewHolderItem.recyclerView.setAdapter(featuredCategoryAdapter);
            }
        } else if (position < mCategoryListModel.getItems().size() - 1) {
            viewHolderItem.layoutTitleAll.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleNormal.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleMost.setVisibility(View.GONE);

            viewHolderItem.layoutGame.setVisibility(View.GONE);

            viewHolderItem.recyclerView.setVisibility(View.VISIBLE);
            viewHolderItem.textTitle.setText(mCategoryListModel.getItems().get(position).getTitle());

            // The id and title are copied into effectively final locals so the listener opens the
            // category shown at this position.
            String categoryId = mCategoryListModel.getItems().get(position).getCategoryId();
            String categoryTitle = mCategoryListModel.getItems().get(position).getTitle();
            viewHolderItem.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(IntentUtil.getCategoryIntent(mContext, categoryId, categoryTitle));
                }
            });
            // A new nested adapter is built on every bind, so a row scrolled back into view is
            // rebuilt from the model.
            FeaturedCategoryAdapter featuredCategoryAdapter = new FeaturedCategoryAdapter(mContext, mCategoryListModel.getItems().get(position), false);
            viewHolderItem.recyclerView.setAdapter(featuredCategoryAdapter);

        } else if (position == mCategoryListModel.getItems().size() - 1) {
            viewHolderItem.layoutTitleAll.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleNormal.setVisibility(View.VISIBLE);
            viewHolderItem.layoutTitleMost.setVisibility(View.GONE);

            viewHolderItem.layoutGame.setVisibility(View.GONE);

            viewHolderItem.recyclerView.setVisibility(View.VISIBLE);
            viewHolderItem.textTitle.setText(mContext.getString(R.string.promotion_title));

            if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                if (mPromotionModel.getItems().size() == 0)
                    viewHolderItem.layoutTitleNormal.setVisibility(View.GONE);
            }

            viewHolderItem.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                        mContext.startActivity(IntentUtil.getPromotionIntent(mContext, mPromotionModel));
                    }
                }
            });
            CategoryModel.ItemsBean category = new CategoryModel.ItemsBean();
            List<CategoryModel.ItemsBean.ItemListBean> list = new ArrayList<>();
            if (mPromotionModel != null && mPromotionModel.getItems() != null) {
                for (int o = 0; o < mPromotionModel.getItems().size(); o++) {
                    PromotionModel.ItemsBean entity = mPromotionModel.getItems().get(o);
                    CategoryModel.ItemsBean.ItemListBean itemListBean = new CategoryModel.ItemsBean.ItemListBean();
                    CategoryModel.ItemsBean.ItemListBean.ItemCoverArtBean coverArtBean = new CategoryModel.ItemsBean.ItemListBean.ItemCoverArtBean();
                    coverArtBean.setSmallImageUrl(entity.getImageUrl());
                    itemListBean.setItemCoverArt(coverArtBean);
                    itemListBean.setItemTitle(entity.getTitle());
                    list.add(itemListBean);
                }
                category.setItemList(list);
                FeaturedCategoryAdapter featuredCategoryAdapter = new FeaturedCategoryAdapter(mContext, category, true);
                featuredCategoryAdapter.setPromotionModel(mPromotionModel);
                viewHolderItem.recyclerView.setAdapter(featuredCategoryAdapter);
            } else {
                // A recycled category row would otherwise keep that category's games here.
                viewHolderItem.recyclerView.setAdapter(null);
            }

        } else {
            // Rows past the categories list the games of the last category one by one
            if (position == mCategoryListModel.getItems().size()) {
                // Only the first game row, where position equals the category count, shows a
                // header. The normal title is hidden and the last category's title goes into the
                // "most" header.
                viewHolderItem.layoutTitleAll.setVisibility(View.VISIBLE);
                viewHolderItem.layoutTitleNormal.setVisibility(View.GONE);
                viewHolderItem.layoutTitleMost.setVisibility(View.VISIBLE);
                viewHolderItem.tvMost.setText(mCategoryListModel.getItems().get(mCategoryListModel.getItems().size() - 1).getTitle());
            } else {
                // Later game rows hide the whole title block, which a recycled view may still be
                // showing.
                viewHolderItem.layoutTitleAll.setVisibility(View.GONE);
            }

            // This swaps the nested list for the single-game block; every other branch does the
            // opposite.
            viewHolderItem.recyclerView.setVisibility(View.GONE);
            viewHolderItem.layoutGame.setVisibility(View.VISIBLE);

            // The game index is the position minus the category count: position 6 with 4
            // categories gives index 2, the third game. getCount adds exactly this list's size, so
            // the index stays in range.
            final CategoryModel.ItemsBean.ItemListBean item = mCategoryListModel.getItems().get(mCategoryListModel.getItems().size() - 1).getItemList().get(position - mCategoryListModel.getItems().size());
            viewHolderItem.textName.setText(item.getItemTitle());
            viewHolderItem.textGenre.setText(GameItemUtil.getGameGenre(mContext, item.getItemGenre()));
            // The cover uses the full-size URL. Promotion items built above only set the small
            // one.
            ImageUtils.loadImage(viewHolderItem.image_item, item.getItemCoverArt().getFullImageUrl());
            ImageUtils.loadImageWithRoundPlaceHolder(viewHolderItem.imagePlatform, item.getBestPriceDistributorIcon());
            // Price, discount and the pre-release label are all filled by one helper from the
            // item's prices, discount and unreleased flag.
            GameItemUtil.showPrice(mContext, viewHolderItem.textOrignialPrice, viewHolderItem.textBestPrice, viewHolderItem.layoutDiscount, viewHolderItem.textDiscount, viewHolderItem.tvCommonPre, item.getOriginalPrice(), item.getBestPrice(), item.getDiscount(), item.getUnreleased());

            // The click opens the game detail, passing the id as a string. The context is cast to
            // Activity for the transition animation, so the adapter must be built with an Activity
            // context.
            viewHolderItem.layouAll.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    mContext.startActivity(IntentUtil.getGameDetailIntent(mContext, item.getItemId() + ""));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_normal);
                }
            });

            // The DLC label shows only when the content type is non-empty and not "0". Both cases
            // are set explicitly because the view may be recycled.
            if (TextUtils.isEmpty(item.getItemContentType()) || item.getItemContentType().equals("0")) {
                viewHolderItem.tvGameDLC.setVisibility(View.GONE);
            } else {
                viewHolderItem.tvGameDLC.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

    /**
     * Holds every view of the shared row layout: the title sections, the nested list and the
     * single-game block. The fields are package-private and non-final because the generated
     * binding class writes them directly.
     */
    class ViewHolderItem {
        @BindView(R.id.layout_category_item_game)
        RelativeLayout layoutGame;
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

        @BindView(R.id.recycleview_featured_category_item)
        RecyclerView recyclerView;

        @BindView(R.id.layout_category_title_all)
        RelativeLayout layoutTitleAll;
        @BindView(R.id.layout_category_title_normal)
        RelativeLayout layoutTitleNormal;
        @BindView(R.id.text_category_title)
        TextView textTitle;
        @BindView(R.id.tvSeeAll)
        TextView tvSeeAll;
        @BindView(R.id.layout_category_title_most)
        RelativeLayout layoutTitleMost;
        @BindView(R.id.tv_category_title_most)
        TextView tvMost;

        /**
         * Fills every annotated field from the inflated row. It must run before getView touches
         * any field.
         */
        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
