package com.tallavik.android.ui;

import android.content.Context;

import com.tallavik.android.ui.base.UiConfig;

/**
 * The sign-in screens' settings for this app: its profile and account screens, and the look and
 * landing page of the sign-in flow.
 */
public class UiCore {
    private static Class<?> sProfileActivity;
    private static Class<?> sAccountActivity;
    private static UiConfig sConfig;

    public static void init(Context context, Class<?> profileActivity, Class<?> accountActivity) {
        sProfileActivity = profileActivity;
        sAccountActivity = accountActivity;
    }

    public static void setConfig(Context context, UiConfig config) {
        sConfig = config;
    }

    public static UiConfig getConfig() {
        return sConfig;
    }

    public static Class<?> getProfileActivity() {
        return sProfileActivity;
    }
}
