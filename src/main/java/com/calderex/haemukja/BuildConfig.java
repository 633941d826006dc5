package com.calderex.haemukja;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_REPORT = false;
  public static final boolean GLOBAL_LANGUAGE = true;
  public static final String APPLICATION_ID = "com.calderex.haemukja";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 30700;
  public static final String VERSION_NAME = "3.0.7.0";
  public static final String BUILD_TIME = "2020-07-08T05:58Z";
  public static final String GIT_SHA = "04459b87";
}
