/*
 * Holds the load settings for one reward ad slot. Each value starts at a constructor default and
 * is overwritten by parseJson whenever JSON arrives through onLoad or onUpdate. The AdLoadConfig
 * getters read these fields, and getOverdueTime resolves an expiry for a numeric type through
 * overdueCache, which parseJson refreshes for types 1 and 5. Several getters return fixed
 * constants that no JSON can change.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;

import config.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppContextHolder;

import ad.config.AdStrategyConfig;

import adconfig.AdLoadConfig;

public class ConnBubbleRewardAdConfig extends AbstractAdsConfig implements AdLoadConfig {

    public int bubbleSwitch;
    public int wholeSwitch;
    public int csjOverdue;
    public int gdtOverdue;
    public String parallelStrategy; // 并行策略
    /**
     * Read once per object during field initialization, which runs before the constructor body, so
     * the constructor can copy it into parallelStrategy and parseJson can fall back to it.
     */
    public String defaultStrategy = AdStrategyConfig.getAdStrategies("reward_benefits_conn_bubble");
    public int oneToMultiNum;
    public int respTimeTotal;
    public HashMap<Integer, Integer> overdueCache = new HashMap<>();

    public static ConnBubbleRewardAdConfig getInstance() {
        // When the manager has no instance, a default object is built but not stored by this
        // class, so repeated calls can each return a separate object.
        ConnBubbleRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(ConnBubbleRewardAdConfig.class);
        if (config == null) {
            config = new ConnBubbleRewardAdConfig(AppContextHolder.getAppContext());
        }
        return config;
    }

    public ConnBubbleRewardAdConfig(Context context) {
        super(context);
        bubbleSwitch = 1;
        wholeSwitch = 1;
        csjOverdue = 60;
        gdtOverdue = 120;
        parallelStrategy = defaultStrategy;
        oneToMultiNum = 2;
        respTimeTotal = 5000;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Clamped to at least 1, so a configured 0 or -2 yields 1 while 3 stays 3.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getWholeSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getParallelStrategy(String posId, String oaid) {
        return parallelStrategy;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public long getOverdueTime(int type) {
        // The cache is seeded only while it is empty. After parseJson has stored types 1 and 5,
        // type 2 is never added and falls through to the final 120. Before any parse, type 1
        // answers 120, not the 60 held in csjOverdue.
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
    public int getPriorityCacheSize(String posId, String oaid) {
        // This and the next three getters return constants that parseJson never touches, so the
        // remote JSON cannot change them.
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
        // bubble_switch and whole_switch fall back to their current values, so an update that
        // omits them keeps the last setting. The other ints fall back to fixed numbers, so a
        // missing onetomulti_num gives 1, not the constructor's 2.
        bubbleSwitch = jsonObject.optInt("bubble_switch", bubbleSwitch);
        wholeSwitch = jsonObject.optInt("whole_switch", wholeSwitch);
        oneToMultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        respTimeTotal = jsonObject.optInt("resptime_total", 5000);
        parallelStrategy = jsonObject.optString("parallel_strategy", defaultStrategy);
        // Only types 1 and 5 are refreshed here; for example, csj_overdue 30 makes
        // getOverdueTime(1) return 30.
        overdueCache.put(1, csjOverdue);
        overdueCache.put(5, gdtOverdue);
    }
}
