package core;

import appcontext.AppContext;

import prefs.PrefStore;

/**
 * The remote config as the TaiChi helpers read it; hands on to config.ConfigManager. The custom
 * URLs of the analytics config and event servers are settings in the "dev_settings" preferences
 * (empty: the built-in ones).
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final String DEV_SETTINGS = "dev_settings";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return config.ConfigManager.getInstance(AppContext.get()).getString(key);
    }

    public String getString(String key, String def) {
        return config.ConfigManager.getInstance(AppContext.get()).getString(key, def);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public static String getCustomConfigUrl() {
        return PrefStore.getString(DEV_SETTINGS, "custom_config_url", "");
    }

    public static String getCustomDcUrl() {
        return PrefStore.getString(DEV_SETTINGS, "custom_dc_url", "");
    }
}
