package config;

import android.content.Context;
import android.text.TextUtils;

/**
 * Single remote-config values, read through ConfigManager: a missing or unreadable value gives
 * the default.
 */
public class ConfigUtil {

    public static String getString(String key, String defaultValue, Context context) {
        String value = ConfigManager.getInstance(context).getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static long getLong(String key, long defaultValue, Context context) {
        try {
            return Long.parseLong(ConfigManager.getInstance(context).getString(key).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
