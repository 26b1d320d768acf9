package app.browser.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the about pages show it.
 */
public class AppInfoUtil {

    /**
     * The version name of this app, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
