package com.elbebex.advertise.bririnor.config;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import strategy.AdStrategyConfig;

/**
 * The outer ad configs that differ only in their default strategies (and a key or two of their
 * own): on by default (whole_switch 1), CSJ (type 1) and GDT (type 5) ads expire after 120 s, two
 * ads a request, 5 s for all responses, and the B strategy for A/B group B.
 */
public abstract class OuterAdConfig extends AbstractAdsConfig implements AdStrategyConfig {

    public int wholeSwitch = 1;
    public int csjOverdueTime = 120;
    public int gdtOverdueTime = 120;
    public String parallelStrategy;
    public String parallelStrategyB;
    public int oneToMultiNum = 2;
    public int responseTimeTotal = 5000;
    public HashMap<Integer, Integer> overdueByLevel = new HashMap<>();

    /** The strategies when the remote config has none. */
    private final String defaultParallelStrategy;
    private final String defaultParallelStrategyB;

    protected OuterAdConfig(Context context, String defaultParallelStrategy, String defaultParallelStrategyB) {
        super(context);
        this.defaultParallelStrategy = defaultParallelStrategy;
        this.defaultParallelStrategyB = defaultParallelStrategyB;
        parallelStrategy = defaultParallelStrategy;
        parallelStrategyB = defaultParallelStrategyB;
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        wholeSwitch = json.optInt("whole_switch", wholeSwitch);
        oneToMultiNum = json.optInt("onetomulti_num", 2);
        csjOverdueTime = json.optInt("csj_overdue", 120);
        gdtOverdueTime = json.optInt("gdt_overdue", 120);
        responseTimeTotal = json.optInt("resptime_total", 5000);
        parallelStrategy = json.optString("parallel_strategy", defaultParallelStrategy);
        parallelStrategyB = json.optString("parallel_strategy_B", defaultParallelStrategyB);
        overdueByLevel.put(1, csjOverdueTime);
        overdueByLevel.put(5, gdtOverdueTime);
    }

    @Override
    public int getWholeSwitch(String from) {
        return wholeSwitch;
    }

    @Override
    public int getPriorityCacheSize(String scene, String pageid) {
        return 1;
    }

    @Override
    public double getHighWeight() {
        return 2.5;
    }

    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    @Override
    public boolean isTimeoutClose(String scene) {
        return false;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    @Override
    public int getOneToMultiNum(String from) {
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public String getParallelStrategy(String adCode, String from) {
        if (abtest.AbTestHelper.isGroupB() && !TextUtils.isEmpty(parallelStrategyB)) {
            return parallelStrategyB;
        }
        return parallelStrategy;
    }

    @Override
    public long getOverdueTime(int adCode) {
        if (overdueByLevel.size() <= 0) {
            overdueByLevel.put(1, 120);
            overdueByLevel.put(5, 120);
        }
        if (overdueByLevel.containsKey(adCode)) {
            return overdueByLevel.get(adCode);
        }
        return 120;
    }

    @Override
    public long getResponseTimeTotal() {
        return responseTimeTotal;
    }
}
