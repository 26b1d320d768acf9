package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import org.json.JSONObject;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the full-screen video ads of the tool pages ("testprcsvdo_sdkad"): on/off and the delay (ms) before a page shows one.
 */
public class FullScreenVideoOuterAdConfig extends OuterAdConfig {
    public int delayTime = 1000;

    public FullScreenVideoOuterAdConfig(Context context) {
        super(context, AdConfig.getFullscreenStrategyA(), AdConfig.getFullscreenStrategyB());
    }

    public static FullScreenVideoOuterAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        FullScreenVideoOuterAdConfig config = configManager.getConfig(FullScreenVideoOuterAdConfig.class);
        if (config == null) {
            config = new FullScreenVideoOuterAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public static FullScreenVideoOuterAdConfig getConfig() {
        return getInstance();
    }

    public boolean isEnabled() {
        return wholeSwitch == 1;
    }

    public int getDelayTime() {
        return delayTime;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            delayTime = json.optInt("delay_time", 1000);
        }
    }
}
