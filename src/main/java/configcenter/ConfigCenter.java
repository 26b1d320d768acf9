package configcenter;

import android.content.Context;

/**
 * The remote-config manager as the video-task config reads it; hands on to config.ConfigManager.
 */
public class ConfigCenter {
    private final config.ConfigManager manager;

    private ConfigCenter(config.ConfigManager manager) {
        this.manager = manager;
    }

    public static ConfigCenter getInstance(Context context) {
        return new ConfigCenter(config.ConfigManager.getInstance(context));
    }

    public <T> T getConfig(Class<T> cls) {
        return manager.getConfig(cls);
    }
}
