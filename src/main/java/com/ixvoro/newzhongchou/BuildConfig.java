package com.ixvoro.newzhongchou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixvoro.newzhongchou";
  public static final String BUILD_TYPE = "release";
  public static final String HOST = "http://app-host.example";
  public static final String WEIXIN_APP_ID = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.9.3";
}
