/*
 * Turns a span of milliseconds into the view's text and drives that text from a platform
 * CountDownTimer that ticks once a second.
 */
package com.daltanor.android.dealsv2.widget.CountdownView;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The time left as HH:MM:SS: updateShow shows it once, start counts it down each second to zero.
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        // Cancelling the earlier timer stops two countdowns from writing the text in turn.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
            }
        }.start();
    }

    public void updateShow(long millis) {
        // Integer division drops part-seconds and max clamps negatives to zero. For example,
        // 3,725,999 ms gives 3725 s, shown as 01:02:05. Hours are not wrapped, so 100 hours shows
        // as 100:00:00.
        long seconds = Math.max(0, millis / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
