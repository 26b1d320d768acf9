package startup;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import org.json.JSONObject;

import base.Analytics;

/**
 * Reports how long the app took from the start of its process to the main screen
 * ("app_main_created", cost in ms), once per process.
 */
public class StartupTracker {
    private static boolean reported;

    public static synchronized void onMainCreated() {
        if (reported || Build.VERSION.SDK_INT < 24) {
            return;
        }
        reported = true;
        try {
            JSONObject json = new JSONObject();
            json.put("cost", SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
            Analytics.onEvent("app_main_created", json.toString());
        } catch (Exception e) {
            // nothing to report
        }
    }
}
