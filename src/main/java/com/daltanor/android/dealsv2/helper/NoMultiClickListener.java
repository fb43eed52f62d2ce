package com.daltanor.android.dealsv2.helper;

import android.util.SparseArray;
import android.view.View;

/**
 * Click listener that drops repeat clicks on the same view ID that arrive within
 * MIN_CLICK_DELAY_TIME.
 */
public abstract class NoMultiClickListener implements View.OnClickListener {
    private SparseArray<Long> lastClickViewArray;

    // Minimum delay time between two corresponding click events of a view, unit is millisecond.
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public NoMultiClickListener() {
        this.lastClickViewArray = new SparseArray<>();
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();

        // An unseen ID defaults to -1, which always exceeds the delay, so the first click passes.
        // Views that share an ID share one timer.
        long lastClickTime = lastClickViewArray.get(view.getId(), -1L);

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickViewArray.put(view.getId(), currentTime);

            // Only clicks outside the delay window of the same view are handled.
            onNoMultiClick(view);
        }
    }

    public abstract void onNoMultiClick(View view);
}
