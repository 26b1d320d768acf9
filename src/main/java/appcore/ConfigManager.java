package appcore;

import appcontext.AppContext;

/**
 * The remote config as the VIP payment reads it, in the application's context: the running app's
 * one config.ConfigManager under this name; the keys, classes and values that it holds are read
 * and written here.
 */
public class ConfigManager extends config.ConfigManager {

    private ConfigManager() {
        super(AppContext.get());
    }

    public static ConfigManager getInstance() {
        return new ConfigManager();
    }
}
