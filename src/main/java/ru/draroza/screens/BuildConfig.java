package ru.draroza.screens;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ru.draroza.screens";

  public static final String BUILD_TYPE = "release";

  public static final String CURRENT_VERSION = "10.3";
}
