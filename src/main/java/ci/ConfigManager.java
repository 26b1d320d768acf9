package ci;

import android.content.Context;

/**
 * The remote-config manager as the ad configs read it: the running app's one config.ConfigManager
 * under this name; the keys, classes and values that it holds are read and written here.
 */
public class ConfigManager extends config.ConfigManager {

    private ConfigManager(Context context) {
        super(context);
    }

    public static ConfigManager of(Context context) {
        return new ConfigManager(context);
    }

    public static ConfigManager getInstance(Context context) {
        return of(context);
    }

    public <T> T get(Class<T> cls) {
        return getConfig(cls);
    }

    /** Names a key whose value is read as it is. */
    public void load(String key) {
        registerKey(key);
    }
}
