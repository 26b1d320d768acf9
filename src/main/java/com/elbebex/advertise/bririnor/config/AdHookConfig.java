package com.elbebex.advertise.bririnor.config;

import android.content.Context;
import android.text.TextUtils;

import conf.BaseConfig;
import conf.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AppContextHolder;

/**
 * Ad hook settings. Every field keeps its built-in default until the config manager delivers JSON.
 */
public class AdHookConfig extends BaseConfig {

    /**
     * This is one string of activity class names separated by "||". A delivered reward_act_name
     * replaces it as a whole.
     */
    public String rewardActName = "com.qq.e.ads.RewardvideoPortraitADActivity||" +
            "com.qq.e.ads.PortraitADActivity||" +
            "com.bytedance.sdk.openadsdk.activity.base.TTRewardExpressVideoActivity||" +
            "com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity||" +
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity||" +
            "com.baidu.mobads.sdk.api.MobRewardVideoActivity||" +
            "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity";

    public int rewardSwitch = 1;
    public long closeTime = 5;

    public List<String> supportFromList;

    public AdHookConfig(Context context) {
        super(context);
        supportFromList = new ArrayList<>();
        supportFromList.add("game_acc_reward");
        supportFromList.add("4video_task");
    }

    public static AdHookConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        AdHookConfig cfg = configManager.getConfig(AdHookConfig.class);
        // When the manager has no instance, a new one with built-in defaults is returned. It is
        // not registered with the manager.
        if (cfg == null) {
            cfg = new AdHookConfig(AppContextHolder.getContext());
        }
        return cfg;
    }

    /**
     * 获取关闭时间，时间单位为毫秒
     */
    public long getCloseTimeMillis() {
        // closeTime is in seconds, so the default of 5 becomes 5000 ms.
        return closeTime * 1000L;
    }

    /**
     * 获取需要Hook的暴露类名称
     */
    public String getRewardActName() {
        return rewardActName;
    }

    /**
     * 判断是否奖励模式可用
     */
    public boolean isRewardEnabled() {
        // Only exactly 1 enables reward mode; any other value disables it.
        return rewardSwitch == 1;
    }

    /**
     * 判断当前类型对应的入口是否支持
     *
     * @param adFrom 广告来源
     * @return 支持返回true，不支持返回false
     */
    public boolean supportsFrom(String adFrom) {
        // A null or empty list means no source is supported.
        if (supportFromList != null && supportFromList.size() > 0) {
            return supportFromList.contains(adFrom);
        }
        return false;
    }

    public final void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        rewardActName = jsonObject.optString("reward_act_name", rewardActName);
        rewardSwitch = jsonObject.optInt("reward_switch", rewardSwitch);
        closeTime = jsonObject.optLong("close_time", closeTime);
        // Delivered entries are appended to the current list, so the constructor's two defaults
        // remain. Blank entries are skipped.
        JSONArray adfrom = jsonObject.optJSONArray("support_from");
        if (adfrom != null && adfrom.length() > 0) {
            if (supportFromList == null) {
                supportFromList = new ArrayList<>();
            }
            for (int i = 0; i < adfrom.length(); i++) {
                String adf = adfrom.optString(i, null);
                if (!TextUtils.isEmpty(adf)) {
                    supportFromList.add(adf);
                }
            }
        }
    }

    @Override
    public void onLoad(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public void onUpdate(JSONObject jsonObject) {
        parseJson(jsonObject);
    }
}
