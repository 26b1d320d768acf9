package configs;

import android.content.Context;

/**
 * The remote-config manager as the game-list config reads it: the running app's one
 * config.ConfigManager under this name; the keys, classes and values that it holds are read and
 * written here.
 */
public class ConfigManager extends config.ConfigManager {

    private ConfigManager(Context context) {
        super(context);
    }

    public static ConfigManager get(Context context) {
        return new ConfigManager(context);
    }

    public <T> T load(Class<T> cls) {
        return getConfig(cls);
    }
}
