package app.config;

import android.content.Context;

import org.json.JSONObject;

/**
 * The remote config as the tool config reads it; hands on to config.ConfigManager.
 */
public class ConfigManager {
    private final config.ConfigManager manager;

    private ConfigManager(config.ConfigManager manager) {
        this.manager = manager;
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(config.ConfigManager.getInstance(context));
    }

    public JSONObject getConfig(String key) {
        return manager.getConfig(key);
    }
}
