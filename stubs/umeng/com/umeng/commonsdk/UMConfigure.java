package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): it records that it was
 * set up and sends nothing.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static boolean preInitialized;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    /**
     * Every argument is ignored and only the flag isInit reads is set; Umeng's SDK starts up here
     * with the given app key and channel.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
