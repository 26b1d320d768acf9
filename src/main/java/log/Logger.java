package log;

import android.util.Log;

import java.util.Map;

/**
 * The app's log. Every other Logger of the app writes through this one.
 */
public class Logger {
    public static final String TAG = "WkClean";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void logEvent(String tag, String eventId, Map<String, Object> params) {
        Log.i(TAG, tag + "event " + eventId + " " + params);
    }
}
