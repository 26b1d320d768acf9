package com.elbebex.core.config;

import config.ConfigReader;

/**
 * The app's theme from the "app_theme" config: "theme" red (festive) or grey (mourning);
 * anything else is the normal theme.
 */
public class ThemeConfig {
    private static final String KEY = "app_theme";
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    /** The red theme is on. */
    public boolean isRedTheme() {
        return "red".equals(ConfigReader.getString(KEY, "theme", ""));
    }

    /** The grey theme is on. */
    public boolean isGreyTheme() {
        return "grey".equals(ConfigReader.getString(KEY, "theme", ""));
    }
}
