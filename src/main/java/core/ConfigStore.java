package core;

import android.text.TextUtils;

import appcontext.AppContext;

import config.ConfigManager;

/**
 * The remote config's plain values under the name core.ConfigStore; they are config.ConfigManager's.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The key's value, or def when the config has none. */
    public String getString(String key, String def) {
        String value = ConfigManager.getInstance(AppContext.get()).getString(key);
        return TextUtils.isEmpty(value) ? def : value;
    }
}
