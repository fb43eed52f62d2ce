/*
 * Inflates a layout holding a pager and a title text, then keeps the title in step with the shown
 * feature through a page-change listener. setData replaces the feature list and the adapter. Each
 * page loads its feature's image and, when tapped, hands that feature to open, which picks the
 * screen by type.
 */
package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltanor.android.dealsv2.model.Feature2Model;
import com.daltanor.android.dealsv2.model.FeatureModel;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel of feature games. A tap opens what the feature names: its web address (type 1),
 * a game's detail (types 2 and 3) or a category (type 4).
 */
public class Kanner extends FrameLayout {
    private static final int TYPE_URL = 1;
    /**
     * Any type other than these two, unknown ones included, opens a game detail.
     */
    private static final int TYPE_CATEGORY = 4;

    private final ViewPager viewPager;
    private final TextView tvTitle;
    private final List<FeatureModel.FeatureBean> features = new ArrayList<>();

    public Kanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_kanner, this);
        viewPager = findViewById(R.id.viewpager_kanner);
        tvTitle = findViewById(R.id.tv_kanner_title);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(features.get(position).getFeatureTitle());
            }
        });
    }

    public void setData(Feature2Model feature2Model) {
        features.clear();
        features.addAll(feature2Model.getItems());
        viewPager.setAdapter(new KannerAdapter());
        // The page listener sets the title only on later page changes, so the first page's title
        // is set here; an empty list leaves the previous title showing.
        if (!features.isEmpty()) {
            tvTitle.setText(features.get(0).getFeatureTitle());
        }
    }

    private void open(FeatureModel.FeatureBean feature) {
        Context context = getContext();
        if (feature.getFeatureType() == TYPE_URL) {
            IntentUtil.goToWebViewString(context, feature.getFeatureTitle(), feature.getFeatureGameUrl(), 0);
        } else if (feature.getFeatureType() == TYPE_CATEGORY) {
            // A category feature is opened with the category's ID and getTitle, unlike the web
            // branch and the page title, which use getFeatureTitle.
            context.startActivity(IntentUtil.getCategoryIntent(context, feature.getCategory().getCategoryId(), feature.getTitle()));
        } else {
            context.startActivity(IntentUtil.getGameDetailIntent(context, feature.getFeatureItemId()));
        }
    }

    private class KannerAdapter extends ImagePagerAdapter {
        @Override
        public int getCount() {
            return features.size();
        }

        @Override
        protected void show(ImageView imageView, int position) {
            final FeatureModel.FeatureBean feature = features.get(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription(feature.getFeatureTitle());
            ImageUtils.loadImage(imageView, feature.getFeatureImageUrl());
            // The listener holds the feature read when the page was made, so a tap opens that
            // feature even if the list has since been replaced.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(feature);
                }
            });
        }
    }
}
