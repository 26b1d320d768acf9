/*
 * Holds the splash ad settings that AdVertiseApp registers under splash_sdkAd. These cover
 * response and show time budgets, show frequency, the whole switch, tab click count, preload
 * values, per-channel timeouts, loading-screen switches and texts, and the last raw JSON.
 * parseJson stores the payload first so getParallelStrategy can read strategy keys from it by A/B
 * group. Most keys reset to fixed defaults when missing, while wholeSwitch and the static
 * switchCheckBd keep their current values. The loading texts stay empty until a non-null JSON is
 * parsed.
 */
package com.elbebex.advertise.config;

import android.content.Context;
import android.text.TextUtils;

import ci.BaseAdConfig;
import ci.ConfigManager;

import com.zennora.pro.launcher.R;

import java.util.HashMap;

import org.json.JSONObject;

import ad.config2.AdConfig;

import hf.AbTestHelper;

import r5.Logger;

import vh.AppContextHolder;

import ze.AdConfigSpec;

public class SplashCleanAdConfig extends BaseAdConfig implements AdConfigSpec {

    // 响应总耗时，单位毫秒
    public int respTimeWhole = 4000;
    // 展示总耗时
    public int showTimeWhole = 6000;
    // 广告展示频率
    public int showFreTime = 0;
    // 总开关
    public int wholeSwitch = 1;
    // 开屏tab点击次数，默认2次
    public int tabCliTimes = 2;
    public int gdtPreloadInterval = 2;
    public int gdtPreloadLimit = 1;
    public HashMap<Integer, Integer> overdueMap = new HashMap<>();
    /**
     * Static, so every instance shares it, including fallback instances from getInstance. It
     * starts at 0 and keeps its prior value when the key is missing.
     */
    public static int switchCheckBd;
    // 热启开屏loading
    public int hotLoadingSwitch = 0;
    // 冷启开屏loading
    public int coldLoadingSwitch = 0;
    //loading文案
    public String loadingWord1 = "";
    public String loadingWord2 = "";
    public String loadingWord3 = "";
    /**
     * The three defaults are resolved from app resources at construction, so AppContextHolder must
     * already provide resources. They are used only as parseJson fallbacks; the loading-word
     * getters return empty strings until a parse.
     */
    public final String defaultLoadingWord1 = AppContextHolder.getResources().getString(R.string.splash_loading_show_text_start);
    public final String defaultLoadingWord2 = AppContextHolder.getResources().getString(R.string.splash_loading_show_text_middle);
    public final String defaultLoadingWord3 = AppContextHolder.getResources().getString(R.string.splash_loading_show_text_end);
    /**
     * The last payload given to parseJson, null included. getParallelStrategy reads its strategy
     * keys on every call.
     */
    public JSONObject configJson;

    public static SplashCleanAdConfig getInstance() {
        SplashCleanAdConfig c = ConfigManager.of(AppContextHolder.getContext())
                .get(SplashCleanAdConfig.class);
        return c != null ? c : new SplashCleanAdConfig(AppContextHolder.getContext());
    }

    public SplashCleanAdConfig(Context ctx) {
        super(ctx);
    }

    @Override
    public double getHighWeight() {
        return 2.5;
    }

    @Override
    public boolean isPlacementSupported(String placementId) {
        return false;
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
        String ps = "";
        // Group C reads parallel_strategy_112423C, group B reads parallel_strategy_112423B, and
        // any other group, null included, reads parallel_strategy. Each falls back to an AdConfig
        // default when configJson is null or the key is empty. For example, group B with no such
        // key returns getSplashRatioConfigAlt().
        String abGroup = AbTestHelper.getGroup();
        if (TextUtils.equals("C", abGroup)) {
            if (configJson != null) {
                ps = configJson.optString("parallel_strategy_112423C");
            }
            if (TextUtils.isEmpty(ps)) {
                ps = AdConfig.getMultiSourceStrategies();
            }
        } else if (TextUtils.equals("B", abGroup)) {
            if (configJson != null) {
                ps = configJson.optString("parallel_strategy_112423B");
            }
            if (TextUtils.isEmpty(ps)) {
                ps = AdConfig.getSplashRatioConfigAlt();
            }
        } else {
            if (configJson != null) {
                ps = configJson.optString("parallel_strategy");
            }
            if (TextUtils.isEmpty(ps)) {
                ps = AdConfig.getSplashRatioConfig();
            }
        }
        return ps;
    }

    @Override
    public int getWholeSwitch(String placementId) {
        return wholeSwitch;
    }

    @Override
    public int getOnetoMultiNum(String placementId) {
        // Fixed at 2; no config key sets it.
        return 2;
    }


    @Override
    public long getOverdueTime(int adType) {
        // Defaults apply while the map is empty: type 1 gets 360, and types 5, 7 and 6 get 60.
        if (overdueMap.size() <= 0) {
            overdueMap.put(1, 360);
            overdueMap.put(5, 60);
            overdueMap.put(7, 60);
            overdueMap.put(6, 60);
        }
        // Types not in the map get 30. Type 6 keeps 60 only if this method filled the map before
        // parseJson did; otherwise it is absent and gets 30.
        return overdueMap.get(adType) == null ? 30 : overdueMap.get(adType);
    }

    @Override
    public long getResponseTimeout() {
        return respTimeWhole;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    public boolean isHotLoadingOn() {
        return hotLoadingSwitch == 1;
    }

    public boolean isColdLoadingOn() {
        return coldLoadingSwitch == 1;
    }

    public String getLoadingWord1() {
        return loadingWord1;
    }

    public String getLoadingWord2() {
        return loadingWord2;
    }

    public String getLoadingWord3() {
        return loadingWord3;
    }

    public int getShowFreTime() {
        return showFreTime;
    }

    public int getShowTimeWhole() {
        return showTimeWhole;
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
        // Stored before the null check, so a null payload clears configJson. getParallelStrategy
        // then falls back to the AdConfig defaults while every other field keeps its value.
        configJson = json;
        if (json == null) return;
        this.wholeSwitch = json.optInt("whole_switch", this.wholeSwitch);
        // Missing keys reset to constants, not current values. For example, an update without
        // resptime_whole sets respTimeWhole back to 4000.
        this.respTimeWhole = json.optInt("resptime_whole", 4000);
        this.showTimeWhole = json.optInt("showtime_whole", 6000);
        this.showFreTime = json.optInt("show_fretime", 0);
        this.tabCliTimes = json.optInt("tabcli_times", 2);
        this.gdtPreloadInterval = json.optInt("gdt_preload_interval", 2);
        this.gdtPreloadLimit = json.optInt("gdt_preload_limit", 1);
        // Only types 1, 5 and 7 are written here; any other entry already in the map is kept.
        int ttOverdue = json.optInt("overdue_onlycsj", 360);
        int gdtOverdue = json.optInt("overdue_onlygdt", 60);
        int bdOverdue = json.optInt("overdue_onlybd", 60);
        overdueMap.put(1, ttOverdue);
        overdueMap.put(5, gdtOverdue);
        overdueMap.put(7, bdOverdue);
        switchCheckBd = json.optInt("switch_check_bd", switchCheckBd);
        // Both switches are on only at exactly 1, and a missing key turns them off.
        hotLoadingSwitch = json.optInt("hot_loading_switch", 0);
        coldLoadingSwitch = json.optInt("cold_loading_switch", 0);
        // A missing key takes the resource text, while an empty string in the JSON is kept as
        // empty.
        loadingWord1 = json.optString("loading_word_1", defaultLoadingWord1);
        loadingWord2 = json.optString("loading_word_2", defaultLoadingWord2);
        loadingWord3 = json.optString("loading_word_3", defaultLoadingWord3);
        Logger.log("110857 parseSplashJson mCoolSplashShowLoadingOpen:" + coldLoadingSwitch + ",mHotSplashShowLoadingOpen:" + hotLoadingSwitch);
    }
}
