package settings;

import android.content.Context;

/**
 * The remote-config manager as the splash reads it: the running app's one config.ConfigManager
 * under this name; the keys, classes and values that it holds are read and written here.
 */
public class ConfigManager extends config.ConfigManager {

    private ConfigManager(Context context) {
        super(context);
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context);
    }
}
