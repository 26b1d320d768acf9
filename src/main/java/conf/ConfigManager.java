package conf;

import android.content.Context;

/**
 * The remote-config manager as the ad-hook configs read it; hands on to config.ConfigManager.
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
}
