package com.daltanor.android.dealsv2.util;

import android.view.MotionEvent;

/**
 * The whole MotionEvent is passed rather than just a point. Callers read the coordinates and the
 * action from the event.
 */
public interface OnActivityTouchListener {
    /**
     * Fires on any {@link Activity} level Touch event and passes in the {@link MotionEvent} that triggers the touch.
     * @param event the {@link MotionEvent} that triggers touch on any part of the {@link Activity}
     */
    void getTouchCoordinates(MotionEvent event);
}
