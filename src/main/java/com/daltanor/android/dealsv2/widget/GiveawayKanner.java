/*
 * Shows one page per giveaway, each an image view filled with the giveaway's picture and described
 * by its name. setData copies the given list into the field and installs a new adapter, so each
 * call rebuilds every page.
 */
package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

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
        // The list must be non-null, and because it is copied, later changes to the caller's list
        // don't reach the pager.
        giveaways.addAll(list);
        setAdapter(new ImagePagerAdapter() {
            @Override
            public int getCount() {
                return giveaways.size();
            }

            @Override
            protected void show(ImageView imageView, int position) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setContentDescription(giveaways.get(position).getName());
                ImageUtils.loadImage(imageView, giveaways.get(position).getImgUrl());
            }
        });
    }
}
