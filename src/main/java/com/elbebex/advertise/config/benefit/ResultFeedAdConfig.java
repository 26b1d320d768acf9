/*
 * Configures the feed ad slot on a result page. Values start at constructor defaults and are
 * replaced by parseJson when JSON arrives through onLoad or onUpdate. getParallelStrategy selects
 * the B strategy for group B when it is non-empty, and getOverdueTime reads expiries per numeric
 * type from overdueCache. The other AdLoadConfig getters return parsed fields or fixed constants.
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
 * 结果页信息流广告配置
 */
public class ResultFeedAdConfig extends AbstractAdsConfig implements AdLoadConfig {

    public int feedSwitch; // 小卡片贴片开关
    /**
     * Static and final, so both strategies are resolved once at class initialization and shared by
     * all instances as constructor values and parse fallbacks.
     */
    public static final String defaultStrategy = AdStrategyConfig.getAdStrategies("feed_benefits_reward_result");
    public static final String defaultStrategyB = AdStrategyConfig.getAdConfig("feed_benefits_reward_result");

    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public String strategy;
    public String strategyB;
    public int oneToMultiNum;
    public int respTimeTotal;
    public HashMap<Integer, Integer> overdueCache = new HashMap<>();

    public static ResultFeedAdConfig getInstance() {
        // A fallback object with defaults is created when the manager yields null; this class does
        // not store it.
        ResultFeedAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(ResultFeedAdConfig.class);
        if (config == null) {
            config = new ResultFeedAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public ResultFeedAdConfig(Context context) {
        super(context);
        feedSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        strategy = defaultStrategy;
        strategyB = defaultStrategyB;
        oneToMultiNum = 1;
        respTimeTotal = 5000;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Never below 1; a parsed -1 becomes 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // Group B is served strategyB only if it holds text; otherwise, as for every other caller,
        // strategy is returned.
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
        // Seeding happens only on an empty cache. After parseJson, types 1 and 5 carry parsed
        // values and every other type returns 120.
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
        // Constant here and in the next three getters, regardless of any JSON.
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

        // These two fall back to their current values, so an update that omits them keeps the
        // previous setting.
        feedSwitch = jsonObject.optInt("feed_switch", feedSwitch); //默认1
        wholeSwitch = jsonObject.optInt("whole_switch", wholeSwitch); // 默认1
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1); // 默认1
        // These fall back to fixed numbers instead, so omitting them on an update resets them to
        // 60, 120 and 5000.
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        strategy = jsonObject.optString("parallel_strategy", defaultStrategy);
        strategyB = jsonObject.optString("parallel_strategy_B", defaultStrategyB);
        // Only types 1 and 5 are overwritten; gdt_overdue 200 makes getOverdueTime(5) return 200.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }

    public int getFeedSwitch() {
        return feedSwitch;
    }
}
