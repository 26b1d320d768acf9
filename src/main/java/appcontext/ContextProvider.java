package appcontext;

import android.content.Context;

/**
 * The app Context under the name appcontext.ContextProvider; it is AppContext's.
 */
public class ContextProvider {

    public static Context getContext() {
        return AppContext.get();
    }
}
