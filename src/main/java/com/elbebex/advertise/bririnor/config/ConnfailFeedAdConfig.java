package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the feed ad on the connect-failed page ("connectfail_sdkad").
 */
public class ConnfailFeedAdConfig extends OuterAdConfig {

    public ConnfailFeedAdConfig(Context context) {
        super(context, AdConfig.getFeedRatioConfigAlt(),
                AdConfig.getFeedStrategiesAlt());
    }

    public static ConnfailFeedAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        ConnfailFeedAdConfig config = configManager.getConfig(ConnfailFeedAdConfig.class);
        if (config == null) {
            config = new ConnfailFeedAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }
}
