package state;

/**
 * The app's run state: enabled once the user has agreed and the splash runs, foreground while one
 * of its activities is started.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    private boolean enabled;
    private int startedActivities;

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
}
