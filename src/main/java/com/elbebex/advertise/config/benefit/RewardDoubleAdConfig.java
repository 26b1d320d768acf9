/*
 * Configures the reward ad slot behind an instant-double action, together with its button caption,
 * bubble text and a numeric display flag. The constructor builds every default and the
 * overdueCache map. parseJson then replaces the state from JSON passed to onLoad or onUpdate.
 * getParallelStrategy chooses between an A and a B strategy by A/B group, and getOverdueTime
 * resolves per-type expiries through overdueCache.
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
 * 任务中心立即翻倍
 */
public class RewardDoubleAdConfig extends AbstractAdsConfig implements AdLoadConfig {
    /**
     * Set by a field initializer, while defaultStrategyB is assigned in the constructor body.
     * parseJson never reassigns either one, so both stay as first looked up and act as fixed
     * fallbacks.
     */
    public String defaultStrategy = AdStrategyConfig.getAdStrategies("reward_benefits_task_double");
    public String defaultStrategyB;

    public String defaultBtnWord;
    public String defaultBubbleWord;
    public int defaultNumShow;

    public String btnWord; // Btn文案
    public String bubbleWord; // 冒泡文案
    public int numShow;
    public int wdRewardSwitch;

    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public String strategy; // 并行策略
    public String strategyB; // B策略
    public int oneToMultiNum;
    public int respTimeTotal;

    /**
     * Created in the constructor body. parseJson and getOverdueTime both dereference it, so it
     * must exist before either of them runs.
     */
    public HashMap<Integer, Integer> overdueCache;

    public static RewardDoubleAdConfig getInstance() {
        // When the manager holds no instance, a new default one is constructed and returned
        // without being kept.
        RewardDoubleAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(RewardDoubleAdConfig.class);
        if (config == null) {
            config = new RewardDoubleAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public RewardDoubleAdConfig(Context context) {
        super(context);
        defaultStrategyB = AdStrategyConfig.getAdConfig("reward_benefits_task_double");
        defaultBtnWord = "立即翻倍";
        defaultBubbleWord = "点我";
        defaultNumShow = 1;
        btnWord = defaultBtnWord;
        bubbleWord = defaultBubbleWord;
        numShow = defaultNumShow;
        wdRewardSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        strategy = defaultStrategy;
        strategyB = defaultStrategyB;
        oneToMultiNum = 1;
        respTimeTotal = 5000;
        overdueCache = new HashMap<>();
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Clamped to a minimum of 1, so a parsed 0 yields 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String experiments) {
        // For group B, strategyB wins only when non-empty. A blank parallel_strategy_B leaves
        // group B on the A strategy.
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
        // The defaults for 1, 5 and 2 go in only when the cache is empty. After parseJson stores 1
        // and 5, type 2 returns the closing 120.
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
        // Hard-coded, like the three getters below; the JSON has no key for any of them.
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

        // Every key falls back to a fixed or default value rather than the current one. Each
        // update therefore replaces the whole state instead of merging with the previous one.
        wdRewardSwitch = jsonObject.optInt("wdreward_switch", 1);
        wholeSwitch = jsonObject.optInt("whole_switch", 1);
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        strategy = jsonObject.optString("parallel_strategy", defaultStrategy);
        strategyB = jsonObject.optString("parallel_strategy_B", defaultStrategyB);
        btnWord = jsonObject.optString("btn_word", defaultBtnWord);
        bubbleWord = jsonObject.optString("bubble_word", defaultBubbleWord);
        numShow = jsonObject.optInt("num_show", defaultNumShow);
        // Types 1 and 5 take the parsed expiries; csj_overdue 75 makes getOverdueTime(1) return
        // 75.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }

    public String getBtnWord() {
        return btnWord;
    }

    public String getBubbleWord() {
        return bubbleWord;
    }

    public boolean isNumShow(){
        // True only when num_show is exactly 1; 0 or 2 both return false.
        return numShow == 1;
    }
}
