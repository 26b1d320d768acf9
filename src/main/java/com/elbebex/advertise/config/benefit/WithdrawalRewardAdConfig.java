/*
 * Holds the withdrawal reward-video ad settings: two switches, expiry times per source, the total
 * timeout and a pair of parallel strategy strings taken from AdStrategyConfig. Both onLoad and
 * onUpdate feed JSON to parseJson, which resets or overwrites every field, and the AdConfigSpec
 * getters then expose the fields. getAdStrategy returns parallelStrategyB when AdSwitchHelper is
 * on and that string is non-empty, otherwise parallelStrategy. overdueByType links parseJson,
 * which writes sources 1 and 5, with getOverdueTime, which seeds defaults only into an empty map.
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
 * WiFi提现广告配置
 */
public class WithdrawalRewardAdConfig extends AbstractAdsConfig implements AdConfigSpec {

    public String defaultStrategy = AdStrategyConfig.getAdStrategies("reward_benefits_withdrawal");
    public String defaultStrategyB = AdStrategyConfig.getAdConfig("reward_benefits_withdrawal");
    public int wholeSwitch = 1;//是否开启广告，1: 开启，0：关闭
    public int wzRewardSwitch = 1;
    public int csjOverdue = 60;//穿山甲广告过期时长
    public int gdtOverdue = 120;//广点通广告过期时长
    /**
     * This reads defaultStrategy, which was set on an earlier line because field initializers run
     * in order.
     */
    public String parallelStrategy = defaultStrategy;//并行策略
    public String parallelStrategyB = defaultStrategyB;//并行策略B
    public int oneToMultiNum = 2; //一广转多广数量
    public int respTimeTotal = 1000 * 5;//聚合总超时时间
    public HashMap<Integer, Integer> overdueByType = new HashMap<>();//不同网盟广告过期时间

    public WithdrawalRewardAdConfig(Context context) {
        super(context);
    }

    public static WithdrawalRewardAdConfig getWithdrawalRewardConfig() {
        WithdrawalRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(WithdrawalRewardAdConfig.class);
        // The fallback instance keeps the declared defaults, including a oneToMultiNum of 2.
        return config == null ? new WithdrawalRewardAdConfig(AppContextHolder.getAppContext()) : config;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // The result is clamped to at least 1, for example -1 becomes 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getSwitch(String posId) {
        return wholeSwitch;
    }

    @Override
    public String getAdStrategy(String posId, String posTitle) {
        // A null or empty B string makes this fall back to parallelStrategy.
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

        // Seeding happens only before the first parseJson. Afterwards sources 1 and 5 hold parsed
        // values, and 2 or any other source returns 120.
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

        // When absent, both switches are reset to 1 rather than kept, so a JSON without them
        // re-enables both. Likewise onetomulti_num resets to 1, not to 2.
        wzRewardSwitch = data.optInt("wzreward_switch", 1);
        wholeSwitch = data.optInt("whole_switch", 1);
        oneToMultiNum = data.optInt("onetomulti_num", 1);
        csjOverdue = data.optInt("csj_overdue", 60);
        gdtOverdue = data.optInt("gdt_overdue", 120);
        respTimeTotal = data.optInt("resptime_total", 1000 * 5);
        parallelStrategy = data.optString("parallel_strategy", defaultStrategy);
        parallelStrategyB = data.optString("parallel_strategy_B", defaultStrategyB);
        // This fills the map, so getOverdueTime skips its default seeding from then on.
        overdueByType.put(1, csjOverdue);//穿山甲
        overdueByType.put(5, gdtOverdue);//广点通

    }
}
