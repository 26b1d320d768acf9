package app.base;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }
}
