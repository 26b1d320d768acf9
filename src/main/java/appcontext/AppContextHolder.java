package appcontext;

import android.app.Activity;
import android.content.Context;

import state.AppState;

/**
 * The app Context, held by AppContext; the top activity, followed by state.AppState.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static core.AppContextHolder getInstance() {
        return core.AppContextHolder.getInstance();
    }

    public static Activity getTopActivity() {
        return AppState.getInstance().getTopActivity();
    }
}
