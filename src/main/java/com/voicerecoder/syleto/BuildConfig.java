package com.voicerecoder.syleto;

/** The build constants the Android Gradle plugin generates; this Maven build has no generator. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.voicerecoder.syleto";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    private BuildConfig() {
    }
}
