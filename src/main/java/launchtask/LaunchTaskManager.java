package launchtask;

import android.content.Context;

import core.DynamicPrefs;

/**
 * The work of a main-screen launch: it records when the user last opened the app's screens
 * (core.DynamicPrefs' last activity time).
 */
public class LaunchTaskManager {
    private static LaunchTaskManager instance;
    private final Context context;

    private LaunchTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LaunchTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new LaunchTaskManager(context);
        }
        return instance;
    }

    public void start() {
        DynamicPrefs.setLastActivityTime(context, System.currentTimeMillis());
    }
}
