package apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

/**
 * Checks on installed packages and downloaded APK files. helpers.ApkUtils hands on to this one.
 */
public class ApkUtils {

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package an APK file holds, or null when the file is missing or is no APK.
     */
    public static PackageInfo getArchiveInfo(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath) || !new File(apkPath).isFile()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether the file is an APK the system can read a package name from.
     */
    public static boolean isApkValid(Context context, String apkPath) {
        PackageInfo info = getArchiveInfo(context, apkPath);
        return info != null && !TextUtils.isEmpty(info.packageName);
    }
}
