package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltanor.android.dealsv2.model.GiveawayModel;
import com.daltanor.android.dealsv2.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel of giveaways: one page a giveaway's image.
 */
public class GiveawayKanner extends ViewPager {
    private final List<GiveawayModel> giveaways = new ArrayList<>();

    public GiveawayKanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<GiveawayModel> list) {
        giveaways.clear();
        giveaways.addAll(list);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return giveaways.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setContentDescription(giveaways.get(position).getName());
                ImageUtils.loadImage(imageView, giveaways.get(position).getImgUrl());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
