package r5;

import java.util.Map;

/**
 * Requests to the app's servers; hands on to util.FileUtils2.
 */
public class HttpUtils {

    public static String post(String url, Map<String, ?> params) {
        return util.FileUtils2.post(url, params);
    }
}
