package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the feed ad in the connect menu ("wifimorepop_sdkad").
 */
public class FeedsSecurityCheckAdConfig extends OuterAdConfig {

    public FeedsSecurityCheckAdConfig(Context context) {
        super(context, AdConfig.getFeedRatioConfig(),
                AdConfig.getFeedStrategiesWithBidType3());
    }

    public static FeedsSecurityCheckAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        FeedsSecurityCheckAdConfig config = configManager.getConfig(FeedsSecurityCheckAdConfig.class);
        if (config == null) {
            config = new FeedsSecurityCheckAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }
}
