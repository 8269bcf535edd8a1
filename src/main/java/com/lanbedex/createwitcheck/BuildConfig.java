package com.lanbedex.createwitcheck;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.lanbedex.createwitcheck";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 151;

  public static final String VERSION_NAME = "1.5.1";
}
