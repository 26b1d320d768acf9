package config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.AppContext;

/**
 * Reads values of the remote config: a section is a config key whose value is a JSON object, and
 * a key is a field of it. A missing section or field gives the default.
 */
public class ConfigReader {

    /** The JSON object of one config key, or null. */
    public static JSONObject getJson(String section) {
        return ConfigManager.getInstance(AppContext.get()).getJSONObject(section);
    }

    /** The JSON object under one field of a section, or null. */
    public static JSONObject getJson(String section, String key) {
        JSONObject json = getJson(section);
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getConfigJson(String section, String key) {
        return getJson(section, key);
    }

    public static JSONObject getJSONObject(String section, String key) {
        return getJson(section, key);
    }

    public static JSONArray getJsonArray(String section, String key) {
        JSONObject json = getJson(section);
        return json == null ? null : json.optJSONArray(key);
    }

    /** The raw string value of a config key, or "". */
    public static String getValue(String key) {
        return ConfigManager.getInstance(AppContext.get()).getString(key);
    }

    /** A field of a section as text (a JSON array or object as its JSON), or null. */
    public static String getRawString(String section, String key) {
        JSONObject json = getJson(section);
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return String.valueOf(json.opt(key));
    }

    public static int getInt(String section, String key, int def) {
        return getInt(getJson(section), key, def);
    }

    public static int getInt(JSONObject json, String key, int def) {
        return json == null ? def : json.optInt(key, def);
    }

    public static long getLong(String section, String key, long def) {
        return getLong(getJson(section), key, def);
    }

    public static long getLong(JSONObject json, String key, long def) {
        return json == null ? def : json.optLong(key, def);
    }

    public static String getString(String section, String key) {
        return getString(section, key, "");
    }

    public static String getString(String section, String key, String def) {
        return getString(getJson(section), key, def);
    }

    public static String getString(JSONObject json, String key, String def) {
        return json == null ? def : json.optString(key, def);
    }

    public static double optDouble(JSONObject json, String key, double def) {
        return json == null ? def : json.optDouble(key, def);
    }

    /**
     * The items of a list value: a JSON array of strings, or text separated by commas; def when
     * the text is empty or holds no item.
     */
    public static String[] parseStringArray(String text, String[] def) {
        if (TextUtils.isEmpty(text)) {
            return def;
        }
        String[] items;
        try {
            if (text.trim().startsWith("[")) {
                JSONArray array = new JSONArray(text.trim());
                items = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    items[i] = array.optString(i);
                }
            } else {
                items = text.split(",");
                for (int i = 0; i < items.length; i++) {
                    items[i] = items[i].trim();
                }
            }
        } catch (Exception e) {
            return def;
        }
        return items.length == 0 ? def : items;
    }
}
