/*
 * Holds the sign-in flow's settings, which are filled only through Builder because every field is
 * private and has no setter. Four fields have getters here: app name, app logo, guest flag and
 * landing page.
 */
package com.tallavik.android.ui.base;

import android.content.Context;
import android.content.Intent;

/**
 * How the sign-in flow looks and where it leads: the app's name and logo, the splash, the
 * background video, whether guests may go on, and the landing page.
 */
public class UiConfig {
    private int appName;
    private int appLogo;
    private boolean darkTheme;
    private int splashLogo;
    private long splashDuration;
    private String bgVideoUri;
    private boolean bgVideoLoop;
    private boolean enableGuest;
    private boolean goInDirectlyWhenGuest;
    private Intent landingPage;

    public int getAppName() {
        return appName;
    }

    public int getAppLogo() {
        return appLogo;
    }

    public boolean isEnableGuest() {
        return enableGuest;
    }

    /**
     * Null when setLandingPage was never called.
     */
    public Intent getLandingPage() {
        return landingPage;
    }

    /**
     * Each setter writes into a single UiConfig and returns the builder, so calls chain.
     */
    public static class Builder {
        private final UiConfig config = new UiConfig();

        /**
         * The context is not kept.
         */
        public Builder(Context context) {
        }

        public Builder setAppInfo(int name, int logo) {
            config.appName = name;
            config.appLogo = logo;
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            config.darkTheme = darkTheme;
            return this;
        }

        public Builder setSplashInfo(int logo, long duration) {
            config.splashLogo = logo;
            config.splashDuration = duration;
            return this;
        }

        /**
         * The string is stored as given, with a flag saying whether the video loops.
         */
        public Builder setBgVideoRawResource(String uri, boolean loop) {
            config.bgVideoUri = uri;
            config.bgVideoLoop = loop;
            return this;
        }

        public Builder setEnableGuest(boolean enableGuest) {
            config.enableGuest = enableGuest;
            return this;
        }

        public Builder setGoInDirectlyWhenGuest(boolean goInDirectly) {
            config.goInDirectlyWhenGuest = goInDirectly;
            return this;
        }

        public Builder setLandingPage(Intent landingPage) {
            config.landingPage = landingPage;
            return this;
        }

        /**
         * Returns the same object each time, so setters called after build change configs already
         * handed out.
         */
        public UiConfig build() {
            return config;
        }
    }
}
