package ru.draroza.data;

public final class BuildConfig {
    public static final String BASE_API_URL = "https://backend.example/api/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.draroza.data";
    public static final String OK_API_URL = "https://api.ok.ru/api/";
    public static final String VK_API_URL = "https://api.vk.com/method/";
}
