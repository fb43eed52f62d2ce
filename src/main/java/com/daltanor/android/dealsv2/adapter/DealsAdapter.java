/*
 * Shows one row per platform offer for a game in a RecyclerView, each with its prices, platform
 * icon and name, an optional DRM label and an optional extra link icon. onCreateViewHolder
 * inflates a row and wraps it in DealsViewHolder, whose fields ButterKnife fills. onBindViewHolder
 * then reads the offer at that position and writes it into those views, with tapping the row or
 * the extra icon opening a URL from the offer. The shared list held by the adapter drives both the
 * row count and the data for each position.
 */
package com.daltanor.android.dealsv2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.android.dealsv2.model.GameDetailModel;
import com.daltanor.android.dealsv2.util.GameItemUtil;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<GameDetailModel.DistributorGameListBean> mPlatformList = new ArrayList<>();

    public DealsAdapter(Context context, List<GameDetailModel.DistributorGameListBean> list, String mGameID) {
        this.mContext = context;
        // The caller's list is held by reference, so the rows follow that list; the default empty
        // list set on the field is replaced here.
        this.mPlatformList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row out of the parent, since RecyclerView attaches it
        // itself while the parent still supplies layout params.
        return new DealsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ui_details_deals_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid because onCreateViewHolder only ever creates DealsViewHolder.
        DealsViewHolder dealsViewHolder = (DealsViewHolder) holder;
        final GameDetailModel.DistributorGameListBean mDistributorGameListBean = mPlatformList.get(position);

        GameItemUtil.showPrice(mContext, dealsViewHolder.textOriginalPrice, dealsViewHolder.textBestPrice, dealsViewHolder.layoutDiscount, dealsViewHolder.textDiscount, dealsViewHolder.tvCommonPre,
                mDistributorGameListBean.getOriginalPrice(), mDistributorGameListBean.getBestPrice(), mDistributorGameListBean.getDiscount(), mDistributorGameListBean.getUnreleased());

        ImageUtils.loadImageWithRoundPlaceHolder(dealsViewHolder.imagePlatform, mDistributorGameListBean.getPlatformIcon());

        // A new listener is set on every bind, so a recycled row opens the buy URL of the offer it
        // now shows.
        dealsViewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(GameItemUtil.getUriIntent(mContext, mDistributorGameListBean.getBuyUrl()));
            }
        });
        dealsViewHolder.tvPlatform.setText(mDistributorGameListBean.getPlatformName());

        // Visibility is set in both branches, since recycled rows would otherwise keep a DRM label
        // from an earlier offer.
        if (!TextUtils.isEmpty(mDistributorGameListBean.getDRM())) {
            dealsViewHolder.tvDRM.setText(String.format(mContext.getString(R.string.label_detail_drm), mDistributorGameListBean.getDRM()));
            dealsViewHolder.tvDRM.setVisibility(View.VISIBLE);
        } else
            dealsViewHolder.tvDRM.setVisibility(View.GONE);

        // When the URL is empty the icon is only hidden; its old listener stays but cannot be
        // tapped while the icon is gone.
        if (!TextUtils.isEmpty(mDistributorGameListBean.getZgoldPlatformUrl())) {
            dealsViewHolder.imgZGold.setVisibility(View.VISIBLE);
            dealsViewHolder.imgZGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(GameItemUtil.getUriIntent(mContext, mDistributorGameListBean.getZgoldPlatformUrl()));
                }
            });
        } else dealsViewHolder.imgZGold.setVisibility(View.GONE);

        // Only the last row shows the shadow view: with 3 offers, position 2 shows it and
        // positions 0 and 1 hide it.
        if (position == mPlatformList.size() - 1)
            dealsViewHolder.viewShaddowDeals.setVisibility(View.VISIBLE);
        else
            dealsViewHolder.viewShaddowDeals.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mPlatformList.size();
    }

    public static class DealsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewShadowDeals)
        View viewShaddowDeals;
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
        @BindView(R.id.tv_common_item_drm)
        TextView tvDRM;
        @BindView(R.id.image_deals_zgold)
        ImageView imgZGold;

        /**
         * Not annotated, so it is looked up by hand in the constructor rather than filled by
         * ButterKnife.
         */
        RelativeLayout layoutAll;

        DealsViewHolder(View item) {
            super(item);
            // Fills every @BindView field above from the row view; a missing id throws here,
            // before layoutAll is looked up.
            ButterKnife.bind(this, item);
            layoutAll = item.findViewById(R.id.layout_deals_item_all);
        }
    }
}
