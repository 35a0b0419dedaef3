package com.evvetec.constellation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evvetec.constellation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "formal";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.2";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String REWARD_SLOT_ID = "YOUR_REWARD_SLOT_ID";
}
