package y30;

import android.content.Context;
import android.content.pm.PackageManager;

import appcontext.AppContext;

/**
 * The app's own version, as the package manager reports it.
 */
public class AppVersion {

    public static String getVersionName() {
        Context context = AppContext.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
