/*
 * Application subclass that initializes AppContext, then creates an AppDelegate in
 * attachBaseContext and forwards onCreate and onTerminate to it. After the delegate's onCreate,
 * LaunchInitializer.start runs.
 */
package com.zenvirel.alone.app;

import android.app.Application;
import android.content.Context;

import appcontext.AppContext;

import delegate.AppDelegate;

import launch.LaunchInitializer;

public class WkAppWrap extends Application {
    public AppDelegate delegate;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContext.init(this);
        this.delegate = new AppDelegate(this);//将生命周期代理类初始化
        this.delegate.attachBaseContext(base);

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate is non-null here because Android always calls attachBaseContext before
        // onCreate.
        this.delegate.onCreate();
        LaunchInitializer.start("");
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        this.delegate.onTerminate();
    }
}
