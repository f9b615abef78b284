package com.misara.driving.test;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.misara.driving.test";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "0865958964b8c8e302b464e7253de9604";
  public static final String UTSVersion = "39464642313346";
  public static final int VERSION_CODE = 168;
  public static final String VERSION_NAME = "1.2.6";
}
