package configs;

import android.content.Context;

/**
 * The remote-config manager as the game-list config reads it; hands on to config.ConfigManager.
 */
public class ConfigManager {
    private final config.ConfigManager manager;

    private ConfigManager(config.ConfigManager manager) {
        this.manager = manager;
    }

    public static ConfigManager get(Context context) {
        return new ConfigManager(config.ConfigManager.getInstance(context));
    }

    public <T> T load(Class<T> cls) {
        return manager.getConfig(cls);
    }
}
