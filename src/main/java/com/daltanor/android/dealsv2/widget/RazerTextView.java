/*
 * Adds nothing to AppCompatTextView; its only constructor takes the context and attributes that
 * layout inflation passes.
 */
package com.daltanor.android.dealsv2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The older item layouts' price text.
 */
public class RazerTextView extends AppCompatTextView {
    public RazerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
