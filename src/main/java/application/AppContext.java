package application;

import android.app.Application;

/**
 * The Application; held by appcontext.AppContext.
 */
public class AppContext {

    public static Application getInstance() {
        return appcontext.AppContext.getApplication();
    }
}
