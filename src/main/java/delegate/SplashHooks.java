package delegate;

import android.app.Activity;

import prefs.DynamicPrefs;

/**
 * Hooks of the cold-start splash: each show is recorded as the last splash time, which the
 * hot-start splash reads too.
 */
public class SplashHooks {

    public static void onSplashShow(Activity activity) {
        DynamicPrefs.setLastSplashTime(activity, System.currentTimeMillis());
    }
}
