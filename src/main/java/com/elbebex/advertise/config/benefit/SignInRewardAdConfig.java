/*
 * Holds the sign-in reward-video ad settings: on/off switches, expiry times per ad source, the
 * total aggregation timeout and a pair of parallel strategy strings whose defaults come from
 * AdStrategyConfig. onLoad and onUpdate both pass their JSON to parseJson, which overwrites these
 * fields, and the AdConfigSpec getters then read them. getAdStrategy returns the B strategy only
 * when AdSwitchHelper.isEnabled() is true and the B string is non-empty. overdueByType is shared
 * by parseJson, which writes keys 1 and 5, and getOverdueTime, which seeds its own entries only
 * while the map is empty.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import ci.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import vh.AppContextHolder;

import ad.config.AdStrategyConfig;

import hf.AdSwitchHelper;

import ze.AdConfigSpec;

/**
 * 签到激励视频广告参数
 */
public class SignInRewardAdConfig extends AbstractAdsConfig implements AdConfigSpec {

    public String defaultStrategy = AdStrategyConfig.getAdStrategies("reward_benefits_sign_in");
    public String defaultStrategyB = AdStrategyConfig.getAdConfig("reward_benefits_sign_in");
    public int wholeSwitch = 1;//是否开启广告，1: 开启，0：关闭
    public int signInSwitch = 1;
    public int csjOverdue = 60;//穿山甲广告过期时长
    public int gdtOverdue = 120;//广点通广告过期时长
    /**
     * Field initializers run in textual order, so this copies the value that defaultStrategy
     * received above; declaring it before defaultStrategy would copy null.
     */
    public String parallelStrategy = defaultStrategy;//并行策略
    public String parallelStrategyB = defaultStrategyB;//并行策略B
    public int oneToMultiNum = 2; //一广转多广数量
    public int respTimeTotal = 1000 * 5;//聚合总超时时间
    public HashMap<Integer, Integer> overdueByType = new HashMap<>();//不同网盟广告过期时间

    public SignInRewardAdConfig(Context context) {
        super(context);
    }

    public static SignInRewardAdConfig getSignInRewardConfig() {
        SignInRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(SignInRewardAdConfig.class);
        // A null lookup yields a new object that keeps only the declared defaults, so callers
        // always get a non-null config.
        return config == null ? new SignInRewardAdConfig(AppContextHolder.getAppContext()) : config;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Clamps to at least 1, so an onetomulti_num of 0 or -3 still reads as 1.
        return Math.max(1, oneToMultiNum);
    }

    /**
     * 广告全局开关
     */
    @Override
    public int getSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getAdStrategy(String posId, String posTitle) {
        // A null or empty B string falls back to parallelStrategy even when the helper switch is
        // on.
        if (AdSwitchHelper.isEnabled() && !TextUtils.isEmpty(parallelStrategyB)) {
            return parallelStrategyB;
        }
        return parallelStrategy;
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

        // The seeding runs only before any parseJson call. Once parseJson has put keys 1 and 5,
        // key 2 is never added and falls through to 120. For example, getOverdueTime(1) gives 120
        // before parsing and 60 after parsing JSON that has no csj_overdue.
        if (overdueByType.size() <= 0) {
            overdueByType.put(1, 120);//穿山甲
            overdueByType.put(5, 120);//广点通
            overdueByType.put(2, 120);

        }
        if (overdueByType.containsKey(adSource)) {
            return overdueByType.get(adSource);
        }

        return 120;
    }

    @Override
    public long getTimeout() {
        return respTimeTotal;
    }

    public int getSignInSwitch() {
        return signInSwitch;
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

        wholeSwitch = data.optInt("whole_switch", wholeSwitch);
        signInSwitch = data.optInt("signin_switch", signInSwitch);
        // The two switches above keep their current values when absent, but from here on a missing
        // key resets the field to a fixed value: 1 for onetomulti_num (not the declared 2), then
        // 60, 120 and 5000.
        oneToMultiNum = data.optInt("onetomulti_num", 1);
        csjOverdue = data.optInt("csj_overdue", 60);
        gdtOverdue = data.optInt("gdt_overdue", 120);
        respTimeTotal = data.optInt("resptime_total", 1000 * 5);
        parallelStrategy = data.optString("parallel_strategy", defaultStrategy);
        parallelStrategyB = data.optString("parallel_strategy_B", defaultStrategyB);
        // These puts make the map non-empty, so getOverdueTime stops seeding its 120 entries after
        // the first parse.
        overdueByType.put(1, csjOverdue);//穿山甲
        overdueByType.put(5, gdtOverdue);//广点通
    }


}
