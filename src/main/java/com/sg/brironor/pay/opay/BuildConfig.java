package com.sg.brironor.pay.opay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sg.brironor.pay.opay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tengxunyingyongbao";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from default config.
  public static final String OPAY_GAMEID = "100087";
  public static final String opay = "10011166,10011166,10011166,10011167,001,0,0,0,0,0,0,0,10011165,10011166,10011167,10011167,10011165,10011166";
}
