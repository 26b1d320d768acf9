/*
 * Application entry that, after the base app is created, loads the idcamera_set and photo_pay
 * configurations and then runs the module initializer.
 */
package com.elbebex.idcamera;

import bluefay.app.BaseApp;

import ci.ConfigManager;

import dn.ModuleInitializer;

public class App extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        initModules();
    }

    public final void initModules() {
        ConfigManager configManager = ConfigManager.getInstance(mContext);
        configManager.load("idcamera_set");
        configManager.load("photo_pay");
        ModuleInitializer.init();
    }
}
