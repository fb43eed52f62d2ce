/*
 * ViewDragHelper runs the drag: intercepted and touch events feed it, DragCallback decides
 * capture, limits and the release outcome, and computeScroll steps the spring-back. The Callback
 * gets onPullStart on capture and onPull on each move, then cancel or complete on release.
 */
package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Pull the content down to close the screen. Pulling starts only while the content is expanded
 * (its app bar fully open); a pull past a quarter of the height completes, a shorter one springs
 * back.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final ViewDragHelper dragger;
    private Callback callback;
    /**
     * While false, touches pass to the children and no drag can start.
     */
    private boolean expand = true;

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1/8 makes the helper need a longer move before it treats a touch as a
        // drag.
        dragger = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return expand && dragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragger.processTouchEvent(event);
        // Claims every event that reaches it, so the helper sees the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return expand;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Dragging goes downward only: the child can't rise above its resting top, and
            // horizontally it stays at 0.
            return Math.max(0, top);
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getHeight();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (callback != null) {
                callback.onPullStart();
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (callback != null && getHeight() > 0) {
                // For example, top 500 in a 2000-pixel layout gives 0.25; the height check avoids
                // dividing by zero before layout.
                callback.onPull((float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // The threshold uses integer division: with height 2000, a release at top 501
            // completes and one at 500 springs back. On completion the child stays where it was
            // released.
            if (releasedChild.getTop() > getHeight() / 4) {
                if (callback != null) {
                    callback.onPullComplete();
                }
            } else {
                if (callback != null) {
                    callback.onPullCancel();
                }
                // Animates back to the origin; invalidate starts the computeScroll loop that moves
                // it.
                dragger.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }
}
