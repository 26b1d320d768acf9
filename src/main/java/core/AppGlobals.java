package core;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context as the video-task config reads it; held by appcontext.AppContext.
 */
public class AppGlobals {

    public static Context getAppContext() {
        return AppContext.get();
    }
}
