package com.elbebex.core.config;

import config.ConfigReader;

/**
 * The app's theme from the "app_theme" config: "theme" red (festive, k) or grey (mourning, j);
 * anything else is the normal theme.
 */
public class ThemeConfig {
    private static final String KEY = "app_theme";
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig g() {
        return INSTANCE;
    }

    /** The red theme is on. */
    public boolean k() {
        return "red".equals(ConfigReader.getString(KEY, "theme", ""));
    }

    /** The grey theme is on. */
    public boolean j() {
        return "grey".equals(ConfigReader.getString(KEY, "theme", ""));
    }
}
