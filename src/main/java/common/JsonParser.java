package common;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to arrays and string lists; malformed text gives null or an empty list.
 */
public class JsonParser {

    public static JSONArray parseArray(String json) {
        if (json == null) {
            return null;
        }
        String text = json.trim();
        // A script result arrives as a JSON string holding the array text.
        try {
            if (text.startsWith("\"")) {
                text = new JSONArray("[" + text + "]").getString(0);
            }
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> parseList(String json) {
        List<String> list = new ArrayList<>();
        JSONArray array = parseArray(json);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i, null);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
