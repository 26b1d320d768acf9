package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the reward videos of the "reward" and "reward_task..." placements ("reward_sdkad").
 */
public class RewardOuterAdConfig extends OuterAdConfig {

    public RewardOuterAdConfig(Context context) {
        super(context, AdConfig.getInterstitialOrRewardRatioConfig(false),
                AdConfig.getInterstitialOrRewardStrategies(false));
    }

    public static RewardOuterAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        RewardOuterAdConfig config = configManager.getConfig(RewardOuterAdConfig.class);
        if (config == null) {
            config = new RewardOuterAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }
}
