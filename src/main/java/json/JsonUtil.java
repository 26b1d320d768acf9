package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Objects to JSON text and back, through Gson. util.JsonUtil hands on to this one.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The members of a JSON object, or null when the text is empty or not an object. Numbers come
     * back as Double, nested objects as maps and arrays as lists.
     */
    public static Map<String, Object> toMap(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The items of a JSON array, each read as the given class, or null when the text is empty or
     * not an array.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<T>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
