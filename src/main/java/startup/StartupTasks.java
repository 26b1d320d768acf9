package startup;

import android.app.Activity;

import prefs.PrefStore;

/**
 * Start-up bookkeeping of the splash: the time of the first launch, after the user agreed, and the
 * number of launches.
 */
public class StartupTasks {
    public static final StartupTasks instance = new StartupTasks();
    private static final String FILE = "sdk_device";

    public static void onFirstLaunch(Activity activity) {
        PrefStore.file(activity, FILE).edit().putLong("first_launch_time", System.currentTimeMillis()).apply();
    }

    public void onSplash(Activity activity) {
        int count = PrefStore.file(activity, FILE).getInt("launch_count", 0);
        PrefStore.file(activity, FILE).edit().putInt("launch_count", count + 1).apply();
    }
}
