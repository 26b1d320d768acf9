package framework;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getInstance() {
        return AppContext.get();
    }
}
