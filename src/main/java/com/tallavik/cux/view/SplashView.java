/*
 * Splash screen contract supplying the Intent of the activity to land on.
 */
package com.tallavik.cux.view;

import android.content.Intent;

public interface SplashView {
    Intent getLandingActivityIntent();
}
