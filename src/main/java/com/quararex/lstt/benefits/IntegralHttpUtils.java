package com.quararex.lstt.benefits;

import prefs.PrefStore;

/**
 * Where the benefit server is: the "benefit_url" setting of the "server_hosts" preferences, else
 * the server's own host.
 */
public class IntegralHttpUtils {
    public static final String SETTINGS = "server_hosts";
    public static final String KEY_URL = "benefit_url";
    public static final String DEFAULT_URL = "https://benefit.example/wz/api";

    public static String getUrl() {
        return PrefStore.getString(SETTINGS, KEY_URL, DEFAULT_URL);
    }
}
