package com.elbebex.taichi;

/**
 * Stand-in for the TaiChi A/B-test SDK, which gets the device's experiment groups from its server.
 * No group is assigned here: each key reads its default, unless the remote config sets
 * "taichi_<key>" (read by app.util.TaiChiUtil).
 */
public class TaiChiApi {

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
