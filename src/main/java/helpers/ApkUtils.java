package helpers;

import android.content.Context;

/**
 * Package checks; hands on to apk.ApkUtils.
 */
public class ApkUtils {

    public static boolean isInstalled(Context context, String packageName) {
        return apk.ApkUtils.isInstalled(context, packageName);
    }
}
