/*
 * Registers the "watermark" config section with ConfigManager, bound to WmConfig, when the module
 * is created. It also exposes static helpers that read colors and strings through the shared
 * AppContext, and an initSdk that starts the SDK once and swallows any exception the SDK throws.
 */
package com.zenvirel.watermark.app;

import android.content.Context;

import appcontext.AppContext;

import bluefay.app.AppModule;

import com.zenvirel.watermark.config.WmConfig;

import config.ConfigManager;

import host.AppContextHolder;

import sdk.SdkInitializer;

public class WmApplication extends AppModule {

    /**
     * Volatile so that a later initSdk call on another thread sees a flag set by an earlier call.
     */
    public static volatile boolean sHasInitSdk = false;

    public final void registerConfig(Context context) {
        ConfigManager manager = ConfigManager.getInstance(context);
        manager.register("watermark", WmConfig.class);
    }

    public static void initSdk() {
        // only the first call initialises the SDK
        if (!sHasInitSdk) {
            // The flag is set before the SDK call runs, so an init that throws is not tried again.
            sHasInitSdk = true;

            try {
                SdkInitializer.init(AppContextHolder.getContext());
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The application context is passed so the config registration is not tied to any
        // activity.
        registerConfig(getApplicationContext());
    }

    public static int getAppColor(int id) {
        return getAppContext().getResources().getColor(id);
    }

    public static String getAppString(int id) {
        return getAppContext().getString(id);
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

}
