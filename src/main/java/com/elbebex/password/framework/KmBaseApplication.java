package com.elbebex.password.framework;

import android.content.Context;

import appcontext.AppContext;
import bluefay.app.AppModule;

/**
 * The password keeper's module app base. Its callers read the app Context from it, which is the
 * one that appcontext.AppContext holds.
 */
public class KmBaseApplication extends AppModule {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }
}
