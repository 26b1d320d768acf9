/*
 * Configures the feed ad slot for sign-in, along with a popup cooldown value and a feed switch.
 * Values start at constructor defaults and are replaced by parseJson when JSON comes through
 * onLoad or onUpdate. getParallelStrategy returns the B strategy for group B when it is non-empty,
 * and getOverdueTime looks up per-type expiries in overdueCache. The remaining AdLoadConfig
 * getters return parsed fields or fixed constants.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import config.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppContextHolder;

import adconfig.AdLoadConfig;

import ad.config.AdStrategyConfig;

import abtest.AbTestHelper;

/**
 * 签到信息流广告配置
 */
public class SignInFeedAdConfig extends AbstractAdsConfig implements AdLoadConfig {

    public int popColdTime; // 弹窗冷却时间
    public int feedSwitch; // 小卡片贴片开关
    /**
     * Static and final, so both lookups happen once at class initialization and every instance
     * shares them as defaults and parse fallbacks.
     */
    public static final String clickStrategy = AdStrategyConfig.getAdStrategies("feed_benefits_sign_in");
    public static final String clickStrategyB = AdStrategyConfig.getAdConfig("feed_benefits_sign_in");

    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public String strategy;
    public String strategyB;
    public int oneToMultiNum;
    public int respTimeTotal;
    public HashMap<Integer, Integer> overdueCache = new HashMap<>();

    public static SignInFeedAdConfig getInstance() {
        // A null from the manager leads to a freshly built default object, which is not retained
        // here.
        SignInFeedAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(SignInFeedAdConfig.class);
        if (config == null) {
            config = new SignInFeedAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public SignInFeedAdConfig(Context context) {
        super(context);
        popColdTime = 10;
        feedSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        strategy = clickStrategy;
        strategyB = clickStrategyB;
        oneToMultiNum = 1;
        respTimeTotal = 5000;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Lower bound of 1, so a parsed 0 or negative count becomes 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // strategyB applies only for group B and only when it holds text; an empty B value sends
        // group B to strategy.
        if (AbTestHelper.isGroupB() && !TextUtils.isEmpty(strategyB)) {
            return strategyB;
        }
        return strategy;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public long getOverdueTime(int type) {
        // Writes 120 for types 1, 5 and 2 only into an empty cache. Once parseJson has run, only 1
        // and 5 are present, and other types reach the last return.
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
        // Fixed return value, as are the three getters below; no JSON key reaches them.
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
        // These three fall back to their current values, so omitted keys keep earlier settings;
        // popColdTime stays 10 until a parse supplies signin_popcoldtime.
        popColdTime = jsonObject.optInt("signin_popcoldtime", popColdTime);
        feedSwitch = jsonObject.optInt("feed_switch", feedSwitch);
        wholeSwitch = jsonObject.optInt("whole_switch", wholeSwitch);
        // From here on, omitted keys reset to fixed numbers rather than keeping the previous
        // value.
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        strategy = jsonObject.optString("parallel_strategy", clickStrategy);
        strategyB = jsonObject.optString("parallel_strategy_B", clickStrategyB);
        // Types 1 and 5 are refreshed from the parsed values; gdt_overdue 150 makes
        // getOverdueTime(5) return 150.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }

    public int getPopColdTime() {
        return popColdTime;
    }

    public int getFeedSwitch() {
        return feedSwitch;
    }
}
