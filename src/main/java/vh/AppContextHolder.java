package vh;

import android.content.Context;
import android.content.res.Resources;

import appcontext.AppContext;

/**
 * The app Context as the ad configs read it; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    public static Resources getResources() {
        return AppContext.get().getResources();
    }
}
