package launch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import appcontext.AppContext;

import core.DynamicPrefs;

import state.AppState;

/**
 * Start-up work that runs once the delegate has created the module apps: the app follows its
 * activities so that AppState knows when it is in the foreground and which activity is on top,
 * and DynamicPrefs when the user last opened one.
 */
public class LaunchInitializer {
    private static boolean started;

    public static synchronized void start(String processName) {
        if (started) {
            return;
        }
        started = true;
        AppContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppState.getInstance().onActivityStarted();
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
