/*
 * Configures a feed or banner ad slot that also carries a coin count and a feed switch. The
 * constructor sets defaults and parseJson overwrites them from JSON passed to onLoad or onUpdate.
 * getParallelStrategy chooses between an A and a B strategy string by A/B group, and
 * getOverdueTime looks up an expiry per numeric type in overdueCache. The remaining AdLoadConfig
 * getters either read the parsed fields or return fixed constants.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import config.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppContextHolder;

import ad.config.AdStrategyConfig;

import abtest.AbTestHelper;

import adconfig.AdLoadConfig;

public class FeedBannerAdConfig extends AbstractAdsConfig implements AdLoadConfig {

    public int feedSwitch; // 小卡片贴片开关
    /**
     * Both lookups are static and final, so they run once when the class is initialized. They are
     * shared by every instance as the constructor values and as the parse fallbacks.
     */
    public static final String clickCoinStrategy = AdStrategyConfig.getAdStrategies("feed_benefits_clickcoin");
    public static final String clickCoinStrategyB = AdStrategyConfig.getAdConfig("feed_benefits_clickcoin");


    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public String parallelStrategy;
    public String parallelStrategyB;
    public int oneToMultiNum;
    public int coinCount;
    public int respTimeTotal;
    public HashMap<Integer, Integer> overdueCache = new HashMap<>();

    public static FeedBannerAdConfig getInstance() {
        // A default-built object is returned when the manager has none; it is not cached here, so
        // later calls build another.
        FeedBannerAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(FeedBannerAdConfig.class);
        if (config == null) {
            config = new FeedBannerAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public FeedBannerAdConfig(Context context) {
        super(context);
        feedSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        parallelStrategy = clickCoinStrategy;
        parallelStrategyB = clickCoinStrategyB;
        oneToMultiNum = 1;
        respTimeTotal = 5000;
        coinCount = 20;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Values below 1 are lifted to 1, so 0 or -5 from JSON becomes 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // Group B receives parallelStrategyB only when it is non-empty. If parallel_strategy_B
        // arrives as "", group B falls back to the A strategy. Neither posId nor experiments
        // affects the choice.
        if (AbTestHelper.isGroupB() && !TextUtils.isEmpty(parallelStrategyB)) {
            return parallelStrategyB;
        }
        return parallelStrategy;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public long getOverdueTime(int type) {
        // This fills types 1, 5 and 2 with 120 only if nothing has been stored yet. After a parse,
        // only 1 and 5 exist, and any other type, such as 2, reaches the trailing 120.
        if (overdueCache.size() <= 0) {
            overdueCache.put(1, 120);
            overdueCache.put(5, 120);
            overdueCache.put(2, 120);
        }
        if (overdueCache.containsKey(type)) {
            return overdueCache.get(type);
        }
        return 120;
    }

    @Override
    public long getResponseTimeTotal() {
        return respTimeTotal;
    }

    @Override
    public int getPriorityCacheSize(String posId, String experiments) {
        // This and the following three getters are hard-coded and unaffected by JSON.
        return 1;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    @Override
    public double getHighWeight() {
        return 2.5d;
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Every key falls back to a fixed number rather than the current value, so an update that
        // omits feed_switch or whole_switch resets it to 1.
        feedSwitch = jsonObject.optInt("feed_switch", 1);
        wholeSwitch = jsonObject.optInt("whole_switch", 1);
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        coinCount = jsonObject.optInt("coin_count", 20);
        parallelStrategy = jsonObject.optString("parallel_strategy", clickCoinStrategy);
        parallelStrategyB = jsonObject.optString("parallel_strategy_B", clickCoinStrategyB);
        // Only types 1 and 5 are refreshed; gdt_overdue 300 makes getOverdueTime(5) return 300.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }

    /**
     * Holds the coin_count from the last parse, or 20 when that key was absent.
     */
    public int getCoinCount() {
        return coinCount;
    }

    public int getFeedSwitch() {
        return feedSwitch;
    }
}
