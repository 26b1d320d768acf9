package launch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import appcontext.AppContext;

import core.DynamicPrefs;

import startup.StartupTasks;

import state.AppState;

/**
 * Start-up work that runs once the delegate has created the module apps: the app follows its
 * activities so that AppState knows when it is in the foreground and which activity is on top,
 * and DynamicPrefs when the user last opened one. When the app comes back to the foreground,
 * StartupTasks may show the hot-start splash.
 */
public class LaunchInitializer {
    private static Application started;

    /** Runs once for the app's Application. */
    public static synchronized void start(String processName) {
        Application application = AppContext.getApplication();
        if (started == application) {
            return;
        }
        started = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            /** True from when the last started activity stopped until one starts again. */
            private boolean inBackground;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppState.getInstance().onActivityStarted();
                if (inBackground) {
                    inBackground = false;
                    StartupTasks.instance.onHotStart(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppState.getInstance().setTopActivity(activity);
                DynamicPrefs.setLastActivityTime(activity, System.currentTimeMillis());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppState.getInstance().onActivityStopped();
                // A screen re-made for a new configuration stops and starts again at once.
                if (!AppState.getInstance().isForeground() && !activity.isChangingConfigurations()) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppState.getInstance().clearTopActivity(activity);
            }
        });
    }
}
