package com.elbebex.advertise.bririnor.config;

import android.content.Context;
import android.text.TextUtils;

import conf.ConfigManager;

import com.elbebex.adsdk.config.AbstractAdsConfig;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppContextHolder;

import strategy.AdStrategyConfig;

/**
 * Exit interstitial config. It is off by default (wholeSwitch 0) until whole_switch turns it on.
 */
public class CheckExitIntersitalAdConfig extends AbstractAdsConfig implements AdStrategyConfig {

    public int wholeSwitch = 0;
    public int csjOverdueTime = 120;
    public int gdtOverdueTime = 120;
    public String parallelStrategy = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\"," +
            "\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"],\"adStrategy\":[{" +
            "\"di\":\"948650400\",\"bidtype\":2,\"style\":\"fullscreen\",\"count\":1," +
            "\"src\":\"C1\"},{\"di\":\"4033137558962362\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1," +
            "\"src\":\"G1\"},{\"di\":\"8099500\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"B1\"}]}]";
    public String parallelStrategyB = "{\"aSwitch\":1,\"adStrategies\":" +
            "[{\"adCode\":\"949214751\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
            "\"bidType\":2,\"ratio\":2000,\"ecpm\":8000,\"style\":\"fullscreen\"}," +
            "{\"adCode\":\"1053769913974492\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5," +
            "\"bidType\":2,\"ratio\":2000,\"ecpm\":8000}," +
            "{\"adCode\":\"8230305\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":8000,\"ratio\":100}," +
            "{\"adCode\":\"950110976\",\"adCount\":1," +
            "\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"fullscreen\"}," +
            "{\"adCode\":\"5014131294168987\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":1,\"bidType\":3,\"ratio\":100," +
            "\"ecpm\":400},{\"adCode\":\"8505563\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1," +
            "\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";
    public int oneToMultiNum = 2;
    public int responseTimeTotal = 5000;
    /**
     * Overdue time keyed by ad type. parseJson fills keys 1 and 5, and getOverdueTime reads them.
     */
    public HashMap<Integer, Integer> overdueByLevel = new HashMap<>();


    public CheckExitIntersitalAdConfig(Context context) {
        super(context);
    }

    public static CheckExitIntersitalAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        CheckExitIntersitalAdConfig config = configManager.getConfig(CheckExitIntersitalAdConfig.class);
        if (config == null) {
            config = new CheckExitIntersitalAdConfig(AppContextHolder.getAppContext());
        }
        return config;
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
        // Only whole_switch keeps its current value when the key is absent. The keys below fall
        // back to fixed values instead: onetomulti_num to 1 and csj_overdue to 60, not the initial
        // 2 and 120.
        wholeSwitch = json.optInt("whole_switch", wholeSwitch);
        oneToMultiNum = json.optInt("onetomulti_num", 1);
        csjOverdueTime = json.optInt("csj_overdue", 60);
        gdtOverdueTime = json.optInt("gdt_overdue", 120);
        responseTimeTotal = json.optInt("resptime_total", 5000);
        parallelStrategy = json.optString("parallel_strategy",
                "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"],\"adStrategy\":[{\"di\":\"948650400\",\"bidtype\":2,\"style\":\"fullscreen\",\"count\":1,\"src\":\"C1\"},{\"di\":\"4033137558962362\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8099500\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"B1\"}]}]");
        parallelStrategyB = json.optString("parallel_strategy_B",
                "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"949214751\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":8000,\"style\":\"fullscreen\"},{\"adCode\":\"1053769913974492\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":8000},{\"adCode\":\"8230305\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":8000,\"ratio\":100},{\"adCode\":\"950110976\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"fullscreen\"},{\"adCode\":\"5014131294168987\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505563\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}");
        // These keys must match the ones getOverdueTime looks up; other keys fall through to 120.
        overdueByLevel.put(1, csjOverdueTime);
        overdueByLevel.put(5, gdtOverdueTime);
    }

    /**
     * 退出插屏总开关
     */
    @Override
    public int getWholeSwitch(String from) {
        return wholeSwitch;
    }


    /**
     * 统一使用每次加载一个的方式来控制缓存
     */
    @Override
    public int getPriorityCacheSize(String scene, String pageid) {
        // Every scene and page is capped at a cache of one ad.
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
    public boolean isTimeoutClose(String sence) {
        return false;
    }

    @Override
    public boolean isNormalUseHighClose() {
        return false;
    }

    @Override
    public int getOneToMultiNum(String from) {
        // A configured 0 or negative count is raised to 1.
        return Math.max(1, oneToMultiNum);
    }

    @Override
    public String getParallelStrategy(String adCode, String adfrom) {
        // Group B gets the B strategy only when it is non-empty. Otherwise group A's strategy is
        // used.
        if (abtest.AbTestHelper.isGroupB() && !TextUtils.isEmpty(parallelStrategyB)) {
            return parallelStrategyB;
        }
        return parallelStrategy;
    }

    @Override
    public long getOverdueTime(int adCode) {
        // The map stays empty until parseJson first runs, so 120 is seeded for keys 1, 5 and 2.
        // After a parse with csj_overdue 90, key 1 gives 90 and key 2 gives 120 from the fallback
        // below.
        if (overdueByLevel.size() <= 0) {
            overdueByLevel.put(1, 120);
            overdueByLevel.put(5, 120);
            overdueByLevel.put(2, 120);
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
