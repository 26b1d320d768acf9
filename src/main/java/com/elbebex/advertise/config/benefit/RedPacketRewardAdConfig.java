/*
 * Configures the reward ad slot for a red packet. The constructor sets defaults, and parseJson
 * replaces them from JSON passed to onLoad or onUpdate. getParallelStrategy returns the B strategy
 * for group B when one is set and otherwise the A strategy. getOverdueTime reads per-type expiries
 * from overdueCache, which parseJson fills for types 1 and 5. getRewardSwitch turns the numeric
 * switch into a boolean.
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

public class RedPacketRewardAdConfig extends AbstractAdsConfig implements AdLoadConfig {

    public int rewardSwitch; // 激励广告开关
    public String strategy; // 并行策略
    public String strategyB; // B策略
    /**
     * These are instance fields looked up once per object during field initialization, before the
     * constructor copies them into strategy and strategyB. They also serve as the parse fallbacks.
     */
    public String defaultStrategy = AdStrategyConfig.getAdStrategies("reward_benefits_red_packet");;
    public String defaultStrategyB = AdStrategyConfig.getAdConfig("reward_benefits_red_packet");

    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public int oneToMultiNum;
    public int respTimeTotal;

    public HashMap<Integer, Integer> overdueCache = new HashMap<>();

    public static RedPacketRewardAdConfig getInstance() {
        // If the manager returns nothing, a default object is built on the spot and not retained,
        // so each such call yields a new one.
        RedPacketRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(RedPacketRewardAdConfig.class);
        if (config == null) {
            config = new RedPacketRewardAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public RedPacketRewardAdConfig(Context context) {
        super(context);
        rewardSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        strategy = defaultStrategy;
        strategyB = defaultStrategyB;
        oneToMultiNum = 2;
        respTimeTotal = 5000;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // A result of at least 1 is guaranteed; onetomulti_num 0 gives 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // An empty or null strategyB sends group B to the A strategy, so a blank
        // parallel_strategy_B never yields an empty result from this branch.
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
        // Defaults for types 1, 5 and 2 are written only into an empty cache. Once parseJson has
        // run, type 2 is absent and resolves to the trailing 120.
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
        // Fixed answers that parseJson cannot change; this holds for this getter and the three
        // below.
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
        // reward_switch and whole_switch keep their current values when absent. The remaining ints
        // reset to fixed numbers, so a missing onetomulti_num gives 1, not the constructor's 2.
        rewardSwitch = jsonObject.optInt("reward_switch", rewardSwitch); // 默认1
        wholeSwitch = jsonObject.optInt("whole_switch", wholeSwitch);
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        strategy = jsonObject.optString("parallel_strategy", defaultStrategy);
        strategyB = jsonObject.optString("parallel_strategy_B", defaultStrategyB);
        // Types 1 and 5 take the parsed expiries; for example, csj_overdue 45 makes
        // getOverdueTime(1) return 45.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }

    public boolean getRewardSwitch() {
        // True only for exactly 1; a configured 0 or 2 both return false.
        return rewardSwitch == 1;
    }
}
