package device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, for the settings header.
 */
public class AppVersionUtils {

    /** versionName of this app's package; null when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
