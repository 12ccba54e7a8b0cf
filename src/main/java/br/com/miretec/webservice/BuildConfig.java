package br.com.miretec.webservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.miretec.webservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from the variant
  public static final String RAPIDDO_ANALYTICS_URL = "https://analytics.sdk-host.example/v1/client/";
  public static final String RAPIDDO_URL = "https://sdk-host.example/v1/client/";
}
