/*
 * An AppCompatButton with no behaviour of its own; its single constructor takes the context and
 * attributes, as layout inflation does.
 */
package com.tallavik.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The library's accented button.
 */
public class CuxV2AccentedButton extends AppCompatButton {
    public CuxV2AccentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
