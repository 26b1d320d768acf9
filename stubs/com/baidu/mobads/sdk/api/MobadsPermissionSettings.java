package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads SDK's permission settings (an ad service, not rebuilt).
 */
public class MobadsPermissionSettings {
    private static boolean readDeviceId;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }
}
