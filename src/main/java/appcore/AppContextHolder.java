package appcore;

import android.app.Activity;
import android.content.Context;

import appcontext.AppContext;

import state.AppState;

/**
 * The app Context, held by appcontext.AppContext; the app's state and the client's ids, held by
 * core.AppContextHolder.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    /** The activity on top, else the app Context. */
    public static Context getCurrentContext() {
        Activity top = AppState.getInstance().getTopActivity();
        return top != null ? top : AppContext.get();
    }

    public static core.AppContextHolder getInstance() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getAppState() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getRuntime() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getServer() {
        return core.AppContextHolder.getInstance();
    }
}
