package talratia.radefffactory;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "santasemulti.radefffactory";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3007;
  public static final String VERSION_NAME = "11.0";
}
