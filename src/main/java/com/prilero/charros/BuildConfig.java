package com.prilero.charros;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.prilero.charros";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 118;
    public static final String VERSION_NAME = "5.4.8";
}
