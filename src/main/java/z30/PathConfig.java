package z30;

import config.AppConfig;
import y30.PrefsHelper;

/**
 * Where the watermark camera saves its photos and videos: the folder chosen in the settings
 * (key_save_work_path), else config.AppConfig.rootPath.
 */
public class PathConfig {

    public static String getSavePath() {
        return PrefsHelper.getString("key_save_work_path", AppConfig.rootPath);
    }

    public static void setSavePath(String path) {
        PrefsHelper.putString("key_save_work_path", path);
    }
}
