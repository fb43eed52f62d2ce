// Stand-in for the sign-in service SDK (not served): keeps the application context and settings.
package com.tallavik.android.auth;

import android.content.Context;

import com.tallavik.android.auth.base.BaseAuthConfig;

public class AuthCore {
    private static Context context;
    private static BaseAuthConfig config;

    public static void init(Context app, BaseAuthConfig authConfig) {
        context = app.getApplicationContext();
        config = authConfig;
    }

    public static Context getContext() {
        return context;
    }
}
