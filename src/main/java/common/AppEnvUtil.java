package common;

import android.content.Context;

import state.AppState;

/**
 * The app runs restricted (no promotion of other apps) until the user has agreed to the privacy
 * terms.
 */
public class AppEnvUtil {

    public static boolean isRestricted(Context context) {
        return !AppState.getInstance().isEnabled();
    }
}
