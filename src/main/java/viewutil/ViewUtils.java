package viewutil;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops repeated taps: a tap within 500 ms of the last accepted one is "fast". One time is kept
 * for the whole app, so every other fast-click check hands on to this one.
 */
public class ViewUtils {
    public static final long MIN_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    /** True for a tap too soon after the last accepted one; an accepted tap starts the interval. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick(View view) {
        return isFastClick();
    }

    public static boolean isFastDoubleClick(View view) {
        return isFastClick();
    }
}
