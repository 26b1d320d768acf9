package app.util3;

import android.content.Context;

/**
 * The app Context under the name app.util3.AppContext; it is appcontext.AppContext's.
 */
public class AppContext {

    public static Context getContext() {
        return appcontext.AppContext.get();
    }
}
