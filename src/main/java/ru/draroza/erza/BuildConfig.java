package ru.draroza.erza;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.draroza.erza";

  public static final String BUILD_TYPE = "release";

  public static final String FILE_PROVIDER_AUTHORITIES = "ru.draroza.erza";

  public static final int VERSION_CODE = 148;

  public static final String VERSION_NAME = "10.3";
}
