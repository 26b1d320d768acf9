/*
 * On creation, stores the application context in a static field read by getAppContext, registers
 * MenuConfig with ConfigManager under the key browser_mine_menu, and registers
 * MineMenuEntryProvider with the ServiceRegistry.
 */
package com.melrara.browser;

import android.content.Context;

import bluefay.app.BaseApp;

import config.ConfigManager;

import com.melrara.browser.mine.MenuConfig;
import com.melrara.browser.mine.MineMenuEntryProvider;

import log.Logger;

import core.AppContextHolder;

import service.ServiceRegistry;

public class BrowserApp extends BaseApp {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("116093 BrowserApp init" + getApplicationContext().toString());
        appContext = getApplicationContext();

        registerMenuConfig();
        ServiceRegistry.register(MineMenuEntryProvider.class);
    }

    public final void registerMenuConfig() {
        ConfigManager.getInstance(AppContextHolder.getAppContext()).register(
                "browser_mine_menu", MenuConfig.class);
    }
}
