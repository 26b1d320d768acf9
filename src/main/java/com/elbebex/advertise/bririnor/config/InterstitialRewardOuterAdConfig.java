package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the interstitials: hot launch, tab change, connected and reward ("interstitial_sdkad").
 */
public class InterstitialRewardOuterAdConfig extends OuterAdConfig {

    public InterstitialRewardOuterAdConfig(Context context) {
        super(context, AdConfig.getInterstitialOrRewardRatioConfig(true),
                AdConfig.getInterstitialOrRewardStrategies(true));
    }

    public static InterstitialRewardOuterAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        InterstitialRewardOuterAdConfig config = configManager.getConfig(InterstitialRewardOuterAdConfig.class);
        if (config == null) {
            config = new InterstitialRewardOuterAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }
}
