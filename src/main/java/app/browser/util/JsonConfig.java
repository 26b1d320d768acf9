/*
 * A lazily created singleton guarded by double-checked locking on the class; its parse method
 * returns null for every input.
 */
package app.browser.util;

import org.json.JSONObject;

public class JsonConfig {
    public static JsonConfig instance;

    public static JsonConfig getInstance() {
        if (instance == null) {
            synchronized (JsonConfig.class) {
                if (instance == null) {
                    instance = new JsonConfig();
                }
            }
        }
        return instance;
    }

    public JSONObject parse(String json) {
        return null;
    }
}
