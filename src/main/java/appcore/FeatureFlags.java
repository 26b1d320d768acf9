package appcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import prefs.PrefStore;

/**
 * The build's feature flags: the letters of the manifest's "FEATURE_FLAGS" meta-data; and the
 * "farmore" keep-alive flag that the keep-alive config sets, kept in the "DaemonProcess"
 * preferences.
 */
public class FeatureFlags {

    public static boolean hasFlag(Context context, char flag) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String flags = ai.metaData == null ? null : ai.metaData.getString("FEATURE_FLAGS");
            return flags != null && flags.indexOf(flag) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFarMore(boolean farMore) {
        PrefStore.putBoolean("DaemonProcess", "farmore", farMore);
    }
}
