/*
 * Helpers for notifications: loading a notification bitmap from a URL with a file cache in the
 * app's files directory and a bundled fallback icon, formatting byte counts with decimal units, a
 * once-per-second throttle shared by the whole process, and a notification permission check.
 * loadNotifyIcon calls loadPushIcon and falls back to the drawable resource when that yields
 * nothing. The throttle keeps its only state in the static lastCallTime.
 */
package dalnerio;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elbebex.tools.clean.R;

import java.io.File;

import app.util.AppOpsHelper;

import common.ActivityLauncher;

import infra.FileUtils2;

/**
 * class 消息推送公共方法
 */

public class NotifyHelper {

    /**
     * Returns the URL's bitmap, or the bundled notification icon when the URL is empty or nothing
     * could be loaded.
     */
    public static Bitmap loadNotifyIcon(Context context, final String iconurl) {
        Bitmap bitmap = !TextUtils.isEmpty(iconurl) ? loadPushIcon(context, iconurl) : null;
        if (null == bitmap) {
            bitmap = ActivityLauncher.drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.wifitools_clean_notification_icon));
        }
        return bitmap;
    }

    public static Bitmap loadPushIcon(Context ctx, final String icon_url) {
        if (TextUtils.isEmpty(icon_url)) {
            return null;
        }

        // The cache file name comes from the digest of the URL, so repeated calls with the same
        // URL share one file.
        File f = new File(ctx.getFilesDir(), "wk_clean_push_" + ActivityLauncher.digest(icon_url));
        String icon = f.getAbsolutePath();
        Bitmap bitmap = null;
        if (f.exists()) {
            bitmap = ActivityLauncher.decodeBitmap(ctx, icon);
        }
        // Downloads only when no cached bitmap decoded, so a file that exists but fails to decode
        // is fetched again to the same path.
        if (null == bitmap) {
            FileUtils2.downloadFile(icon_url, icon);
        }
        // Decodes a second time to pick up the fresh download; if no file exists afterwards, the
        // result stays null.
        if (f.exists()) {
            bitmap = ActivityLauncher.decodeBitmap(ctx, icon);
        }
        return bitmap;
    }

    /**
     * Uses decimal units (1000, not 1024) with strictly-greater thresholds: 1,500,000 gives
     * "1.50M", but exactly 1,000,000 leaves m at 1 and falls through to "1000.00K".
     */
    public static String formatSize(long size) {
        if (size == 0) {
            return "0K";
        }
        double k = size / 1000.0;
        double m = size / 1000000.0;
        double g = size / 1000000000.0;
        if (g > 1) {
            return String.format("%.2fG", g);
        } else if (m > 1) {
            return String.format("%.2fM", m);
        } else {
            return String.format("%.2fK", k);
        }
    }

    /**
     * Same thresholds as formatSize, but M and K values get one decimal: 1,500,000 gives "1.5M".
     */
    public static String formatSizeShort(long size) {
        if (size == 0) {
            return "0K";
        }
        double k = size / 1000.0;
        double m = size / 1000000.0;
        double g = size / 1000000000.0;
        if (g > 1) {
            return String.format("%.2fG", g);
        } else if (m > 1) {
            return String.format("%.1fM", m);
        } else {
            return String.format("%.1fK", k);
        }
    }

    /**
     * Epoch millis of the most recent isThrottled call; 0 until the first call, so that first call
     * is never throttled.
     */
    public static long lastCallTime = 0;

    /**
     * 通知栏1秒1次
     */
    public static boolean isThrottled() {
        // Stores the new time before comparing, so every call, throttled or not, restarts the
        // window: calls at 0, 900 and 1800 ms return false, true, true, because each gap is 900
        // ms.
        long retTime = System.currentTimeMillis();
        long prevCallTime = lastCallTime;
        lastCallTime = retTime;
        return retTime - prevCallTime < 1000;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return AppOpsHelper.isPostNotificationAllowed(context);
    }
}
