/*
 * Reads string config values by key through one shared ConfigCache, with helpers that test a value
 * for emptiness or equality. Each lookup asks ConfigManager for the key with the "taichi_" prefix,
 * then the cache's own map, then TaiChiApi with the caller's default.
 */
package app.util;

import android.text.TextUtils;

import com.elbebex.taichi.TaiChiApi;

import java.util.HashMap;

import core.ConfigManager;

public class TaiChiUtil {

    public static boolean isEmptyValue(String key) {
        return isEmptyWithDefault(key, "");
    }

    public static boolean isEmptyWithDefault(String key, String defaultValue) {
        return "".equals(getString(key, defaultValue));
    }

    public static boolean isValueEqual(String key, String defaultValue, String expectedValue) {
        String value = getString(key, defaultValue);
        return TextUtils.equals(expectedValue, value);
    }

    public static String getString(String key, String defaultValue) {
        return getCache().getOrFetch(key, defaultValue);
    }

    public static ConfigCache getCache() {
        return CacheHolder.getInstance();
    }

    public static class ConfigCache {

        public HashMap<String, String> values;
        public StringProvider provider = new StringProvider() {
            @Override
            public String get(String key) {
                return ConfigManager.getInstance().getString("taichi_" + key);
            }
        };

        public ConfigCache() {
            values = new HashMap<String, String>();
        }

        /**
         * Synchronized so concurrent lookups do not interleave writes to the HashMap.
         */
        public synchronized String getOrFetch(String key, String defaultValue) {
            // A non-empty ConfigManager value always wins and is read on each call without being
            // stored.
            String value = provider.get(key);
            if (TextUtils.isEmpty(value)) {
                value = values.get(key);
            }
            // The fetched result is stored even when it is the default; once a non-empty default
            // is stored, later calls with another default get the stored one, while a stored empty
            // value lets the next call fetch again.
            if (TextUtils.isEmpty(value)) {
                value = TaiChiApi.getString(key, defaultValue);
                values.put(key, value);
            }
            return value;
        }
    }

    public static interface StringProvider {
        String get(String key);
    }

    public static class CacheHolder {
        /**
         * Built when CacheHolder is first loaded, which happens on the first getCache call.
         */
        public static final ConfigCache INSTANCE = new ConfigCache();

        public static ConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
