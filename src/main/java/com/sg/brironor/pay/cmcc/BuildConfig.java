package com.sg.brironor.pay.cmcc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.pay.cmcc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tengxunyingyongbao";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from default config.
  public static final String cmcc = "001,002,003,004,005,006,007,0,0,0,0,0,008,0,0,009,010,0,011,0,0,012,013,014,015,016,017,018,019,020";
}
