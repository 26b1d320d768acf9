package app;

import android.content.Context;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContext {

    public static Context get() {
        return appcontext.AppContext.get();
    }

    public static Context getContext() {
        return appcontext.AppContext.get();
    }
}
