package base;

import android.app.Application;
import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context context() {
        return AppContext.get();
    }

    public static Application application() {
        return AppContext.getApplication();
    }
}
