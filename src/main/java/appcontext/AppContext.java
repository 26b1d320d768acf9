package appcontext;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application. WkAppWrap sets it first thing; every other context holder reads it from
 * here.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
