package com.gartelor.android_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gartelor.android_app.free";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "free";
  public static final int VERSION_CODE = 1303;
  public static final String VERSION_NAME = "1.3.9";
  public static final boolean IS_DEV = false;
  public static final boolean SHOW_ADS = true;
  public static final String VERSION_BASE = "1.3.9";
}
