package appcore;

import appcontext.AppContext;

/**
 * The remote config as the VIP payment reads it; hands on to config.ConfigManager.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        return config.ConfigManager.getInstance(AppContext.get()).getString(key, def);
    }
}
