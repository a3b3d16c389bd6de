package com.sg.ixvotia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.sg.ixvotia.tencent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tengxunyingyongbao";
  public static final int VERSION_CODE = 301;
  public static final String VERSION_NAME = "3.0.1";
}
