package com.pelnolin.week;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelnolin.week";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.5.2";
  public static final int VERSION_CODE = 9;
  public static final String BUILD_TIME_UTC = "2026-10-22T00:27:14Z";
}
