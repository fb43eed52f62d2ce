/*
 * Shows a promotion list from one PromotionModel, one row per entry of its items. Each row shows
 * the entry's title and image, and a tap opens a web view with the entry's title and target URL.
 * The context must be an Activity, since the tap handler casts it.
 */
package com.daltanor.android.dealsv2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.android.dealsv2.model.PromotionModel;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

/**
 * Items are cast to PromotionModel.ItemsBean on read, so the model's item list must only hold that
 * type.
 */
public class PromotionAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private PromotionModel mPromotionModel;

    public PromotionAdapter(Context context, PromotionModel promotionModel) {
        this.mContext=context;
        this.mPromotionModel=promotionModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.view_promotion_list_item,parent,false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final so the click listener opens the entry that was bound to this row.
        final PromotionModel.ItemsBean mPromotionItemsBean= (PromotionModel.ItemsBean) mPromotionModel.getItems().get(position);
        PromotionViewHolder promotionViewHolder= (PromotionViewHolder) holder;
        promotionViewHolder.textTitle.setText(((PromotionModel.ItemsBean) mPromotionModel.getItems().get(position)).getTitle());

        ImageUtils.loadImage(promotionViewHolder.imageMain,((PromotionModel.ItemsBean) mPromotionModel.getItems().get(position)).getImageUrl());

        promotionViewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing 1 is passed through to IntentUtil.goToWebViewString unchanged.
                IntentUtil.goToWebViewString((Activity) mContext,mPromotionItemsBean.getTitle(),mPromotionItemsBean.getTargetUrl(),1);

            }
        });

        // Only the first row hides its shadow view; every other row shows it. Both branches set
        // it, so a recycled holder shows the right state.
        if (position==0)
            promotionViewHolder.viewShadow.setVisibility(View.GONE);
        else
            promotionViewHolder.viewShadow.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // A null model gives an empty list instead of a failure when the RecyclerView asks for the
        // count.
        if (mPromotionModel!=null)
            return mPromotionModel.getItems().size();
        else
         return 0;
    }

    /**
     * Finds its views with findViewById instead of annotations. A missing id leaves that field
     * null and fails only when binding uses it.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder{
        private TextView textTitle;
        private ImageView imageMain;
        private View viewShadow;
        private LinearLayout layoutAll;
        public PromotionViewHolder(View itemView) {
            super(itemView);
            textTitle=itemView.findViewById(R.id.tv_promotion_item_title);
            imageMain=itemView.findViewById(R.id.image_promotion_list_item);
            layoutAll=itemView.findViewById(R.id.layout_promotion_all);
            viewShadow=itemView.findViewById(R.id.view_promotion_shadow);
        }
    }
}
