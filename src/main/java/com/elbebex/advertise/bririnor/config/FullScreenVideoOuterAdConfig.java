package com.elbebex.advertise.bririnor.config;

import android.content.Context;
import android.text.TextUtils;

import conf.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import ad.config2.AdConfig;

import app.AppContextHolder;

import strategy.AdStrategyConfig;

/**
 * Config of the full-screen video ads of the tool pages ("testprcsvdo_sdkad"): on/off and the delay (ms) before a page shows one.
 */
public class FullScreenVideoOuterAdConfig extends AbstractAdsConfig implements AdStrategyConfig {
    public int delayTime = 1000;

    public int wholeSwitch = 1;
    public int csjOverdueTime = 120;
    public int gdtOverdueTime = 120;
    public String parallelStrategy = AdConfig.getFullscreenStrategyA();
    public String parallelStrategyB = AdConfig.getFullscreenStrategyB();
    public int oneToMultiNum = 2;
    public int responseTimeTotal = 5000;
    public HashMap<Integer, Integer> overdueByLevel = new HashMap<>();

    public FullScreenVideoOuterAdConfig(Context context) {
        super(context);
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
        oneToMultiNum = json.optInt("onetomulti_num", 1);
        csjOverdueTime = json.optInt("csj_overdue", 120);
        gdtOverdueTime = json.optInt("gdt_overdue", 120);
        responseTimeTotal = json.optInt("resptime_total", 5000);
        parallelStrategy = json.optString("parallel_strategy", AdConfig.getFullscreenStrategyA());
        parallelStrategyB = json.optString("parallel_strategy_B", AdConfig.getFullscreenStrategyB());
        delayTime = json.optInt("delay_time", 1000);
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
