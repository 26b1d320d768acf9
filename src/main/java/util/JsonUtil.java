package util;

/**
 * Objects to JSON text; hands on to json.JsonUtil.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return json.JsonUtil.toJson(object);
    }
}
