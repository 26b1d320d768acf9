package com.elbebex.shop.advertise.config;

import android.content.Context;

import org.json.JSONObject;

import appcontext.AppContext;
import ci.BaseConfig;
import config.ConfigManager;

/**
 * The shop ads' remote config ("shop_sdkad"): whether they are on, and how many ads of each scene
 * are kept in the cache.
 */
public class ShopAdConfig extends BaseConfig {
    public int wholeSwitch = 1;
    public int splashCacheCount = 2;
    public int popupCacheCount = 2;
    public int feedCacheCount = 5;

    public ShopAdConfig(Context context) {
        super(context);
    }

    public static ShopAdConfig getInstance() {
        ShopAdConfig config = ConfigManager.getInstance(AppContext.get()).getConfig(ShopAdConfig.class);
        return config != null ? config : new ShopAdConfig(AppContext.get());
    }

    public boolean isEnabled() {
        return wholeSwitch == 1;
    }

    public int getSplashCacheCount() {
        return splashCacheCount;
    }

    public int getPopupCacheCount() {
        return popupCacheCount;
    }

    public int getFeedCacheCount() {
        return feedCacheCount;
    }

    @Override
    public void onLoad(JSONObject json) {
        parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        wholeSwitch = json.optInt("whole_switch", wholeSwitch);
        splashCacheCount = json.optInt("splash_cache_count", splashCacheCount);
        popupCacheCount = json.optInt("popup_cache_count", popupCacheCount);
        feedCacheCount = json.optInt("feed_cache_count", feedCacheCount);
    }
}
