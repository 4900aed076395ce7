package com.sellalin.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sellalin.user";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20220823;
  public static final String VERSION_NAME = "4.8.3";
}
