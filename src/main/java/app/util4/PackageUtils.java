/*
 * Reads package details through PackageManager, either from an APK file that is not installed, via
 * getPackageArchiveInfo, or from an installed package. It also converts icons to PNG bytes, starts
 * APK installation and launches apps. Failures become sentinel results instead of exceptions: ""
 * for labels, null for icons, bytes and package names, -1 for version codes, "0" for version names
 * and false for isInstalled. The byte helpers build on the bitmap getters, which build on
 * PackageManager lookups.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import app.system.WifiStateHelper;

import io.ActivityLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class PackageUtils {

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static String getApkLabel(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath))
            return "";
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (info == null)
                return "";

            ApplicationInfo appInfo = info.applicationInfo;
            // An archive's ApplicationInfo does not point at the file, so both source paths are
            // set to the APK for loadIcon and loadLabel to read its resources.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;

            // Any drawable type is accepted here; only a missing icon yields "".
            Drawable icon = appInfo.loadIcon(pm);

            if (icon == null)
                return "";

            // loadLabel returns a CharSequence; one that is not a String throws
            // ClassCastException, which the catch below logs, leaving "".
            appName = (String) info.applicationInfo.loadLabel(pm);


        } catch (Throwable e) {
            DebugLog.exception(e);
        }

        return appName;
    }

    public static Bitmap getInstalledAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return null;

        try {
            PackageManager pm = context.getPackageManager();
            // A missing package throws NameNotFoundException, caught below, so it yields null
            // rather than reaching the null check.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            if (appInfo == null)
                return null;

            // Only bitmap icons work: any other Drawable type, such as an adaptive or vector icon,
            // throws ClassCastException, which the empty catch turns into null.
            BitmapDrawable collectIcon = (BitmapDrawable) pm.getApplicationIcon(packageName);
            if (collectIcon == null)
                return null;

            Bitmap bitmap = collectIcon.getBitmap();
            return bitmap;
        } catch (Throwable e) {

        }
        return null;
    }

    public static byte[] getInstalledAppIconBytes(Context context, String packageName) {
        Bitmap bitmap = getInstalledAppIcon(context, packageName);
        // No icon gives null bytes, not an empty array.
        if (bitmap == null)
            return null;
        return bitmapToPngBytes(bitmap);
    }

    public static Bitmap getApkIcon(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath))
            return null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (info == null)
                return null;

            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;

            // Same BitmapDrawable cast as for installed apps, here logged through DebugLog when it
            // fails.
            BitmapDrawable icon = (BitmapDrawable) appInfo.loadIcon(pm);
            if (icon == null)
                return null;

            Bitmap bitmap = icon.getBitmap();
            return bitmap;
        } catch (Throwable e) {
            DebugLog.exception(e);
        }
        return null;
    }

    public static byte[] getApkIconBytes(Context context, String apkPath) {
        Bitmap bitmap = getApkIcon(context, apkPath);
        if (bitmap == null)
            return null;
        return bitmapToPngBytes(bitmap);
    }

    public static String getApkPackageName(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath))
            return null;

        File file = new File(apkPath);
        // A missing file returns null before PackageManager is consulted; an archive that cannot
        // be parsed also gives null, through the null info check.
        if (!file.exists()) {
            return null;
        }

        String packageName = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 are enough here since only packageName is read.
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info == null)
                return null;
            packageName = info.packageName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static int getInstalledVersionCode(Context context, String packageName) {
        int code = -1;

        // Unlike the APK readers, this does not check context, so it must be non-null; a missing
        // or unknown package gives -1.
        if (packageName == null || packageName.isEmpty()) {
            return code;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        code = packageInfo != null ? packageInfo.versionCode : -1;
        return code;
    }

    public static int getApkVersionCode(Context context, String apkPath) {
        int code = -1;
        if (context == null || TextUtils.isEmpty(apkPath))
            return -1;

        File file = new File(apkPath);
        if (!file.exists()) {
            return -1;
        }

        try {
            DebugLog.debug("isApk");
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            DebugLog.debug("isApk " + (info == null));
            if (info != null) {
                // -1 stays the result for an unreadable archive, whether getPackageArchiveInfo
                // returns null or throws.
                code = info.versionCode;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getApkVersionName(Context context, String apkPath) {
        String code = "0";
        if (context == null || TextUtils.isEmpty(apkPath))
            return "0";

        File file = new File(apkPath);
        if (!file.exists()) {
            return "0";
        }

        try {
            DebugLog.debug("isApk");
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            DebugLog.debug("isApk " + (info == null));
            if (info != null) {
                // When the manifest declares no versionName, this assigns null, so callers get
                // null rather than "0".
                code = info.versionName;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return code;
    }

    public static void installApk(Context context, String path) {
        if (path != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(path);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // Starts only when at least one activity resolves the intent, so a device with no
                // handler for it does nothing; any error is printed and swallowed.
                List<ResolveInfo> resolveInfoList = WifiStateHelper.queryActivities(context.getPackageManager(), intent, 0);
                if (resolveInfoList.size() > 0)
                    ActivityLauncher.start(context, intent);
            } catch (Throwable e) {
                e.printStackTrace();

            }
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        boolean installed = false;

        if (packageName == null || packageName.isEmpty()) {
            return installed;
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException is how PackageManager reports an absent package, so it maps to
            // false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        installed = packageInfo != null;

        return installed;
    }

    public static void launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return;

        // isInstalled runs first, so an absent package returns quietly instead of reaching
        // getLaunchIntentForPackage.
        if (!isInstalled(context, packageName))
            return;

        PackageManager pm = context.getPackageManager();

        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // installed packages without a launcher activity have no launch intent
        if (intent == null)
            return;
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.start(context, intent);
    }
}
