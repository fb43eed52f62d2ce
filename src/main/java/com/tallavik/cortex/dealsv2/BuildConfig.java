package com.tallavik.cortex.dealsv2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tallavik.cortex.dealsv2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "2.8.34";
  public static final String AD_APPLICATION_ID = "YOUR_AD_APPLICATION_ID";
  public static final String AD_BANNER_ID = "YOUR_AD_BANNER_ID";
  public static final String FACEBOOK_ID_SSI = "YOUR_FACEBOOK_APP_ID";
  public static final String GOOGLE_ID_SSI = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
  public static final String TWITCH_ID_SSI = "YOUR_TWITCH_CLIENT_ID";
}
