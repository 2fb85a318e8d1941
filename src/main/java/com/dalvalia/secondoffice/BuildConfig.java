package com.dalvalia.secondoffice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvalia.secondoffice";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "8.9.0";
}
