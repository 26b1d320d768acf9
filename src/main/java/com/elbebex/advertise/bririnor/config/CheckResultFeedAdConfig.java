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
 * Config for the feed ad on the check result page. It is on by default (wholeSwitch 1).
 */
public class CheckResultFeedAdConfig extends AbstractAdsConfig implements AdStrategyConfig {

    public int wholeSwitch = 1;
    public int bannerFeedSwitch = 1;
    public int adPosition = 1;
    public int csjOverdueTime = 120;
    public int gdtOverdueTime = 120;
    public String parallelStrategy = "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"3000\",\"3000\",\"3000\"],\"adStrategy\":[{\"di\":\"950112108\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"},{\"di\":\"2094435234874441\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8505634\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";
    public String parallelStrategyB = "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950112111\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1000,\"style\":\"feed\"},{\"adCode\":\"6034830234972383\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1000},{\"adCode\":\"8505612\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1000,\"ratio\":100},{\"adCode\":\"950111683\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"4014338284864994\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505557\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";
    public int oneToMultiNum = 2;
    public int responseTimeTotal = 5000;
    /**
     * Overdue time keyed by ad type. parseJson fills keys 1 and 5, and getOverdueTime reads them.
     */
    public HashMap<Integer, Integer> overdueByLevel = new HashMap<>();


    public CheckResultFeedAdConfig(Context context) {
        super(context);
    }

    public static CheckResultFeedAdConfig getInstance() {
        ConfigManager configManager = ConfigManager.getInstance(AppContextHolder.getAppContext());
        CheckResultFeedAdConfig config = configManager.getConfig(CheckResultFeedAdConfig.class);
        if (config == null) {
            config = new CheckResultFeedAdConfig(AppContextHolder.getAppContext());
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
        // bannerfeed_switch, ad_position and whole_switch keep their current values when absent.
        // The keys below reset to fixed values instead: onetomulti_num to 1 and csj_overdue to 60,
        // not the initial 2 and 120.
        bannerFeedSwitch = json.optInt("bannerfeed_switch", bannerFeedSwitch);
        adPosition = json.optInt("ad_position", adPosition);
        wholeSwitch = json.optInt("whole_switch", wholeSwitch);
        oneToMultiNum = json.optInt("onetomulti_num", 1);
        csjOverdueTime = json.optInt("csj_overdue", 60);
        gdtOverdueTime = json.optInt("gdt_overdue", 120);
        responseTimeTotal = json.optInt("resptime_total", 5000);
        parallelStrategy = json.optString("parallel_strategy",
                "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"3000\",\"3000\",\"3000\"],\"adStrategy\":[{\"di\":\"950112108\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"},{\"di\":\"2094435234874441\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8505634\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]");
        parallelStrategyB = json.optString("parallel_strategy_B",
                "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950112111\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1000,\"style\":\"feed\"},{\"adCode\":\"6034830234972383\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1000},{\"adCode\":\"8505612\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1000,\"ratio\":100},{\"adCode\":\"950111683\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"4014338284864994\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505557\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}");
        // These keys must match the ones getOverdueTime looks up; other keys fall through to 120.
        overdueByLevel.put(1, csjOverdueTime);
        overdueByLevel.put(5, gdtOverdueTime);
    }

    public int getAdPosition() {
        return adPosition;
    }

    public int getBannerFeedSwitch() {
        return bannerFeedSwitch;
    }

    /**
     * 检测页是否打开检测结果feed广告
     */
    @Override
    public int getWholeSwitch(String from) {
        return wholeSwitch;
    }


    /**
     * 统一使用每次加载一个的方式来控制缓存
     */
    @Override
    public int getPriorityCacheSize(String when, String from) {
        // Each load caches one ad whatever the scene or source.
        return 1;
    }

    /**
     * 高权重倍数
     */
    @Override
    public double getHighWeight() {
        return 2.5;
    }

    /**
     * 优先级延时时间
     */
    @Override
    public int getPriorityDelayTime() {
        return 1000;
    }

    @Override
    public int getOneToMultiNum(String from) {
        // A configured 0 or negative count is raised to 1.
        return Math.max(1, oneToMultiNum);
    }

    /**
     * 并行策略
     *
     * @return b实验组且b策略不为空时返回b策略
     */
    @Override
    public String getParallelStrategy(String adCode, String from) {
        // An empty B strategy falls back to group A's strategy even for group B.
        if (abtest.AbTestHelper.isGroupB() && !TextUtils.isEmpty(parallelStrategyB)) {
            return parallelStrategyB;
        }
        return parallelStrategy;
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
    public long getOverdueTime(int adCode) {
        // The map stays empty until parseJson first runs, so 120 is seeded for keys 1, 5 and 2.
        // After a parse with gdt_overdue 90, key 5 gives 90 and key 2 gives 120 from the fallback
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
