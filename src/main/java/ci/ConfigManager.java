package ci;

import android.content.Context;

import org.json.JSONObject;

/**
 * The remote-config manager as the ad configs read it; hands on to config.ConfigManager.
 */
public class ConfigManager {
    private final config.ConfigManager manager;

    private ConfigManager(config.ConfigManager manager) {
        this.manager = manager;
    }

    public static ConfigManager of(Context context) {
        return new ConfigManager(config.ConfigManager.getInstance(context));
    }

    public static ConfigManager getInstance(Context context) {
        return of(context);
    }

    public <T> T get(Class<T> cls) {
        return manager.getConfig(cls);
    }

    public <T> T getConfig(Class<T> cls) {
        return manager.getConfig(cls);
    }

    public JSONObject getConfig(String key) {
        return manager.getConfig(key);
    }

    public void register(String key, Class<?> cls) {
        manager.register(key, cls);
    }

    /** Names a key whose value is read as it is. */
    public void load(String key) {
        manager.registerKey(key);
    }
}
