package state;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app's run state: enabled once the user has agreed and the splash runs, foreground while one
 * of its activities is started; the top activity is the one last resumed.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    private boolean enabled;
    private int startedActivities;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static AppState getInstance() {
        return INSTANCE;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void onActivityStarted() {
        startedActivities++;
    }

    public synchronized void onActivityStopped() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    public synchronized boolean isForeground() {
        return startedActivities > 0;
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /** Forgets the activity when it is the top one (it is destroyed). */
    public synchronized void clearTopActivity(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }

    public synchronized Activity getTopActivity() {
        return topActivity.get();
    }
}
