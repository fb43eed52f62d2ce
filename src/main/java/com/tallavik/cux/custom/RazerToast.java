/*
 * Makes one Toast when constructed, and each show() shows that same text and duration again.
 */
package com.tallavik.cux.custom;

import android.content.Context;
import android.widget.Toast;

/**
 * The library's toast.
 */
public class RazerToast {
    private final Toast mToast;

    public RazerToast(Context context, String text, int duration) {
        mToast = Toast.makeText(context, text, duration);
    }

    public void show() {
        mToast.show();
    }
}
