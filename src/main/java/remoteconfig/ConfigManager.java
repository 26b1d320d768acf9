package remoteconfig;

import android.content.Context;

import org.json.JSONObject;

/**
 * The remote-config manager as the shortcut and pop-up screens read it; hands on to
 * config.ConfigManager.
 */
public class ConfigManager {
    private final config.ConfigManager manager;

    private ConfigManager(config.ConfigManager manager) {
        this.manager = manager;
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(config.ConfigManager.getInstance(context));
    }

    public <T> T getConfig(Class<T> cls) {
        return manager.getConfig(cls);
    }

    public JSONObject getConfig(String key) {
        return manager.getConfig(key);
    }
}
