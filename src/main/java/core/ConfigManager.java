package core;

import appcontext.AppContext;

/**
 * The remote config as the TaiChi helpers read it; hands on to config.ConfigManager.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return android.text.TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getString(String key) {
        return config.ConfigManager.getInstance(AppContext.get()).getString(key);
    }
}
