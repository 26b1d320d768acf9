package appstate;

import android.app.Activity;

import state.AppState;

/**
 * The activity on top; followed by state.AppState.
 */
public class AppContextHolder {

    public static Activity getTopActivity() {
        return AppState.getInstance().getTopActivity();
    }
}
