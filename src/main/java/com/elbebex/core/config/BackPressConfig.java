package com.elbebex.core.config;

import config.ConfigReader;

/**
 * The "back_press" config: how many times a day the home page may show its defragmentation retain
 * dialog when the user backs out ("fragment_day_limit", 1 by default).
 */
public class BackPressConfig {
    private static final String KEY = "back_press";
    public int fragmentDayLimit;

    public static BackPressConfig getConfig() {
        BackPressConfig config = new BackPressConfig();
        config.fragmentDayLimit = ConfigReader.getInt(KEY, "fragment_day_limit", 1);
        return config;
    }
}
