package com.elbebex.advertise.bririnor.config;

import android.content.Context;

import conf.ConfigManager;

import org.json.JSONObject;

import ad.config2.AdConfig;

import app.AppContextHolder;

/**
 * Config of the feed ad in the Wi-Fi list ("feed_connect"); scene_type gives its scene type (F, G or B).
 */
public class WifiListAdConfig extends OuterAdConfig {
    public static final String CONFIG_KEY = "wifilist_sdkad";

    public String sceneType = "F";

    public WifiListAdConfig(Context context) {
        super(context, AdConfig.getFeedRatioConfigHigh(), AdConfig.getFeedStrategiesHigh());
    }

    public static WifiListAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        WifiListAdConfig config = configManager.getConfig(WifiListAdConfig.class);
        if (config == null) {
            config = new WifiListAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public String getSceneType() {
        return sceneType;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            sceneType = json.optString("scene_type", "F");
        }
    }
}
