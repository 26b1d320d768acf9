package app.display;

/**
 * String lookups by resource id; hands on to ResourceUtils.
 */
public class ResUtil {

    public static String getString(int resId) {
        return ResourceUtils.getString3(resId);
    }
}
