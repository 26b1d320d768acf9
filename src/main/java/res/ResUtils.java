package res;

import app.media.ResourceUtils;

/**
 * The app's strings; hands on to app.media.ResourceUtils.
 */
public class ResUtils {

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }
}
