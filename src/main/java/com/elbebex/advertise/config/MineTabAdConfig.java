/*
 * Holds the same scheduling settings as GameRewardAdConfig, but its default strategies come from
 * AdConfig's feed configs. getInstance returns the ConfigManager instance, or a new one with
 * defaults. onLoad and onUpdate both run parseJson, where only whole_switch keeps its last value
 * when missing. getParallelStrategy returns strategy B when AbTestHelper.isEnabled() is true and B
 * is non-empty, and strategy A otherwise. The one-to-many count is clamped to at least 1, and
 * per-channel timeouts default to 120.
 */
package com.elbebex.advertise.config;

import android.content.Context;
import android.text.TextUtils;

import ci.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import ad.config2.AdConfig;

import hf.AbTestHelper;

import vh.AppContextHolder;

import ze.AdConfigSpec;

public class MineTabAdConfig extends AbstractAdsConfig implements AdConfigSpec {

    /**
     * Read once at construction; parseJson falls back to these when parallel_strategy or
     * parallel_strategy_B is missing.
     */
    public final String defaultStrategy = AdConfig.getFeedRatioConfig();
    public final String defaultStrategyB = AdConfig.getFeedStrategiesWithBidType3();

    // 总开关
    public int wholeSwitch = 1;
    // 并行策略
    public String strategy = this.defaultStrategy;
    public String strategyB = this.defaultStrategyB;
    // 一对多数量
    public int onetoMultiNum = 2;
    // 广告渠道加载超时配置，key:渠道类型  value：单位秒
    public final HashMap<Integer, Integer> overdueMap = new HashMap<>();
    // 响应总超时，默认5s
    public int respTimeTotal = 5 * 1000;

    public static MineTabAdConfig getInstance() {
        MineTabAdConfig c = ConfigManager.of(AppContextHolder.getContext())
                .get(MineTabAdConfig.class);
        return c != null ? c : new MineTabAdConfig(AppContextHolder.getContext());
    }

    public MineTabAdConfig(Context ctx) {
        super(ctx);
    }

    @Override
    public double getHighWeight() {
        return 2.5;
    }

    @Override
    public boolean isPlacementSupported(String placementId) {
        return true;
    }

    @Override
    public int getOnetoMultiNum(String placementId) {
        // Clamped to at least 1, so 0 from the config yields 1.
        return Math.max(1, onetoMultiNum);
    }

    @Override
    public int getPriorityCacheSize(String placementId, String adType) {
        return 1;
    }

    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    @Override
    public String getParallelStrategy(String placementId, String adType) {
        // An empty strategy B falls back to strategy A even when the test is enabled.
        if (AbTestHelper.isEnabled() && !TextUtils.isEmpty(this.strategyB)) {
            return this.strategyB;
        }
        return this.strategy;
    }

    @Override
    public int getWholeSwitch(String placementId) {
        return wholeSwitch;
    }

    @Override
    public long getOverdueTime(int adType) {
        // Defaults for types 1, 5 and 2 apply only while the map is empty. Once parseJson has put
        // types 1 and 5, type 2 is never added.
        if (overdueMap.size() <= 0) {
            overdueMap.put(1, 120); // 穿山甲
            overdueMap.put(5, 120); // 优量汇
            overdueMap.put(2, 120);
        }
        // Unknown types, including type 2 after a parse, get 120.
        return overdueMap.containsKey(adType) ? overdueMap.get(adType) : 120;
    }

    @Override
    public long getResponseTimeout() {
        return respTimeTotal;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    @Override
    public void onLoad(JSONObject json) {
        parseJson(json);
    }

    @Override
    public void onUpdate(JSONObject json) {
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        if (json == null) return;
        this.wholeSwitch = json.optInt("whole_switch", this.wholeSwitch);
        // A missing key resets this to 1, below the field default of 2.
        this.onetoMultiNum = json.optInt("onetomulti_num", 1);
        // Type 1 takes csj_overdue and type 5 takes gdt_overdue, each 120 when missing.
        int ttOverdue = json.optInt("csj_overdue", 120);
        int gdtOverdue = json.optInt("gdt_overdue", 120);
        // Milliseconds; a missing key resets this to 5000 instead of keeping the last value.
        this.respTimeTotal = json.optInt("resptime_total", 5000);
        this.strategy = json.optString("parallel_strategy", this.defaultStrategy);
        this.strategyB = json.optString("parallel_strategy_B", this.defaultStrategyB);
        overdueMap.put(1, ttOverdue);
        overdueMap.put(5, gdtOverdue);
    }
}
