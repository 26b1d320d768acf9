package configbase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads values of the remote config; hands on to config.ConfigReader.
 */
public class ConfigHelper {

    public static int getInt(String section, String key, int def) {
        return config.ConfigReader.getInt(section, key, def);
    }

    public static JSONArray getJsonArray(String section, String key) {
        return config.ConfigReader.getJsonArray(section, key);
    }

    public static String getString(String section, String key) {
        return config.ConfigReader.getString(section, key);
    }

    public static int optInt(JSONObject json, String key, int def) {
        return config.ConfigReader.getInt(json, key, def);
    }
}
