package core;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context under this name; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }
}
