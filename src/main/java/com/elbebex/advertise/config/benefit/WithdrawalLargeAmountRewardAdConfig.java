/*
 * Configures the reward ads for the large-amount withdrawal flow, which has three ad positions,
 * each with its own pair of strategy strings: an inline JSON array default and an inline JSON
 * object "B" default. getAdStrategy picks the pair by exact posId and then picks B only when
 * AdSwitchHelper is on and B is non-empty. isAdEnabled combines the SDK-wide switch from
 * SdkAdConfig with wholeSwitch and either the welfare or the result-page switch. parseJson,
 * reached from onLoad and onUpdate, overwrites the switches, timeouts and all six strategy
 * strings, and writes expiry entries that getOverdueTime then reads.
 */
package com.elbebex.advertise.config.benefit;

import android.content.Context;
import android.text.TextUtils;

import ci.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;
import com.elbebex.adsdk.config.SdkAdConfig;

import java.util.HashMap;

import org.json.JSONObject;

import vh.AppContextHolder;

import hf.AdSwitchHelper;

import ze.AdConfigSpec;

/**
 * WiFi大额提现广告配置
 */
public class WithdrawalLargeAmountRewardAdConfig extends AbstractAdsConfig implements AdConfigSpec {
    /**
     * All three switches start at 0, so isAdEnabled is false until config JSON sets them to 1.
     */
    public int wholeSwitch = 0;//是否开启广告，1: 开启，0：关闭
    public int welfareSwitch = 0; //页面入口广告是否开启(0-不开启，1-开启)
    public int resultPageSwitch = 0; //结果页广告开关(0-不开启，1-开启)
    public int csjOverdue = 60;//穿山甲广告过期时长
    public int gdtOverdue = 120;//广点通广告过期时长

    /**
     * Position 1 uses this default, and so does any posId that matches none of the three names.
     */
    public String parallelStrategy1 = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"AD_CODE_C_1\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"AD_CODE_G_1\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    public String parallelStrategy1B = "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"AD_CODE_C_1\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_1\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"AD_CODE_C_2\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_2\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"AD_CODE_B_1\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

    public String parallelStrategy2 = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"AD_CODE_C_3\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"AD_CODE_G_3\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    public String parallelStrategy2B = "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"AD_CODE_C_3\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_3\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"AD_CODE_C_4\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_4\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"AD_CODE_B_2\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

    public String parallelStrategy3 = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"AD_CODE_C_5\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"AD_CODE_G_5\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    public String parallelStrategy3B = "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"AD_CODE_C_5\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_5\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"AD_CODE_C_6\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"reward\"},{\"adCode\":\"AD_CODE_G_6\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"AD_CODE_B_3\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

    public int oneToMultiNum = 2; //一广转多广数量
    public int respTimeTotal = 1000 * 5;//聚合总超时时间

    public HashMap<Integer, Integer> overdueByType = new HashMap<>();//不同网盟广告过期时间

    public WithdrawalLargeAmountRewardAdConfig(Context context) {
        super(context);
    }

    public static WithdrawalLargeAmountRewardAdConfig getWithdrawalLargeAmountRewardConfig() {
        WithdrawalLargeAmountRewardAdConfig config = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(WithdrawalLargeAmountRewardAdConfig.class);
        // A null lookup returns a new instance whose switches are all 0, so ads stay disabled on
        // that path.
        return config == null ? new WithdrawalLargeAmountRewardAdConfig(AppContextHolder.getAppContext()) : config;
    }

    @Override
    public boolean isEnabled(String posId) {
        return true;
    }

    @Override
    public int getOneToMultiNum(String posId) {
        // Values below 1 are raised to 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public int getSwitch(String posId) {
        // Only wholeSwitch is returned here; the page switches and the SDK switch are applied only
        // in isAdEnabled.
        return wholeSwitch;
    }

    public boolean isAdEnabled(boolean resultPage) {
        // All three conditions must hold. For example, with the SDK switch on, wholeSwitch 1,
        // welfareSwitch 1 and resultPageSwitch 0, isAdEnabled(false) is true and isAdEnabled(true)
        // is false.
        return SdkAdConfig.getConfig().isAdSwitchOn() && wholeSwitch == 1 && (resultPage ? isResultPageSwitchOn() : isWelfareSwitchOn());
    }

    /**
     * 获取页面入口广告是否开启
     */
    public final boolean isWelfareSwitchOn() {
        return welfareSwitch == 1;
    }

    /**
     * 获取结果页广告是否开启
     */
    public final boolean isResultPageSwitchOn() {
        return resultPageSwitch == 1;
    }

    @Override
    public String getAdStrategy(String posId, String posTitle) {
        // 三个广告位走不同的策略
        if (TextUtils.equals(posId, "reward_benefits_withdrawal_large_amount_1")) {
            if (AdSwitchHelper.isEnabled() && !TextUtils.isEmpty(parallelStrategy1B)) {
                return parallelStrategy1B;
            }
            return parallelStrategy1;
        } else if (TextUtils.equals(posId, "reward_benefits_withdrawal_large_amount_2")) {
            if (AdSwitchHelper.isEnabled() && !TextUtils.isEmpty(parallelStrategy2B)) {
                return parallelStrategy2B;
            }
            return parallelStrategy2;
        } else if (TextUtils.equals(posId, "reward_benefits_withdrawal_large_amount_3")) {
            if (AdSwitchHelper.isEnabled() && !TextUtils.isEmpty(parallelStrategy3B)) {
                return parallelStrategy3B;
            }
            return parallelStrategy3;
        }
        // An unknown or null posId always gets parallelStrategy1 and never a B string, whatever
        // the state of AdSwitchHelper.
        return parallelStrategy1;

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

        // Defaults are seeded only while the map is empty. After parseJson has written keys 1 and
        // 5, source 2 falls through to the 120 below.
        if (overdueByType.size() <= 0) {
            overdueByType.put(1, 120);//穿山甲
            overdueByType.put(5, 120);//广点通
            overdueByType.put(2, 120);

        }
        if (overdueByType.containsKey(adSource)) {
            // The Integer value is unboxed to int and widened to the long return type.
            return overdueByType.get(adSource);
        }

        return 120;
    }

    @Override
    public long getTimeout() {
        return respTimeTotal;
    }

    @Override
    public void onUpdate(JSONObject data) {
        parseJson(data);
    }

    @Override
    public void onLoad(JSONObject data) {
        parseJson(data);
    }

    public void parseJson(JSONObject data) {
        if (data == null)
            return;

        // The three switches keep their current values when their keys are absent, so a partial
        // update does not turn them off.
        wholeSwitch = data.optInt("whole_switch", wholeSwitch);
        welfareSwitch = data.optInt("switch_welfare", welfareSwitch);
        resultPageSwitch = data.optInt("switch_resultpage", resultPageSwitch);
        // Unlike the switches, a missing onetomulti_num, csj_overdue, gdt_overdue or
        // resptime_total resets to a fixed value: 1, 60, 120 and 5000.
        oneToMultiNum = data.optInt("onetomulti_num", 1);
        csjOverdue = data.optInt("csj_overdue", 60);
        gdtOverdue = data.optInt("gdt_overdue", 120);
        respTimeTotal = data.optInt("resptime_total", 1000 * 5);
        // Each strategy falls back to its own current value, so an absent key keeps the previous
        // string. A key sent as an empty B string makes getAdStrategy use the non-B string for
        // that position.
        parallelStrategy1 = data.optString("parallel_strategy_1", parallelStrategy1);
        parallelStrategy2 = data.optString("parallel_strategy_2", parallelStrategy2);
        parallelStrategy3 = data.optString("parallel_strategy_3", parallelStrategy3);
        parallelStrategy1B = data.optString("parallel_strategy_1_B", parallelStrategy1B);
        parallelStrategy2B = data.optString("parallel_strategy_2_B", parallelStrategy2B);
        parallelStrategy3B = data.optString("parallel_strategy_3_B", parallelStrategy3B);
        // These two puts make the map non-empty, so getOverdueTime no longer seeds its defaults.
        overdueByType.put(1, csjOverdue);//穿山甲
        overdueByType.put(5, gdtOverdue);//广点通

    }
}
