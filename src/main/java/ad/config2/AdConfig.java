/*
 * Resolves ad placement names and supplies fixed ad configurations as JSON strings.
 * normalizePlacement folds many placement names onto a smaller set of shared placements. The other
 * methods hold no state and return string literals, so every call gives the same text. Two JSON
 * shapes appear. One is an object with aSwitch, a timeout and an adStrategies array of adCode,
 * adSrc, bidType, ratio and ecpm entries. The other is a level array whose ratios list and
 * adStrategy list (di, bidtype, style, count, src) have equal length in every string here.
 */
package ad.config2;

import android.text.TextUtils;

public class AdConfig {
    // Maps a placement name to the placement whose ad configuration it shares.
    public static String normalizePlacement(String placement) {
        // Checks run in a fixed order and the first match wins. Tool-scene names are tested before
        // any prefix rule, so a reward tool scene maps to reward_security_check even if its name
        // also starts with reward.
        if (AdSceneStrategy.isRewardToolScene(placement)) {
            return "reward_security_check";
        }
        // Names starting with reward_task keep their own configuration. This must stay ahead of
        // the generic reward prefix test below, which would otherwise send a non-tool
        // reward_task_daily to fullscreen_security_check. placement is dereferenced here, so a
        // null placement that passes the first check throws NullPointerException.
        if (placement.startsWith("reward_task")) {
            return placement;
        }
        // Any other reward-prefixed name that is not a tool scene, such as reward_video, shares
        // the fullscreen configuration. The exceptions are benefit and zdd scenes: they fall
        // through to the later checks and, if nothing else matches, are returned unchanged.
        if (placement.startsWith("reward") && !AdConfigMapper.isBenefitScene(placement) && !AdConfigMapper.isZddScene(placement)) {
            return "fullscreen_security_check";
        }
        if (AdSceneStrategy.isFullscreenToolScene(placement)) {
            return "fullscreen_security_check";
        }
        if (AdSceneStrategy.isFeedToolScene(placement)) {
            return "resultpage_feed";
        }
        // Reached only when no tool-scene check matched. TextUtils.equals compares null-safely.
        // feed_charge and feed_normal both collapse to feed_high, and feed_high maps to itself.
        if (TextUtils.equals(placement, "feed_high") || TextUtils.equals(placement, "feed_charge") || TextUtils.equals(placement, "feed_normal")) {
            return "feed_high";
        }
        // The four interstitial names, including interstitial_reward itself, share one
        // configuration. For example, interstitial_hot_launcher returns interstitial_reward when
        // no earlier check matched it.
        if (TextUtils.equals(placement, "interstitial_change_tab") || TextUtils.equals(placement, "interstitial_hot_launcher") || TextUtils.equals(placement, "interstitial_reward") || TextUtils.equals(placement, "interstitial_connected")) {
            return "interstitial_reward";
        }
        // Unmatched names are their own placement, so a name not listed above uses its own
        // configuration.
        return placement;
    }

    /**
     * Object-shaped strategy with three entries: C and G entries at ratio 2000, then a B entry at
     * ratio 100 that sets no adCount, adType or style. getFullscreenStrategyB, C and D repeat this
     * layout and differ only in their adCode values.
     */
    public static String getFullscreenStrategyA() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948650139\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"fullscreen\"},{\"adCode\":\"8053233548251605\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8099445\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100}],\"timeout\":10000}";
    }

    public static String getFullscreenStrategyB() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"949624529\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"fullscreen\"},{\"adCode\":\"9003984906328423\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8362571\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100}],\"timeout\":10000}";
    }

    public static String getFullscreenStrategyC() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"949624536\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"fullscreen\"},{\"adCode\":\"5013283936928478\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8362572\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100}],\"timeout\":10000}";
    }

    public static String getFullscreenStrategyD() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"949624522\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"fullscreen\"},{\"adCode\":\"4093680956928461\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8362570\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100}],\"timeout\":10000}";
    }

    /**
     * Only 1, 5, 6, 7 and 8 are mapped. Any other value, including 0 or a negative type, returns
     * an empty string, never null.
     */
    public static String getAppIdByType(int type) {
        if (type == 1) {
            return "APP_ID_TYPE_1";
        }
        if (type == 5) {
            return "APP_ID_TYPE_5";
        }
        if (type == 7) {
            return "APP_ID_TYPE_7";
        }
        if (type == 6) {
            return "APP_ID_TYPE_6";
        }
        if (type == 8) {
            return "APP_ID_TYPE_8";
        }
        return "";
    }

    /**
     * Level-array shape with three ratios entries for three adStrategy entries. The di values here
     * are the same codes that getRewardStrategies returns as adCode values.
     */
    public static String getRewardRatioConfig() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"2000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"950549432\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"5024550642584199\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8650226\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"B1\"}]}]";
    }

    /**
     * Object-shaped counterpart of getRewardRatioConfig using the same three codes. Unlike the
     * fullscreen strategies, every entry here, including B, sets style to reward.
     */
    public static String getRewardStrategies() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950549432\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"5024550642584199\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"8650226\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100,\"style\":\"reward\"}],\"timeout\":10000}";
    }

    public static String getFeedRatioConfig() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"],\"adStrategy\":[{\"di\":\"949465577\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"},{\"di\":\"3083786062852180\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8295088\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";
    }

    /**
     * The first three entries reuse the getFeedRatioConfig codes with bidType 2 and ecpm 1. The
     * last three use bidType 3 with ecpm 400 and ratios of 3000, 100 and 100.
     */
    public static String getFeedStrategiesWithBidType3() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"949465577\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"feed\"},{\"adCode\":\"3083786062852180\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8295088\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100},{\"adCode\":\"950111684\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"8054539204868938\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505568\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";
    }

    /**
     * Two-source reward config with only C1 and G1, so ratios has two entries, 200 and 100.
     */
    public static String getRewardRatioConfigShort() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"948674501\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"4053839637412697\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    }

    public static String getSplashRatioConfig() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"3000\",\"2000\",\"1000\"],\"adStrategy\":[{\"di\":\"887946252\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C1\"},{\"di\":\"5064715816252316\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8424488\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B1\"}]}]";
    }

    /**
     * Same layout as getSplashRatioConfig, with other codes and with ratios 5000, 100 and 2000 in
     * place of 3000, 2000 and 1000.
     */
    public static String getSplashRatioConfigAlt() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"5000\",\"100\",\"2000\"],\"adStrategy\":[{\"di\":\"888031488\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C1\"},{\"di\":\"5044956712438414\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8652557\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B1\"}]}]";
    }

    /**
     * Thirteen entries. Ten use bidType 2 (four C, three B, three G) at differing ecpm and ratio
     * values. Three use bidType 3 at ecpm 400 and ratio 1000. All set priority 1 and adSize 0,
     * none set style, and the timeout is 4000 rather than the 10000 used by the other
     * object-shaped strings.
     */
    public static String getMultiSourceStrategies() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"888031482\",\"adSize\":0,\"adSrc\":\"C\",\"bidType\":2,\"ecpm\":2000,\"priority\":1,\"ratio\":2000},{\"adCode\":\"888031485\",\"adSize\":0,\"adSrc\":\"C\",\"bidType\":2,\"ecpm\":4000,\"priority\":1,\"ratio\":5000},{\"adCode\":\"888031484\",\"adSize\":0,\"adSrc\":\"C\",\"bidType\":2,\"ecpm\":3000,\"priority\":1,\"ratio\":3000},{\"adCode\":\"888031483\",\"adSize\":0,\"adSrc\":\"C\",\"bidType\":2,\"ecpm\":900,\"priority\":1,\"ratio\":2000},{\"adCode\":\"8652559\",\"adSize\":0,\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":2000,\"priority\":1,\"ratio\":2000},{\"adCode\":\"8652560\",\"adSize\":0,\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":4000,\"priority\":1,\"ratio\":5000},{\"adCode\":\"8652561\",\"adSize\":0,\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":3000,\"priority\":1,\"ratio\":3000},{\"adCode\":\"9064552702236561\",\"adSize\":0,\"adSrc\":\"G\",\"bidType\":2,\"ecpm\":2000,\"priority\":1,\"ratio\":2000},{\"adCode\":\"1054050742638506\",\"adSize\":0,\"adSrc\":\"G\",\"bidType\":2,\"ecpm\":4000,\"priority\":1,\"ratio\":5000},{\"adCode\":\"7074554752930517\",\"adSize\":0,\"adSrc\":\"G\",\"bidType\":2,\"ecpm\":3000,\"priority\":1,\"ratio\":3000},{\"adCode\":\"8652562\",\"adSize\":0,\"adSrc\":\"B\",\"bidType\":3,\"ecpm\":400,\"priority\":1,\"ratio\":1000},{\"adCode\":\"888031486\",\"adSize\":0,\"adSrc\":\"C\",\"bidType\":3,\"ecpm\":400,\"priority\":1,\"ratio\":1000},{\"adCode\":\"7054359722337549\",\"adSize\":0,\"adSrc\":\"G\",\"bidType\":3,\"ecpm\":400,\"priority\":1,\"ratio\":1000}],\"timeout\":4000}";
    }

    /**
     * true gives three entries, where the C1 entry uses style fullscreen while G1 and B1 use
     * interstitial. false gives a two-entry reward config with C1 and G1.
     */
    public static String getInterstitialOrRewardRatioConfig(boolean isInterstitial) {
        return isInterstitial ?
                "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"],\"adStrategy\":[{\"di\":\"948650400\",\"bidtype\":2,\"style\":\"fullscreen\",\"count\":1,\"src\":\"C1\"},{\"di\":\"4033137558962362\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8099500\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"B1\"}]}]" :
                "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"948673990\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"1083238637911019\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    }

    /**
     * With true, the bidType 2 entries reuse the interstitial codes from
     * getInterstitialOrRewardRatioConfig at ecpm 8000, followed by three bidType 3 entries at ecpm
     * 400. With false, it returns the level-array string identical to
     * getInterstitialOrRewardRatioConfig(false) rather than an aSwitch object, so the shape of the
     * result depends on the argument.
     */
    public static String getInterstitialOrRewardStrategies(boolean isInterstitial) {
        return isInterstitial ?
                "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948650400\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":8000,\"style\":\"fullscreen\"},{\"adCode\":\"4033137558962362\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":8000,\"style\":\"interstitial\"},{\"adCode\":\"8099500\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":8000,\"ratio\":100},{\"adCode\":\"950110975\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"fullscreen\"},{\"adCode\":\"9004030234266923\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400,\"style\":\"interstitial\"},{\"adCode\":\"8505553\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}" :
                "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"],\"adStrategy\":[{\"di\":\"948673990\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"},{\"di\":\"1083238637911019\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";
    }

    /**
     * Every ratio is 3000, and these di codes differ from the adCode values in
     * getFeedStrategiesHigh.
     */
    public static String getFeedRatioConfigHigh() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"3000\",\"3000\",\"3000\"],\"adStrategy\":[{\"di\":\"950112110\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"},{\"di\":\"1094737214872460\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8505633\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";
    }

    /**
     * The bidType 2 entries use ecpm 2000 here, rather than 1 as in the other feed strategies. The
     * bidType 3 entries keep ecpm 400.
     */
    public static String getFeedStrategiesHigh() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950112109\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":2000,\"style\":\"feed\"},{\"adCode\":\"2074935264578371\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":2000},{\"adCode\":\"8505611\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":2000,\"ratio\":100},{\"adCode\":\"950111686\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"2074232204568858\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505549\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";
    }

    /**
     * Its bidType 2 codes are the same as the di values in getFeedRatioConfigAlt, followed by
     * three bidType 3 entries at ecpm 400.
     */
    public static String getFeedStrategiesAlt() {
        return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948650284\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"feed\"},{\"adCode\":\"3033633558157717\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8099480\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100},{\"adCode\":\"950111844\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"6064834234366789\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505545\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";
    }

    /**
     * Uses the same ratios as getFeedRatioConfig (200, 100 and 100), with the codes used by
     * getFeedStrategiesAlt.
     */
    public static String getFeedRatioConfigAlt() {
        return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"],\"adStrategy\":[{\"di\":\"948650284\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"},{\"di\":\"3033633558157717\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"},{\"di\":\"8099480\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";
    }
}
