package configcenter;

import android.content.Context;

/**
 * The remote-config manager as the video-task config reads it: the running app's one
 * config.ConfigManager under this name.
 */
public class ConfigCenter extends config.ConfigManager {

    private ConfigCenter(Context context) {
        super(context);
    }

    public static ConfigCenter getInstance(Context context) {
        return new ConfigCenter(context);
    }
}
