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
 * Config of the feed ad in the Wi-Fi list ("feed_connect"); scene_type gives its scene type (F, G or B).
 */
public class WifiListAdConfig extends AbstractAdsConfig implements AdStrategyConfig {
    public static final String CONFIG_KEY = "wifilist_sdkad";

    public String sceneType = "F";

    public int wholeSwitch = 1;
    public int csjOverdueTime = 120;
    public int gdtOverdueTime = 120;
    public String parallelStrategy = AdConfig.getFeedRatioConfigHigh();
    public String parallelStrategyB = AdConfig.getFeedStrategiesHigh();
    public int oneToMultiNum = 2;
    public int responseTimeTotal = 5000;
    public HashMap<Integer, Integer> overdueByLevel = new HashMap<>();

    public WifiListAdConfig(Context context) {
        super(context);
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
        parallelStrategy = json.optString("parallel_strategy", AdConfig.getFeedRatioConfigHigh());
        parallelStrategyB = json.optString("parallel_strategy_B", AdConfig.getFeedStrategiesHigh());
        sceneType = json.optString("scene_type", "F");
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
