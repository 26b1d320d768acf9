/*
 * Provides the strategy configuration for one ad placement through StrategyConfig, backed by
 * public fields that parseJson overwrites from JSON. ConfigManager holds the instance; onLoad and
 * onUpdate both route to parseJson, and the getters return the fields, sometimes adjusted, or
 * fixed constants. Timeouts are kept per type in a map that parseJson fills for keys 1 and 5. If a
 * caller asks getSdkOverdue before any JSON has been parsed, that method seeds keys 1, 5 and 2
 * with 120.
 */
package com.elbebex.advertise.config.zdd;

import android.content.Context;

import ci.BaseConfig;
import ci.ConfigManager;

import java.util.HashMap;

import org.json.JSONObject;

import vh.AppContextHolder;

public class ZddDongDongCoinConfig  extends BaseConfig implements ze.StrategyConfig {

    /**
     * 默认策略配置--竞价的
     */
    public String defaultStrategy = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"200\"],\"adStrategy\":[{\"di\":\"YOUR_C1_SLOT_ID\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"YOUR_G1_SLOT_ID\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

    /**
     * 全局开关
     */
    public int wholeSwitch = 1;

    /**
     * 穿山甲超时时间
     */
    public int csjOverdue = 60;

    /**
     * 广点通超时时间
     */
    public int gdtOverdue = 120;

    /**
     * 并行策略
     */
    public String parallelStrategy = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"200\"],\"adStrategy\":[{\"di\":\"YOUR_C1_SLOT_ID\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"YOUR_G1_SLOT_ID\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

    /**
     * 一拖多数量
     */
    public int onetomultiNum = 1;

    /**
     * 总的响应时间
     */
    public int resptimeTotal = 5000;

    /**
     * 单个sdk超时时间
     */
    public HashMap<Integer, Integer> overdueByType = new HashMap<>();

    public ZddDongDongCoinConfig(Context context) {
        super(context);
    }

    /**
     * 获取配置类实例
     */
    public static ZddDongDongCoinConfig getInstance() {

        // If ConfigManager returns null, a fresh instance on the app context is returned in its
        // place, so this never yields null.
        ZddDongDongCoinConfig zddDongDongCoinConfig = ConfigManager
                .getInstance(AppContextHolder.getAppContext())
                .getConfig(ZddDongDongCoinConfig.class);

        if (zddDongDongCoinConfig == null) {
            zddDongDongCoinConfig = new ZddDongDongCoinConfig(AppContextHolder.getAppContext());
        }

        return zddDongDongCoinConfig;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    /**
     * 一拖多相关
     */
    @Override
    public int getOneToMultiNum(String posId) {
        // A configured value below 1 is lifted to 1; for example, 0 becomes 1 and 5 stays 5.
        return Math.max(1, onetomultiNum);
    }

    /**
     * 获取全局开关
     */
    @Override
    public int getWholeSwitch(String tabId) {
        return wholeSwitch;
    }

    /**
     * 获取并行策略
     */
    @Override
    public String getParallelStrategy(String tabId, String posId) {
        return parallelStrategy;
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    /**
     * 获取优先策略权重
     */
    @Override
    public double getHighWeight() {
        return 2.5;
    }

    /**
     * 获取总的返回时间
     */
    @Override
    public long getTotalRespTime() {
        return resptimeTotal;
    }

    /**
     * 获取sdk超时时间
     */
    @Override
    public long getSdkOverdue(int type) {
        // Seeding only when the map is empty means the first parseJson call, not this method,
        // decides keys 1 and 5 whenever parsing happens first.
        if (overdueByType.size() <= 0) {
            overdueByType.put(1, 120);
            overdueByType.put(5, 120);
            overdueByType.put(2, 120);
        }

        // Every type missing from the map, for example 3, falls through to 120.
        if (overdueByType.containsKey(type)) {
            return overdueByType.get(type);
        }

        return 120L;
    }

    @Override
    public int getPriorityCacheSize(String tabId, String posId) {
        return 1;
    }

    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // whole_switch falls back to its own current value, but the keys that follow fall back to
        // constants, so omitting csj_overdue in an update resets it to 60 even if it was 200
        // before.
        wholeSwitch = jsonObject.optInt("whole_switch", wholeSwitch);
        onetomultiNum = jsonObject.optInt("onetomulti_num", 1);
        csjOverdue = jsonObject.optInt("csj_overdue", 60);
        gdtOverdue = jsonObject.optInt("gdt_overdue", 120);
        resptimeTotal = jsonObject.optInt("resptime_total", 5000);
        // When the key is absent, the strategy reverts to defaultStrategy, which holds the same
        // text as the field's initial value.
        parallelStrategy = jsonObject.optString("parallel_strategy", defaultStrategy);

        // Writing these two entries makes the map non-empty, so getSdkOverdue will not seed it
        // afterwards; for example, csj_overdue 45 makes getSdkOverdue(1) return 45.
        overdueByType.put(1, csjOverdue);
        overdueByType.put(5, gdtOverdue);
    }
}
