package com.daltanor.android.dealsv2.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * The on and off states of the detail screen's buttons: a coloured circle grows behind the icon
 * when a state is set and shrinks away when it is cleared.
 */
public class AnimationUtil {
    private static final long DURATION = 200;

    public static void fadeOutView(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }

    private static void expand(View bg, ImageView icon) {
        bg.setVisibility(View.VISIBLE);
        bg.setScaleX(0f);
        bg.setScaleY(0f);
        bg.animate().scaleX(1f).scaleY(1f).setDuration(DURATION);
        icon.setSelected(true);
    }

    private static void shrink(final View bg, ImageView icon) {
        bg.animate().scaleX(0f).scaleY(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                bg.setVisibility(View.INVISIBLE);
            }
        });
        icon.setSelected(false);
    }

    public static void showGreenExpand(Context context, View bg, ImageView icon) {
        expand(bg, icon);
    }

    public static void showGreenShrink(Context context, View bg, ImageView icon) {
        shrink(bg, icon);
    }

    public static void showOrangeExpand(Context context, View container, View bg, ImageView icon) {
        expand(bg, icon);
    }

    public static void showOrangeShrink(Context context, View bg, ImageView icon) {
        shrink(bg, icon);
    }
}
