package configcenter;

import android.content.Context;

import org.json.JSONObject;

/**
 * The remote-config manager as the clean and accelerator configs use it; hands on to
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

    public void registerConfig(String key, Class<?> cls) {
        manager.register(key, cls);
    }

    public <T> T getConfig(Class<T> cls) {
        return manager.getConfig(cls);
    }

    public JSONObject getConfigJson(String key) {
        return manager.getConfigJson(key);
    }
}
