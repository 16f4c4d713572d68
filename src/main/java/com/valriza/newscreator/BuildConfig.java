package com.valriza.newscreator;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valriza.newscreator";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 220514;
    public static final String VERSION_NAME = "4.6";
}
