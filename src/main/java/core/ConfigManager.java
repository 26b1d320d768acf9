package core;

import appcontext.AppContext;

import prefs.PrefStore;

/**
 * The remote config as the TaiChi helpers read it: the running app's one config.ConfigManager
 * under this name, in the application's context. The custom URLs of the analytics config and
 * event servers are settings in the "dev_settings" preferences (empty: the built-in ones).
 */
public class ConfigManager extends config.ConfigManager {
    private static final String DEV_SETTINGS = "dev_settings";

    private ConfigManager() {
        super(AppContext.get());
    }

    public static ConfigManager getInstance() {
        return new ConfigManager();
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
