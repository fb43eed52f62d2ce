package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tallavik.cux.custom.RoundedImageView;

/**
 * A round avatar: the sign-in library's rounded image under the app's name.
 */
public class CircleImageView extends RoundedImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
