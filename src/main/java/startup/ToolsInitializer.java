package startup;

import android.content.Context;

import com.ralvetix.config.CleanGarbageConfig;

import config.ConfigManager;

/**
 * Starts the clean tools with the clean module: their junk-scan config ("clean_garbage") is bound
 * to CleanGarbageConfig.
 */
public class ToolsInitializer {

    public static void init(Context context) {
        ConfigManager.getInstance(context).register("clean_garbage", CleanGarbageConfig.class);
    }
}
