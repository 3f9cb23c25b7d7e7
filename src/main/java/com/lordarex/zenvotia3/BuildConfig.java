package com.lordarex.zenvotia3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lordarex.zenvotia";
  public static final String FLAVOR = "5mjProduction";
  public static final int VERSION_CODE = 104994116;
  public static final String VERSION_NAME = "4.1.16";
  public static final String FLAVOR_product = "5mj";
  public static final String FLAVOR_variant = "production";
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final long BUILD_TIME = 1744280685286L;
  public static final String BUILD_TYPE = "release";
  public static final String REVENUECAT_API_KEY = "YOUR_REVENUECAT_API_KEY";
}
