/*
 * Holds the settings for an interstitial ad slot. Each value has a default field and a live field
 * that starts as a copy of it, and parse overwrites the live fields from JSON delivered through
 * onLoad or onUpdate. getInstance returns only what the config manager holds, with no locally
 * built fallback. The AdLoadConfig getters read the live fields, getParallelStrategy picks between
 * two strategy strings by A/B group, and getOverdueTime resolves an expiry per numeric type
 * through overdueCache.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import config.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import log.Logger;

import app.AppContextHolder;

import adconfig.AdLoadConfig;

import ad.config.AdStrategyConfig;

import abtest.AbTestHelper;

/**
 * 插屏福利广告配置
 */
public class InterstitialWelfareAdConfig extends AbstractAdsConfig implements AdLoadConfig {
    public int defaultEntryPic = 1;
    public int defaultShowSwitch = 0;
    public int defaultWholeSwitch = 1;
    public int defaultOneToMultiNum = 1;
    public int defaultShowTimeCp = 5000;
    public int defaultCloseableCp = 0;
    public int defaultRespTime = 10000;
    public int defaultShowTimeReward = 7000;
    public int defaultCloseableReward = 4000;
    public int defaultShowFreTime = 60000;
    public int defaultCsjOverdue = 120;
    public int defaultGdtOverdue = 120;

    public HashMap<Integer, Integer> overdueCache = new HashMap<>();
    /**
     * These copies work because the default fields are declared above them; field initializers run
     * in textual order, so the defaults are already set when read here.
     */
    public int showSwitch = defaultShowSwitch;
    public int wholeSwitch = defaultWholeSwitch;
    public int showTimeCp = defaultShowTimeCp;
    public int closeableCp = defaultCloseableCp;
    public int showTimeReward = defaultShowTimeReward;
    public int closeableReward = defaultCloseableReward;
    public int showFreTime = defaultShowFreTime;
    public int respTime = defaultRespTime;
    public int entryPic = defaultEntryPic;
    public int oneToMultiNum = defaultOneToMultiNum;

    /**
     * Unlike the other defaults, these two are reassigned by parse, so after a parse they hold the
     * latest parsed strategies rather than the initial lookups.
     */
    public String defaultStrategy = AdStrategyConfig.getAdStrategies("interstitial_welfare");
    public String defaultStrategyB = AdStrategyConfig.getAdConfig("interstitial_welfare");

    public static InterstitialWelfareAdConfig getInstance() {
        // There is no null check and no default object here, so callers receive the manager's
        // result unchanged.
        return ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(InterstitialWelfareAdConfig.class);
    }

    public int getShowSwitch() {
        return showSwitch;
    }

    public int getShowFreTime() {
        return showFreTime;
    }

    public InterstitialWelfareAdConfig(Context context) {
        super(context);
    }

    @Override
    public int getOneToMultiNum(String posId) {
        return keepNotZero(oneToMultiNum,defaultOneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // The B strategy is used only for group B and only when it is non-empty; otherwise the A
        // strategy is returned. The arguments play no part.
        if (AbTestHelper.isGroupB() && !TextUtils.isEmpty(defaultStrategyB)) {
            return defaultStrategyB;
        }
        return defaultStrategy;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public long getOverdueTime(int type) {
        // Types 1 and 5 are seeded with their 120 defaults only while the cache is empty. Any
        // other type, such as 2, gets the final 120.
        if (overdueCache.size() <= 0) {
            overdueCache.put(1, defaultCsjOverdue);
            overdueCache.put(5, defaultGdtOverdue);
        }

        if (overdueCache.containsKey(type)) {
            return overdueCache.get(type);
        }
        return 120;
    }

    @Override
    public long getResponseTimeTotal() {
        return keepNotZero(respTime,defaultRespTime);
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parse(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parse(jsonObject);
    }

    public final void parse(JSONObject jsonObject) {
        Logger.debug("outersdk parse InterstitialOuterAdConfig : " + jsonObject);
        if (jsonObject == null) {
            return;
        }
        // Each key falls back to its default field, so an update that omits a key restores the
        // default instead of keeping the earlier value.
        showSwitch = jsonObject.optInt("show_switch",defaultShowSwitch);
        wholeSwitch = jsonObject.optInt("whole_switch",defaultWholeSwitch);
        showTimeCp = jsonObject.optInt("showtime_cp",defaultShowTimeCp);
        closeableCp = jsonObject.optInt("closeable_cp",defaultCloseableCp);
        showTimeReward = jsonObject.optInt("showtime_reward",defaultShowTimeReward);
        closeableReward = jsonObject.optInt("closeable_reward",defaultCloseableReward);
        showFreTime = jsonObject.optInt("show_fretime",defaultShowFreTime);
        oneToMultiNum = jsonObject.optInt("onetomulti_num",defaultOneToMultiNum);
        entryPic = jsonObject.optInt("entry_pic",defaultEntryPic);

        // The two expiries go only into overdueCache, not into fields; csj_overdue 90 makes
        // getOverdueTime(1) return 90.
        int csjOverdue = jsonObject.optInt("csj_overdue", defaultCsjOverdue);
        int gdtOverdue = jsonObject.optInt("gdt_overdue", defaultGdtOverdue);
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);

        // The fallback is the field itself, so a missing key keeps the strategy from the previous
        // parse rather than the initial lookup.
        defaultStrategy = jsonObject.optString("parallel_strategy",defaultStrategy);
        defaultStrategyB = jsonObject.optString("parallel_strategy_B",defaultStrategyB);
    }
}
