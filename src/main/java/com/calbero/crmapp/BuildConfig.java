package com.calbero.crmapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calbero.crmapp.release";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "calbero";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.1.2.214873";
  public static final boolean TINKER_ENABLE = true;
}
