package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.display.VersionUtils;

import appcontext.AppContext;

public class ContextHolder {
    public static ContextHolder instance;
    public Context context;

    public static ContextHolder getInstance() {
        if (instance == null) {
            synchronized (ContextHolder.class) {
                if (instance == null) {
                    instance = new ContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The Context set here, else the app Context that appcontext.AppContext holds.
     */
    public Context getContext() {
        return context != null ? context : AppContext.get();
    }

    /**
     * Uses the singleton's context. The file name is the package name plus "_api", for example
     * "com.example_api".
     */
    public SharedPreferences getPreferences() {
        Context context = getInstance().getContext();
        return context.getSharedPreferences(context.getPackageName() +
                "_api", Context.MODE_PRIVATE);
    }

    public void setContext(Context context) {
        // The context is stored before recordVersion runs, so that call sees the new value.
        this.context = context;

        VersionUtils.recordVersion();
    }
}
