/*
 * Shows the COVERART extra's strings in a ViewPager, one fitted image per page, and opens on the
 * page in the POSITION extra, or 0 when it is absent.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltanor.android.dealsv2.base.FullscreenActivity;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.widget.ImagePagerAdapter;
import com.tallavik.cortex.dealsv2.R;

import java.util.List;

/**
 * A game's screenshots (COVERART), swiped through from the one at POSITION.
 */
public class ImageViewPagerActivity extends FullscreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);
        // The adapter below captures this list, so getCount and show read the same one. The extra
        // must be present, because getCount calls size on it.
        final List<String> images = getIntent().getStringArrayListExtra("COVERART");
        ViewPager viewPager = findViewById(R.id.viewpager_image);
        viewPager.setAdapter(new ImagePagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            protected void show(ImageView imageView, int position) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The same string is both loaded and used as the content description.
                imageView.setContentDescription(images.get(position));
                ImageUtils.loadImage(imageView, images.get(position));
            }
        });
        // This runs after setAdapter because ViewPager selects a page only once it has pages. For
        // example, POSITION 2 with five images opens on the third.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
    }
}
