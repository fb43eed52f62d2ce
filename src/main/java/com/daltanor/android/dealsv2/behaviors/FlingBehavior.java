/*
 * App bar behavior that lines up fling direction with the last scroll and limits flings when the
 * list is far from the top. onNestedPreScroll records the sign of the latest dy in isPositive.
 * onNestedFling then flips velocityY to match that sign, so the pre-scroll must come before the
 * fling. For a RecyclerView with negative velocity, the fling is marked consumed when the first
 * visible child is past the threshold.
 */
package com.daltanor.android.dealsv2.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * An adapter position. Upward flings count as consumed only when the first visible item is
     * beyond it.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // If the velocity's sign disagrees with the last pre-scroll it is negated. For example,
        // velocityY 500 after dy -10 becomes -500.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final int firstChildPosition = recyclerView.getChildAdapterPosition(recyclerView
                    .getChildAt(0));
            // If the first visible adapter position is 5, then 5 > 3 and consumed is true; at
            // position 2 it is false. Either way the result goes to the superclass.
            consumed = firstChildPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = (dy > 0);
    }
}
