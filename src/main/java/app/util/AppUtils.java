package app.util;

import android.content.Context;

/**
 * App helpers as the login screen calls them; hands on to lib.util.android.AppUtils.
 */
public class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        return lib.util.android.AppUtils.isNetworkConnected(context);
    }

    public static String getString(int resId) {
        return lib.util.android.AppUtils.getString(resId);
    }
}
