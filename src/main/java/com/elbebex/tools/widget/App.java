/*
 * Registers the "wk_healthy_travel" config topic with ConfigManager when the module is created.
 */
package com.elbebex.tools.widget;

import bluefay.app.ModuleApp;

import config.ConfigManager;

public class App extends ModuleApp {

    public void registerHealthyTravelTag() {
        ConfigManager configManager = ConfigManager.getInstance(mContext);
        configManager.registerTopic("wk_healthy_travel");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerHealthyTravelTag();
    }
}
