/*
 * Supplies fixed ad placement settings as JSON text for a set of scenes. Both methods take a scene
 * string and test it against the same ordered chain of AdConfigMapper predicates, plus one literal
 * match on interstitial_welfare. Each returns the constant for the first branch that accepts the
 * scene, or null when none does. getAdStrategies returns an array holding one level-1 object whose
 * ratios list runs parallel to its adStrategy entries. getAdConfig returns one object with
 * aSwitch, a flat adStrategies list mixing bidType 2 and 3 entries, and a timeout of 10000. The
 * class keeps no state, so results depend only on the argument and calls may come in any order.
 */
package ad.config;

import ad.config2.AdConfigMapper;
import android.text.TextUtils;

/**
 * Only static lookups with no fields, so the same scene always yields the same string.
 */
public class AdStrategyConfig {

    /**
     * Returns the strategy array for a scene, or null for an unknown one. If two predicates accept
     * the same scene, branch order decides which one wins. A new scene should therefore go into
     * the same position here and in getAdConfig, so both lookups resolve it to the same case.
     */
    public static String getAdStrategies(String scene) {
        // The scene is passed unchanged to each predicate in turn, so whatever matching rules
        // AdConfigMapper applies decide the branch.
        if (AdConfigMapper.isFeedSignIn(scene)) {//信息流签到

            // Three feed entries, C1, G1 and B1, each with count 1. The ratios line up by index,
            // so 200 pairs with C1 and 100 with each of G1 and B1. The adjacent literals are
            // compile-time constants, so Java joins them once rather than on every call.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498913\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"4023021794414545\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8019188\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";

        } else if (AdConfigMapper.isFeedRewardResult(scene)) { // 信息流领奖结果

            // Character for character the same as the feed sign-in string. Editing one does not
            // change the other, so both must be updated if they are meant to stay equal.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498913\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"4023021794414545\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8019188\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";

        } else if (AdConfigMapper.isRewardSignIn(scene)) {//激励视频 签到

            // Reward style with three equal ratios of 3000. All three di values differ from the
            // bidType 2 adCode values that getAdConfig returns for this scene; most other scenes
            // share them.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"3000\",\"3000\",\"3000\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"950112089\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"3024437214773452\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8505637\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"B1\"}]}]";

        } else if (AdConfigMapper.isRewardDouble(scene)) { // 激励视频 签到翻倍

            // Same shape as reward sign-in but with ratios of 1500 and its own ids. Here too, the
            // di values differ from getAdConfig's bidType 2 codes for the same scene.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"1500\",\"1500\",\"1500\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"950112091\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"6054139224577473\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8505639\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"B1\"}]}]";

        } else if (AdConfigMapper.isRewardTask(scene)) { // 激励视频 任务翻倍

            // Only C1 and G1, with ratios 200 and 100. The ratios list has two items, so its
            // length still matches the two adStrategy entries.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498922\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"9053728231045834\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

        } else if (AdConfigMapper.isRedPacketReward(scene)) {//激励视频 领取红包

            // Same two-entry layout and ratios as the task scene, with its own ids.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498920\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"5053521281244776\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

        } else if (AdConfigMapper.isConnBubbleReward(scene)) { // 激励视频 领取结果

            // Two entries again; these ids reappear as the only adCode values in the matching
            // getAdConfig branch.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498881\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"5083121231638802\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

        } else if (AdConfigMapper.isRewardWithdrawal(scene)) {// 激励视频 领取提现

            // Two-entry layout whose ids match getAdConfig's withdrawal pair.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498927\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"6033724261348885\",\"bidtype\":2,\"style\":\"reward\",\"count\":1,\"src\":\"G1\"}]}]";

        } else if (TextUtils.equals(scene, "interstitial_welfare")) { //福利页插屏

            // Matched by exact string comparison instead of a mapper predicate. TextUtils.equals
            // returns false for a null scene rather than throwing. The C1 entry uses style
            // fullscreen, while G1 and B1 use interstitial.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"200\",\"100\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948498865\",\"bidtype\":2,\"style\":\"fullscreen\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"2063724251237097\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8019189\",\"bidtype\":2,\"style\":\"interstitial\",\"count\":1,\"src\":\"B1\"}]}]";

        } else if (AdConfigMapper.isFeedClickCoin(scene)) {//信息流 点击赚币

            // All three feed entries get an equal ratio of 100, unlike the 200/100/100 split of
            // the other feed scenes.
            return "[{\"level\":1,\"ecpm\":\"1\",\"gcpm\":\"1\",\"ccpm\":\"1\",\"ratios\":[\"100\",\"100\",\"100\"]," +
                    "\"adStrategy\":[" +
                    "{\"di\":\"948817477\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"C1\"}," +
                    "{\"di\":\"4073142720113308\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"G1\"}," +
                    "{\"di\":\"8141370\",\"bidtype\":2,\"style\":\"feed\",\"count\":1,\"src\":\"B1\"}]}]";

        }
        // Reached when no branch accepts the scene. Callers get null, not an empty array, and must
        // check for it.
        return null;
    }
    /**
     * Returns the fuller config object for a scene, or null for an unknown one, using the same
     * branch order as getAdStrategies. In every list, bidType 2 entries carry the scene's own ecpm
     * (1, 10000, 20000 or 8000), and every bidType 3 entry carries ecpm 400.
     */
    public static String getAdConfig(String scene){
        // Keep this chain in step with getAdStrategies so a scene resolves to the same case in
        // both methods.
        if (AdConfigMapper.isFeedSignIn(scene)) {//信息流签到

            // Six entries. The first three are bidType 2 at ecpm 1 and reuse the ids
            // getAdStrategies gives this scene. The last three are bidType 3 at ecpm 400, with
            // ratios 3000, 100 and 100. The bidType 2 B entry has no adCount or adType keys, so
            // they are absent from that object.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498913\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"feed\"},{\"adCode\":\"4023021794414545\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8019188\",\"adSrc\":\"B\"," +
                    "\"bidType\":2,\"ecpm\":1,\"ratio\":100},{\"adCode\":\"950111688\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"4034439244575061\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505580\"," +
                    "\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isFeedRewardResult(scene)) { // 信息流领奖结果

            // Shares its three bidType 2 entries with the feed sign-in scene; only the bidType 3
            // codes differ.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498913\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"feed\"},{\"adCode\":\"4023021794414545\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8019188\",\"adSrc\":\"B\"," +
                    "\"bidType\":2,\"ecpm\":1,\"ratio\":100},{\"adCode\":\"950111687\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode\":\"1064238204177100\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505593\"," +
                    "\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isRewardSignIn(scene)) {//激励视频 签到

            // bidType 2 entries here use ecpm 10000, against 400 for the bidType 3 entries that
            // follow.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950112088\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":10000,\"style\":\"reward\"},{\"adCode\":\"2014138214978326\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":10000}," +
                    "{\"adCode\":\"8505615\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":10000,\"ratio\":100}," +
                    "{\"adCode\":\"950110927\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000," +
                    "\"ecpm\":400,\"style\":\"reward\"},{\"adCode\":\"3024033244479050\",\"adCount\":1,\"adSrc\":\"G\"," +
                    "\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505575\",\"adCount\":1," +
                    "\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isRewardDouble(scene)) { // 激励视频 签到翻倍

            // Same layout and ecpm values as reward sign-in, with its own codes.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"950112090\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":10000,\"style\":\"reward\"},{\"adCode\":\"2074439264179308\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":10000}," +
                    "{\"adCode\":\"8505617\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":10000,\"ratio\":100}," +
                    "{\"adCode\":\"950110925\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000," +
                    "\"ecpm\":400,\"style\":\"reward\"},{\"adCode\":\"6064730214374103\",\"adCount\":1,\"adSrc\":\"G\"," +
                    "\"adType\":5,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505597\",\"adCount\":1," +
                    "\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isRewardTask(scene)) { // 激励视频 任务翻倍

            // Five entries: two bidType 2 entries at ecpm 1 with no B counterpart, then C, G and B
            // entries at bidType 3.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498922\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"9053728231045834\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"950110926\"," +
                    "\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"reward\"}," +
                    "{\"adCode\":\"2024437244677038\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400},{\"adCode\":\"8505588\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isRedPacketReward(scene)) {//激励视频 领取红包

            // Same five-entry layout as the task scene; its bidType 2 codes match the red packet
            // ids in getAdStrategies.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498920\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"5053521281244776\",\"adCount\":1," +
                    "\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"950110929\"," +
                    "\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"reward\"}," +
                    "{\"adCode\":\"8044131224077004\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400},{\"adCode\":\"8505584\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isConnBubbleReward(scene)) { // 激励视频 领取结果

            // Only the two bidType 2 entries at ecpm 1, with no bidType 3 entries at all.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498881\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"reward\"},{\"adCode\":\"5083121231638802\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1}]," +
                    "\"timeout\":10000}";

        } else if (AdConfigMapper.isRewardWithdrawal(scene)) {// 激励视频 提现

            // Two bidType 2 entries, like the bubble scene, but at ecpm 20000, the highest value
            // in this class.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498927\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":20000,\"style\":\"reward\"},{\"adCode\":\"6033724261348885\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":20000}]," +
                    "\"timeout\":10000}";

        } else if (TextUtils.equals(scene, "interstitial_welfare")) { //福利页插屏

            // bidType 2 entries use ecpm 8000, and both C entries use style fullscreen.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948498865\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":8000,\"style\":\"fullscreen\"},{\"adCode\":\"2063724251237097\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":8000}," +
                    "{\"adCode\":\"8019189\",\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":8000,\"ratio\":100}," +
                    "{\"adCode\":\"950110974\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000," +
                    "\"ecpm\":400,\"style\":\"fullscreen\"},{\"adCode\":\"2094636274571134\",\"adCount\":1,\"adSrc\":\"G\"," +
                    "\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400},{\"adCode\":\"8505600\",\"adCount\":1," +
                    "\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100,\"ecpm\":400}],\"timeout\":10000}";

        } else if (AdConfigMapper.isFeedClickCoin(scene)) {//信息流 点击赚币

            // Six entries at ecpm 1 and 400, laid out like feed sign-in. The string is split in
            // the middle of a key across literals, which does not matter because the pieces form
            // one constant.
            return "{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"948817477\",\"adCount\":1,\"adSrc\":\"C\",\"adType\":1," +
                    "\"bidType\":2,\"ratio\":2000,\"ecpm\":1,\"style\":\"feed\"},{\"adCode\":\"4073142720113308\"," +
                    "\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":2,\"ratio\":2000,\"ecpm\":1},{\"adCode\":\"8141370\"," +
                    "\"adSrc\":\"B\",\"bidType\":2,\"ecpm\":1,\"ratio\":100},{\"adCode\":\"950111843\",\"adCount\":1,\"adSrc\"" +
                    ":\"C\",\"adType\":1,\"bidType\":3,\"ratio\":3000,\"ecpm\":400,\"style\":\"feed\"},{\"adCode" +
                    "\":\"7044530254277158\",\"adCount\":1,\"adSrc\":\"G\",\"adType\":5,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400},{\"adCode\":\"8505600\",\"adCount\":1,\"adSrc\":\"B\",\"adType\":1,\"bidType\":3,\"ratio\":100," +
                    "\"ecpm\":400}],\"timeout\":10000}";

        }
        // Null for any scene the chain does not accept, matching getAdStrategies.
        return null;
    }
}
