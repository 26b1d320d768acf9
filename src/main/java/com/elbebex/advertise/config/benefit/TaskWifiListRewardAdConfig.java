/*
 * Carries the single switch for the WiFi-connection reward video, read from the JSON key
 * wificonn_switch in onLoad and onUpdate. The other AdConfigSpec getters return constants: an
 * empty strategy, a zero timeout, a one-to-multi count of 0 and an expiry of 120 for every source.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;

import ci.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import org.json.JSONObject;

import vh.AppContextHolder;

import ze.AdConfigSpec;

/**
 * WiFi列表参数
 */
public class TaskWifiListRewardAdConfig extends AbstractAdsConfig implements AdConfigSpec {

    public int wifiConnSwitch = 1; //WiFi连接激励视频开关，1: 开启，0：关闭

    public TaskWifiListRewardAdConfig(Context context) {
        super(context);
    }

    public static TaskWifiListRewardAdConfig getTaskWifiListRewardConfig() {
        TaskWifiListRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(TaskWifiListRewardAdConfig.class);
        // Falls back to a fresh instance with wifiConnSwitch = 1 when ConfigManager returns null.
        return config == null ? new TaskWifiListRewardAdConfig(AppContextHolder.getAppContext()) : config;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Returns 0 with no clamping, unlike the sibling configs, which raise this value to at
        // least 1.
        return 0;
    }

    /**
     * 获取是否开启WiFi连接激励视频
     */
    public boolean isWifiConnSwitchOn() {
        return wifiConnSwitch == 1;
    }

    @Override
    public int getSwitch(String posId) {
        // Returns the raw value, so a configured 2 is passed through here even though
        // isWifiConnSwitchOn reports it as off.
        return wifiConnSwitch;
    }

    @Override
    public String getAdStrategy(String posId, String posTitle) {
        return "";
    }

    @Override
    public double getHighWeight() {
        return 2.5d;
    }

    @Override
    public int getPriorityCacheSize(String posId, String requestId) {
        return 1;
    }

    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    @Override
    public long getOverdueTime(int adSource) {
        return 120;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public void onUpdate(JSONObject content) {
        parseJson(content);
    }

    @Override
    public void onLoad(JSONObject content) {
        parseJson(content);
    }

    public void parseJson(JSONObject data) {
        if (data == null)
            return;

        // An absent key keeps the current value rather than resetting it to 1.
        wifiConnSwitch = data.optInt("wificonn_switch", wifiConnSwitch);
    }
}
