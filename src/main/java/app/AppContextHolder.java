package app;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context as the ad configs read it; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    /** Whether this is the lite ("jisu") edition of the app: it is not. */
    public static boolean isJisu() {
        return false;
    }
}
