package com.my.city.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.civicapps.readingpa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "2024.5.5";
  public static final String APP_VERSION = "2024.003";
  public static final String cityID = "605554c98523dd0c01aa562f928eb9bc";
  public static final String VCOUNTLY_ID = "YOUR_COUNTLY_APP_KEY";
  public static final String VFLURRY_ID = "VFLURRY_ID";
  public static final String containerAppId = "";
  public static final boolean isPreview = false;
  public static final boolean isWhiteApps = false;
  public static final boolean isPreviewApp = false;
  public static final boolean isCIVIC_CITY_APP = false;
  public static final boolean isCIVIC_LIVE_APP = false;
  public static final boolean isWhiteLable = false;
}
