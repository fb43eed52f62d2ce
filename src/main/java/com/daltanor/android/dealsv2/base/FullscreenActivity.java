/*
 * Applies R.style.FullScreen over the inherited theme; the true flag lets its attributes replace
 * those already set.
 */
package com.daltanor.android.dealsv2.base;

import android.content.res.Resources;

import com.tallavik.cortex.dealsv2.R;

public abstract class FullscreenActivity extends AppBaseActivity {

    @Override
    public Resources.Theme getTheme(){
        Resources.Theme theme = super.getTheme();
        theme.applyStyle(R.style.FullScreen, true);

        return theme;
    }
}
