package com.elbebex.taichi;

/**
 * Stand-in for the TaiChi A/B-test SDK, which gets the device's experiment groups from its server.
 * No group is assigned here: each key reads its default, unless the remote config sets
 * "taichi_<key>" (read by app.util.TaiChiUtil); the experiment, group, bucket and config version
 * are 0, none.
 */
public class TaiChiApi {

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public static long getBucketID() {
        return 0L;
    }

    public static long getExpID() {
        return 0L;
    }

    public static long getGroupID() {
        return 0L;
    }

    public static long getConfigVersion() {
        return 0L;
    }
}
