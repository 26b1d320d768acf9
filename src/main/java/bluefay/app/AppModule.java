package bluefay.app;

import android.content.Context;

/**
 * A module app: one part of the program that registers its configs and starts its work when the
 * app starts. delegate.AppDelegate creates each one, gives it the app Context, gathers its Koin
 * modules and then calls onCreate.
 */
public class AppModule {
    public Context mContext;

    public void attach(Context context) {
        this.mContext = context;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * Called first with the app Context: a module returns its Koin modules, or null. Then called
     * with each list that a module returned, for the module that starts Koin.
     */
    public Object getKoinModules(Object arg) {
        return null;
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }
}
