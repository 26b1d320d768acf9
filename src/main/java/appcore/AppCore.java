package appcore;

import android.content.Context;

import appcontext.AppContext;

import core.UserAccount;

/**
 * The app Context (appcontext.AppContext) and the app's account server side (core.UserAccount).
 */
public class AppCore {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static UserAccount getServer() {
        return UserAccount.getInstance();
    }
}
