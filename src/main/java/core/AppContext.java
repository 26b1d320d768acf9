package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import state.AppState;

/**
 * The app Context, held by appcontext.AppContext; an activity that attaches itself becomes the
 * top activity of state.AppState.
 */
public class AppContext {

    public static void attach(Activity activity) {
        AppState.getInstance().setTopActivity(activity);
    }

    public static Context get() {
        return appcontext.AppContext.get();
    }

    public static Context getContext() {
        return appcontext.AppContext.get();
    }

    public static Application getInstance() {
        return appcontext.AppContext.getApplication();
    }

    public static String getPackageName() {
        return appcontext.AppContext.get().getPackageName();
    }
}
