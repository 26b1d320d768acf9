package framework;

import android.content.Context;

import appcontext.AppContext;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    /** The app's account (core.UserAccount). */
    public static core.UserAccount getAccount() {
        return core.UserAccount.getInstance();
    }

    public static Context getInstance() {
        return AppContext.get();
    }
}
