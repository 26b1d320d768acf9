package appcontext;

import android.content.Context;

/**
 * The app Context under this name; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }
}
