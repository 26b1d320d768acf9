/*
 * Holds the config key names and the built-in JSON ad strategies that other code reads as public
 * static strings. When AppContextHolder.isJisu() returns true, the static block at the end swaps
 * most of them for a second set, once, during class initialization. Each strategy is a JSON array
 * of levels: a level has a level number, a ratios array with exactly as many entries as its
 * adStrategy array, and adStrategy entries that each name a di and a src. The ecpm-based configs
 * also give each level ecpm, gcpm and ccpm, and give entries bidtype, style or count. Nothing else
 * in the class writes these fields, so what a reader sees depends only on what isJisu() returned
 * when the class was first initialized.
 */
package ads.config;

import app.AppContextHolder;

/**
 * 广告配置常量
 */
public class AdConfigKeys {

    /**
     * Every KEY_ field starts with a default name, and in the jisu build it is replaced by the
     * same name plus a "_jisu" suffix. A lookup made through these fields therefore reads a
     * separate entry per build, while code that copies the literal text instead of reading the
     * field would not follow the switch.
     */
    public static String KEY_TAICHI_GETFAIL = "taichi_getfail_f";
    /**
     * This is a plain static String, not a static final with an initializer. A final field like
     * that could not be reassigned in the static block. As a compile-time constant it would also
     * be copied into calling classes when they compile, so they would never see the jisu value.
     */
    public static String KEY_SDK_PARALLEL = "sdk_parallel_two";
    /**
     * This key differs from KEY_SDK_PARALLEL only in its last word, and both gain the same suffix
     * in the jisu build, so the two keys stay distinct in either build.
     */
    public static String KEY_SDK_PARALLEL_ONE = "sdk_parallel_one";
    public static String KEY_SDK_G = "sdk_g";
    public static String KEY_NEWSCENE_PARALLEL = "newscene_parallel";
    public static String KEY_WHOLE_SWITCH = "whole_switch";
    /**
     * Nothing in this class ties any key to any strategy string below, even though most of the
     * strategies are splash configs and only this key mentions splash.
     */
    public static String KEY_SPLASH_BIDDING = "splash_bidding";

    // single level config with one ad source
    public static String SINGLE_SOURCE_C =
        "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887341438\",\"src\":\"C\"}]}]";

    /**
     * This constant has the same single-level, single-entry shape as SINGLE_SOURCE_C, with a G
     * entry instead. With one entry, the level's ratios array has one weight, 5000. The jisu build
     * replaces only its di.
     */
    public static String SINGLE_SOURCE_G =
        "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"7001910898212489\",\"src\":\"G\"}]}]";

    /**
     * The static block never assigns SINGLE_SOURCE_B, so the jisu build keeps this default di. It
     * is the only single-source constant that does not change between builds.
     */
    public static String SINGLE_SOURCE_B =
        "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"7122109\",\"src\":\"B\"}]}]";

    /**
     * This constant has six levels, and each level's weights line up in count with its entries.
     * For example, level 1 has [5000,5000] for C1 and G1, while levels 3 and 5 each hold a lone G
     * entry with [5000]. The same G di repeats on levels 1 to 5, so those entries differ only by
     * their src labels G1 to G5. The embedded "\n" characters fall between JSON array elements,
     * where JSON treats them as whitespace, so they leave the parsed value unchanged.
     */
    public static String CG_WATERFALL =
        "[{\"level\":1,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887341430\",\"src\":\"C1\"},{\"di\":\"2011114788040686\",\"src\":\"G1\"}]},\n" +
            " {\"level\":2,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887341433\",\"src\":\"C2\"},{\"di\":\"2011114788040686\",\"src\":\"G2\"}]},\n" +
            " {\"level\":3,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"2011114788040686\",\"src\":\"G3\"}]},\n" +
            " {\"level\":4,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887341434\",\"src\":\"C4\"},{\"di\":\"2011114788040686\",\"src\":\"G4\"}]},\n" +
            " {\"level\":5,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"2011114788040686\",\"src\":\"G5\"}]},\n" +
            " {\"level\":6,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";

    /**
     * The weights do not add up to one fixed total. Level 1 sums to 2333+5333+2333 = 9999 and
     * level 3 to 3333×3 = 9999, while level 2 sums to 6000+4000 = 10000. W3, the last entry of
     * level 3, is the only entry here with an empty di. In the jisu build this constant becomes a
     * six-level layout that has no B entry.
     */
    public static String CGB_WATERFALL =
        "[{\"level\":1,\"ratios\":[2333,5333,2333],\"adStrategy\":[{\"di\":\"887341430\",\"src\":\"C1\"},{\"di\":\"9031515964066314\",\"src\":\"G1\"},{\"di\":\"7446001\",\"src\":\"B1\"}]},\n" +
            " {\"level\":2,\"ratios\":[6000,4000],\"adStrategy\":[{\"di\":\"9031515964066314\",\"src\":\"G2\"},{\"di\":\"7485355\",\"src\":\"B2\"}]},\n" +
            " {\"level\":3,\"ratios\":[3333,3333,3333],\"adStrategy\":[{\"di\":\"887341435\",\"src\":\"C3\"},{\"di\":\"9031515964066314\",\"src\":\"G3\"},{\"di\":\"\",\"src\":\"W3\"}]}]";

    // two level waterfall config, C first and W as fallback
    public static String CWATERFALL =
        "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887341438\",\"src\":\"C1\"}]},{\"level\":2,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
    /**
     * This differs from CWATERFALL only in the C1 di. In the jisu build both are set to the
     * identical string, so the difference disappears there.
     */
    public static String CWATERFALL_ALT =
        "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887382068\",\"src\":\"C1\"}]},{\"level\":2,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";

    // cbw waterfall config, two levels and the second just has one ad source
    public static String CBW_CONFIG =
        "[{\"level\":1,\"ratios\":[4898,3673,1429],\"adStrategy\":[{\"di\":\"887341430\",\"src\":\"C1\"},{\"di\":\"7446001\",\"src\":\"B1\"},{\"di\":\"6091238683928177\",\"src\":\"G1\"}]},{\"level\":2,\"ratios\":[1],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";

    // default cbgw4 waterfall config
    public static String CBGW_ECPM =
        "[{\"level\":1,\"ecpm\":8000,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"8042122113944904\",\"src\":\"G1\"}]},\n" +
            " {\"level\":2,\"ecpm\":4750,\"ratios\":[2500,2500,2500,2500],\"adStrategy\":[{\"di\":\"887540185\",\"src\":\"C2\"},{\"di\":\"1092123143244953\",\"src\":\"G2\"},{\"di\":\"8042122113944904\",\"src\":\"G2\"},{\"di\":\"7647184\",\"src\":\"B2\"}]},\n" +
            " {\"level\":3,\"ecpm\":1000,\"ratios\":[3333,3333,3333],\"adStrategy\":[{\"di\":\"1092123143244953\",\"src\":\"G3\"},{\"di\":\"8042122113944904\",\"src\":\"G3\"},{\"di\":\"7647185\",\"src\":\"B3\"}]},\n" +
            " {\"level\":4,\"ecpm\":0,\"ratios\":[2500,2500,2500,2500],\"adStrategy\":[{\"di\":\"887540186\",\"src\":\"C4\"},{\"di\":\"1092123143244953\",\"src\":\"G4\"},{\"di\":\"8042122113944904\",\"src\":\"G4\"},{\"di\":\"\",\"src\":\"W4\"}]}]";

    // 3 level bid splash config
    public static String BIDS_BIDS =
        "[{\"level\":1,\"ecpm\":2000,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887779335\",\"bidtype\":3,\"src\":\"C1\",\"style\":\"splash\"}],\"gcpm\":\"2000\",\"ccpm\":\"2000\"}," +
            "{\"level\":2,\"ecpm\":1800,\"ratios\":[1500,1500,3000,1,3000],\"adStrategy\":[{\"di\":\"887779335\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"887779409\",\"bidtype\":2,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"6063230674371679\",\"src\":\"G2\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"8102557\",\"src\":\"B2\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000680\",\"src\":\"K2\",\"style\":\"splash\",\"bidtype\":2}],\"gcpm\":\"1800\",\"ccpm\":\"1800\"}," +
            "{\"level\":3,\"ecpm\":1000,\"ratios\":[1500,1500,2000,1,3000,1000],\"adStrategy\":[{\"di\":\"887779335\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887779447\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"6063230674371679\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"8102561\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000681\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"\",\"src\":\"W3\",\"style\":\"splash\",\"bidtype\":3}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"}]";

    // 4 level bid splash
    public static String SPLASH_BIDS =
        "[{\"level\":1,\"ecpm\":4000,\"ratios\":[\"10000\"],\"adStrategy\":[{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W1\"}],\"ccpm\":\"4000\",\"gcpm\":\"4000\"},{\"level\":2,\"ecpm\":2000,\"ratios\":[\"9000\",\"1000\"],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\",\"count\":\"1\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W2\"}],\"ccpm\":\"2000\",\"gcpm\":\"2000\"},{\"level\":3,\"ecpm\":1800,\"ratios\":[1000,\"3000\",2000,1,1000,\"1000\"],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887707999\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"4072192901096733\",\"src\":\"G3\",\"bidtype\":1,\"style\":\"splash\"},{\"di\":\"7582422\",\"src\":\"B3\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"5057000547\",\"src\":\"K3\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W3\"}],\"gcpm\":\"1800\",\"ccpm\":\"1800\"},{\"level\":4,\"ecpm\":1000,\"ratios\":[1000,4000,2000,1,1000,1000],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"887708003\",\"bidtype\":2,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"4072192901096733\",\"src\":\"G4\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"7568862\",\"src\":\"B4\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000670\",\"src\":\"K4\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"15\",\"src\":\"W4\",\"style\":\"splash\",\"bidtype\":3}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"}]";

    // two level splash waterfall config
    public static String SPLASH_WATERFALL =
        "[{\"level\":1,\"ratios\":[3000,2500,4000,500],\"adStrategy\":[{\"di\":\"887707995\",\"src\":\"C1\"},{\"di\":\"3042796921393407\",\"src\":\"G1\"},{\"di\":\"7963539\",\"src\":\"B1\"},{\"di\":\"5057000545\",\"src\":\"K1\"}]},{\"level\":2,\"ratios\":[1500,1000,6500,1000],\"adStrategy\":[{\"di\":\"887707998\",\"src\":\"C2\"},{\"di\":\"3042796921393407\",\"src\":\"G2\"},{\"di\":\"7963541\",\"src\":\"B2\"},{\"di\":\"\",\"src\":\"W2\"}]}]";

    // three level bid splash config
    public static String TLBID_SPLASH =
        "[{\"level\":1,\"ecpm\":1800,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887708093\",\"bidtype\":3,\"src\":\"C1\"}]}, {\"level\":2,\"ecpm\":1400,\"ratios\":[2500,2500,4500,500],\"adStrategy\":[{\"di\":\"887708093\",\"bidtype\":3,\"src\":\"C2\"},{\"di\":\"1032697901991542\",\"src\":\"G2\"},{\"di\":\"7963542\",\"src\":\"B2\"},{\"di\":\"5057000546\",\"src\":\"K2\"}]}, {\"level\":3,\"ecpm\":1000,\"ratios\":[2500,1000,5500,1000],\"adStrategy\":[{\"di\":\"887708093\",\"bidtype\":3,\"src\":\"C3\"},{\"di\":\"1032697901991542\",\"src\":\"G3\"},{\"di\":\"7963543\",\"src\":\"B3\"},{\"di\":\"\",\"src\":\"W3\"}]}]";

    // three level bid splash config
    public static String FLBID_SPLASH =
        "[{\"level\":1,\"ecpm\":1800,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C1\"}]},{\"level\":2,\"ecpm\":1400,\"ratios\":[1500,1500,1000,5000,1000],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C2\"},{\"di\":\"887707999\",\"bidtype\":2,\"src\":\"C2\"},{\"di\":\"4072192901096733\",\"src\":\"G2\"},{\"di\":\"7963544\",\"src\":\"B2\"},{\"di\":\"5057000547\",\"src\":\"K2\"}]},{\"level\":3,\"ecpm\":1000,\"ratios\":[1000,500,1000,5500,1000],\"adStrategy\":[{\"di\":\"887708094\",\"bidtype\":3,\"src\":\"C3\"},{\"di\":\"887708003\",\"bidtype\":2,\"src\":\"C3\"},{\"di\":\"4072192901096733\",\"src\":\"G3\"},{\"di\":\"7963545\",\"src\":\"B3\"},{\"di\":\"\",\"src\":\"W3\"}]}]";

    // 4 level ecpm splash config
    public static String SPLASH_ECPM_THREE_LEVEL =
        "[{\"level\":1,\"ecpm\":\"4000\",\"gcpm\":\"4000\",\"ccpm\":\"4000\",\"ratios\":[\"1000\"],\"adStrategy\":[{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W1\"}]},{\"level\":2,\"ecpm\":\"2000\",\"gcpm\":\"2000\",\"ccpm\":\"2000\",\"ratios\":[\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825458\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C2\"},{\"di\":\"9083566394830026\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G2\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W2\"}]},{\"level\":3,\"ecpm\":\"1800\",\"gcpm\":\"1800\",\"ccpm\":\"1800\",\"ratios\":[\"1000\",\"3000\",\"2000\",\"1\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825458\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C3\"},{\"di\":\"887825429\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C3\"},{\"di\":\"6063563314629990\",\"bidtype\":1,\"style\":\"splash\",\"count\":1,\"src\":\"G3\"},{\"di\":\"8201387\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B3\"},{\"di\":\"5057000903\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"K3\"},{\"di\":\"9083566394830026\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G3\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W3\"}]},{\"level\":4,\"ecpm\":\"1000\",\"gcpm\":\"1000\",\"ccpm\":\"1000\",\"ratios\":[\"1000\",\"3000\",\"2000\",\"1\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825458\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C4\"},{\"di\":\"887825430\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C4\"},{\"di\":\"6063563314629990\",\"bidtype\":1,\"style\":\"splash\",\"count\":1,\"src\":\"G4\"},{\"di\":\"8201389\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B4\"},{\"di\":\"5057000904\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"K4\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W4\"},{\"di\":\"9083566394830026\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G4\"}]}]";

    // 4 level ecpm splash config
    public static String SPLASH_ECPM_FOUR_LEVEL =
        "[{\"level\":1,\"ecpm\":\"4000\",\"gcpm\":\"4000\",\"ccpm\":\"4000\",\"ratios\":[\"1000\"],\"adStrategy\":[{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W1\"}]},{\"level\":2,\"ecpm\":\"2000\",\"gcpm\":\"2000\",\"ccpm\":\"2000\",\"ratios\":[\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825460\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C2\"},{\"di\":\"6003761304137173\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G2\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W2\"}]},{\"level\":3,\"ecpm\":\"1800\",\"gcpm\":\"1800\",\"ccpm\":\"1800\",\"ratios\":[\"1000\",\"3000\",\"2000\",\"1\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825460\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C3\"},{\"di\":\"887825431\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C3\"},{\"di\":\"9033165304337033\",\"bidtype\":1,\"style\":\"splash\",\"count\":1,\"src\":\"G3\"},{\"di\":\"8201391\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B3\"},{\"di\":\"5057000905\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"K3\"},{\"di\":\"6003761304137173\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G3\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W3\"}]},{\"level\":4,\"ecpm\":\"1000\",\"gcpm\":\"1000\",\"ccpm\":\"1000\",\"ratios\":[\"1000\",\"3000\",\"2000\",\"1\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825460\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"C4\"},{\"di\":\"887825432\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"C4\"},{\"di\":\"9033165304337033\",\"bidtype\":1,\"style\":\"splash\",\"count\":1,\"src\":\"G4\"},{\"di\":\"8201392\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"B4\"},{\"di\":\"5057000906\",\"bidtype\":2,\"style\":\"splash\",\"count\":1,\"src\":\"K4\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W4\"},{\"di\":\"6003761304137173\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G4\"}]}]";

    // 3 level bid splash config
    public static String SPLASH_BID_THREE_LEVEL =
        "[{\"level\":1,\"ecpm\":\"2000\",\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887758295\",\"bidtype\":3,\"src\":\"C1\",\"style\":\"splash\"}],\"gcpm\":\"2000\",\"ccpm\":\"2000\"},{\"level\":2,\"ecpm\":\"1800\",\"ratios\":[\"1500\",\"1500\",\"3000\",\"1\",\"3000\"],\"adStrategy\":[{\"di\":\"887758295\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"887758264\",\"bidtype\":2,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"8083428933225887\",\"src\":\"G2\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066718\",\"src\":\"B2\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000613\",\"bidtype\":2,\"style\":\"splash\",\"src\":\"K2\"}],\"gcpm\":\"1800\",\"ccpm\":\"1800\"},{\"level\":3,\"ecpm\":\"1000\",\"ratios\":[\"1500\",\"1500\",\"2000\",\"1\",\"3000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758295\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887758265\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"8083428933225887\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066719\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000673\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"\",\"style\":\"splash\",\"src\":\"W3\"}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"}]";

    // 3 level ecpm splash config
    public static String SPLASH_ECPM_THREE_LEVEL_ALT =
        "[{\"level\":1,\"ecpm\":\"2000\",\"ratios\":[\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758296\",\"bidtype\":3,\"src\":\"C1\",\"style\":\"splash\"},{\"di\":\"9043229903733136\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G1\"},{\"di\":\"8066731\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B1\"}],\"gcpm\":\"2000\",\"ccpm\":\"2000\"},{\"level\":2,\"ecpm\":\"1800\",\"ratios\":[\"1500\",\"1500\",\"3000\",\"1\",\"3000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758296\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"887758266\",\"bidtype\":2,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"2023128953723898\",\"src\":\"G2\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066720\",\"src\":\"B2\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000614\",\"bidtype\":2,\"style\":\"splash\",\"count\":\"\",\"src\":\"K2\"},{\"di\":\"9043229903733136\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G2\"},{\"di\":\"8066731\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B2\"}],\"gcpm\":\"1800\",\"ccpm\":\"1800\"},{\"level\":3,\"ecpm\":\"1000\",\"ratios\":[\"1500\",\"1500\",\"2000\",\"1\",\"3000\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758296\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887758267\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"2023128953723898\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066721\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000674\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"W3\"},{\"di\":\"9043229903733136\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G3\"},{\"di\":\"8066731\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B3\"}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"}]";

    // the jisu build uses its own config keys and ad slot ids
    static {
        // isJisu() is evaluated once, when the JVM initializes this class, after the field
        // initializers above have run in textual order. When it returns true, the assignments
        // below overwrite those defaults before initialization completes. Because reading a static
        // field from another class waits for initialization to finish, such readers see only the
        // final values. SINGLE_SOURCE_B, BIDS_BIDS, SPLASH_WATERFALL, SPLASH_ECPM_THREE_LEVEL and
        // SPLASH_BID_THREE_LEVEL are never assigned here, so they keep their default values in
        // both builds.
        if (AppContextHolder.isJisu()) {
            // None of the key assignments depends on another assignment or on any strategy string,
            // so their order within this block has no effect on the result.
            KEY_SDK_PARALLEL = "sdk_parallel_two_jisu";
            KEY_SDK_PARALLEL_ONE = "sdk_parallel_one_jisu";
            KEY_SDK_G = "sdk_g_jisu";
            KEY_TAICHI_GETFAIL = "taichi_getfail_f_jisu";
            KEY_NEWSCENE_PARALLEL = "newscene_parallel_jisu";
            KEY_WHOLE_SWITCH = "whole_switch_jisu";
            KEY_SPLASH_BIDDING = "splash_bidding_jisu";
            // Only the di changes here. The one-level, one-entry shape and the src label "C" stay
            // as in the default, so anything matching on src sees the same label in both builds.
            SINGLE_SOURCE_C = "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887364849\",\"src\":\"C\"}]}]";
            // As with SINGLE_SOURCE_C, only the di is swapped. The src label "G" and the single
            // weight 5000 match the default.
            SINGLE_SOURCE_G = "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"9011129441653024\",\"src\":\"G\"}]}]";
            // This keeps all six levels, the src labels and the ratios of the default, and changes
            // only the di values. As in the default, a single G di is shared by levels 1 to 5, and
            // level 6 is a lone W entry with an empty di.
            CG_WATERFALL = "[{\"level\":1,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364840\",\"src\":\"C1\"},{\"di\":\"6091720411641775\",\"src\":\"G1\"}]},\n {\"level\":2,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364841\",\"src\":\"C2\"},{\"di\":\"6091720411641775\",\"src\":\"G2\"}]},\n {\"level\":3,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"6091720411641775\",\"src\":\"G3\"}]},\n {\"level\":4,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364843\",\"src\":\"C4\"},{\"di\":\"6091720411641775\",\"src\":\"G4\"}]},\n {\"level\":5,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"6091720411641775\",\"src\":\"G5\"}]},\n {\"level\":6,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
            // This value has six levels against the default's three, and it uses only C, G and W
            // entries. Every weight is 5000, so level 1 sums to 5000+5000 = 10000 instead of the
            // default's 9999.
            CGB_WATERFALL = "[{\"level\":1,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364844\",\"src\":\"C1\"},{\"di\":\"8081521481147768\",\"src\":\"G1\"}]},\n {\"level\":2,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364847\",\"src\":\"C2\"},{\"di\":\"8081521481147768\",\"src\":\"G2\"}]},\n {\"level\":3,\"ratios\":[5000,5000],\"adStrategy\":[{\"di\":\"887364848\",\"src\":\"C3\"},{\"di\":\"8081521481147768\",\"src\":\"G3\"}]},\n {\"level\":4,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"8081521481147768\",\"src\":\"G4\"}]},\n {\"level\":5,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"8081521481147768\",\"src\":\"G5\"}]},\n {\"level\":6,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
            // This keeps the default's two-level shape of one C1 entry followed by one W entry,
            // with a new C1 di. That di is the same one assigned to CWATERFALL_ALT on the next
            // line.
            CWATERFALL = "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887364994\",\"src\":\"C1\"}]},{\"level\":2,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
            // This string is identical to the jisu CWATERFALL value above, so in this build the
            // two constants carry the same strategy.
            CWATERFALL_ALT = "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"887364994\",\"src\":\"C1\"}]},{\"level\":2,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
            // This shrinks the config to a single level holding only a W entry with an empty di,
            // so the jisu build has none of the default's C, B or G entries. Its one weight is
            // 5000, where the default's W level used 1.
            CBW_CONFIG = "[{\"level\":1,\"ratios\":[5000],\"adStrategy\":[{\"di\":\"\",\"src\":\"W\"}]}]";
            // This keeps the default's four levels, the numeric ecpm values 8000, 4750, 1000 and
            // 0, the ratios and the src labels, and changes only the di values. As in the default,
            // one G di appears on all four levels, and levels 2 and 3 each hold two entries
            // labelled with the same G src that differ only by di. The ecpm values here are JSON
            // numbers, while several other configs quote them as strings.
            CBGW_ECPM = "[{\"level\":1,\"ecpm\":8000,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"5002828149988508\",\"src\":\"G1\"}]},\n {\"level\":2,\"ecpm\":4750,\"ratios\":[2500,2500,2500,2500],\"adStrategy\":[{\"di\":\"887541830\",\"src\":\"C2\"},{\"di\":\"7082820109286574\",\"src\":\"G2\"},{\"di\":\"5002828149988508\",\"src\":\"G2\"},{\"di\":\"7649754\",\"src\":\"B2\"}]},\n {\"level\":3,\"ecpm\":1000,\"ratios\":[3333,3333,3333],\"adStrategy\":[{\"di\":\"7082820109286574\",\"src\":\"G3\"},{\"di\":\"5002828149988508\",\"src\":\"G3\"},{\"di\":\"7649755\",\"src\":\"B3\"}]},\n {\"level\":4,\"ecpm\":0,\"ratios\":[2500,2500,2500,2500],\"adStrategy\":[{\"di\":\"887541831\",\"src\":\"C4\"},{\"di\":\"7082820109286574\",\"src\":\"G4\"},{\"di\":\"5002828149988508\",\"src\":\"G4\"},{\"di\":\"\",\"src\":\"W4\"}]}]";
            // Level 1 quotes its ecpm as "4000", while levels 2 to 4 use the plain numbers 1000,
            // 900 and 500. Ratios also mix quoted strings such as "9000" with numbers, so a reader
            // of this JSON has to accept both forms for the same field. gcpm and ccpm equal ecpm
            // on every level, as they do in the default (4000, 2000, 1800, 1000). Level 3's
            // weights sum to 1000+3000+2000+1+1000+1000 = 8001, not to a round total.
            SPLASH_BIDS = "[{\"level\":1,\"ecpm\":\"4000\",\"ratios\":[\"1000\"],\"adStrategy\":[{\"di\":\"15\",\"bidtype\":3,\"src\":\"W1\",\"style\":\"splash\"}],\"gcpm\":\"4000\",\"ccpm\":\"4000\"},{\"level\":2,\"ecpm\":1000,\"ratios\":[\"9000\",\"1000\"],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W2\"}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"},{\"level\":3,\"ecpm\":900,\"ratios\":[1000,\"3000\",2000,1,1000,\"1000\"],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887708010\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"7032898902907127\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"7641131\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000671\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W3\"}],\"gcpm\":\"900\",\"ccpm\":\"900\"},{\"level\":4,\"ecpm\":500,\"ratios\":[1000,4000,2000,1,1000,1000],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"887708013\",\"bidtype\":2,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"7032898902907127\",\"src\":\"G4\",\"bidtype\":1,\"style\":\"splash\"},{\"di\":\"7641132\",\"src\":\"B4\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"5057000672\",\"src\":\"K4\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"15\",\"src\":\"W4\",\"bidtype\":3,\"style\":\"splash\"}],\"gcpm\":\"500\",\"ccpm\":\"500\"}]";
            // The ecpm values 900, 700 and 500 fall level by level, like the default's 1800, 1400
            // and 1000. The same bidtype-3 C di heads every level. Level 2 drops the default's K
            // entry, leaving three weights, 5000+2500+2500 = 10000. Level 3 sums to
            // 5000+2000+2000+1000 = 10000.
            TLBID_SPLASH = "[{\"level\":1,\"ecpm\":900,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887708095\",\"bidtype\":3,\"src\":\"C1\"}]},{\"level\":2,\"ecpm\":700,\"ratios\":[5000,2500,2500],\"adStrategy\":[{\"di\":\"887708095\",\"bidtype\":3,\"src\":\"C2\"},{\"di\":\"8092192922700060\",\"src\":\"G2\"},{\"di\":\"7963550\",\"src\":\"B2\"}]},{\"level\":3,\"ecpm\":500,\"ratios\":[5000,2000,2000,1000],\"adStrategy\":[{\"di\":\"887708095\",\"bidtype\":3,\"src\":\"C3\"},{\"di\":\"8092192922700060\",\"src\":\"G3\"},{\"di\":\"7963551\",\"src\":\"B3\"},{\"di\":\"\",\"src\":\"W3\"}]}]";
            // Levels 2 and 3 each pair the bidtype-3 C di with a second C di of bidtype 2 under
            // the same src label, and no level has a K entry, while the default has one on level
            // 2. The weights sum to 3000+2000+2500+2500 = 10000 on level 2 and
            // 3000+2000+2000+2000+1000 = 10000 on level 3. The C and G di values here are the same
            // ones used by the jisu SPLASH_BIDS above, just as the default FLBID_SPLASH and
            // SPLASH_BIDS share theirs.
            FLBID_SPLASH = "[{\"level\":1,\"ecpm\":900,\"ratios\":[10000],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C1\"}]},{\"level\":2,\"ecpm\":700,\"ratios\":[3000,2000,2500,2500],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C2\"},{\"di\":\"887708010\",\"bidtype\":2,\"src\":\"C2\"},{\"di\":\"7032898902907127\",\"src\":\"G2\"},{\"di\":\"7963552\",\"src\":\"B2\"}]},{\"level\":3,\"ecpm\":500,\"ratios\":[3000,2000,2000,2000,1000],\"adStrategy\":[{\"di\":\"887708097\",\"bidtype\":3,\"src\":\"C3\"},{\"di\":\"887708013\",\"bidtype\":2,\"src\":\"C3\"},{\"di\":\"7032898902907127\",\"src\":\"G3\"},{\"di\":\"7963553\",\"src\":\"B3\"},{\"di\":\"\",\"src\":\"W3\"}]}]";
            // Level 1 quotes its ecpm as "4000", while levels 2 to 4 use the numbers 1000, 900 and
            // 500; the default quotes all four ecpm values. count appears as both "1" and 1 in
            // level 2. Level 2's weights sum to 4500+1000+4500 = 10000, but level 3 sums to
            // 1000+3000+2000+1+1000+1000+1000 = 9001 and level 4 to 10001.
            SPLASH_ECPM_FOUR_LEVEL = "[{\"level\":1,\"ecpm\":\"4000\",\"ratios\":[\"1000\"],\"adStrategy\":[{\"di\":\"15\",\"bidtype\":3,\"src\":\"W1\",\"style\":\"splash\"}],\"gcpm\":\"4000\",\"ccpm\":\"4000\"},{\"level\":2,\"ecpm\":1000,\"ratios\":[\"4500\",\"1000\",\"4500\"],\"adStrategy\":[{\"di\":\"887825461\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\",\"count\":\"1\"},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W2\"},{\"di\":\"5063961334730038\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G2\"}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"},{\"level\":3,\"ecpm\":900,\"ratios\":[1000,\"3000\",2000,1,1000,\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887825461\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887825437\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"9013163384439025\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8201393\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000907\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"15\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"W3\"},{\"di\":\"5063961334730038\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G3\"}],\"gcpm\":\"900\",\"ccpm\":\"900\"},{\"level\":4,\"ecpm\":500,\"ratios\":[1000,4000,2000,1,1000,1000,\"1000\"],\"adStrategy\":[{\"di\":\"887825461\",\"bidtype\":3,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"887825442\",\"bidtype\":2,\"src\":\"C4\",\"style\":\"splash\"},{\"di\":\"9013163384439025\",\"src\":\"G4\",\"bidtype\":1,\"style\":\"splash\"},{\"di\":\"8201394\",\"src\":\"B4\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"5057000908\",\"src\":\"K4\",\"bidtype\":2,\"style\":\"splash\"},{\"di\":\"15\",\"src\":\"W4\",\"bidtype\":3,\"style\":\"splash\"},{\"di\":\"5063961334730038\",\"bidtype\":3,\"style\":\"splash\",\"count\":1,\"src\":\"G4\"}],\"gcpm\":\"500\",\"ccpm\":\"500\"}]";
            // This keeps the default's three levels, the quoted ecpm values "2000", "1800" and
            // "1000", and the entry counts 3, 7 and 8, and changes only the di values. The same
            // bidtype-3 G di and B di recur on every level. Several entries give count as an empty
            // string, a third form beside 1 and "1" elsewhere in this class. Level 3's weights sum
            // to 1500+1500+2000+1+3000+1000+1000+1000 = 11001.
            SPLASH_ECPM_THREE_LEVEL_ALT = "[{\"level\":1,\"ecpm\":\"2000\",\"ratios\":[\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758297\",\"bidtype\":3,\"src\":\"C1\",\"style\":\"splash\"},{\"di\":\"1003222933231208\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G1\"},{\"di\":\"8066732\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B1\"}],\"gcpm\":\"2000\",\"ccpm\":\"2000\"},{\"level\":2,\"ecpm\":\"1800\",\"ratios\":[\"1500\",\"1500\",\"3000\",\"1\",\"3000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758297\",\"bidtype\":3,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"887758268\",\"bidtype\":2,\"src\":\"C2\",\"style\":\"splash\"},{\"di\":\"6063825993827809\",\"src\":\"G2\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066722\",\"src\":\"B2\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000675\",\"bidtype\":2,\"style\":\"splash\",\"count\":\"\",\"src\":\"K2\"},{\"di\":\"1003222933231208\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G2\"},{\"di\":\"8066732\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B2\"}],\"gcpm\":\"1800\",\"ccpm\":\"1800\"},{\"level\":3,\"ecpm\":\"1000\",\"ratios\":[\"1500\",\"1500\",\"2000\",\"1\",\"3000\",\"1000\",\"1000\",\"1000\"],\"adStrategy\":[{\"di\":\"887758297\",\"bidtype\":3,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"887758269\",\"bidtype\":2,\"src\":\"C3\",\"style\":\"splash\"},{\"di\":\"6063825993827809\",\"src\":\"G3\",\"style\":\"splash\",\"bidtype\":1},{\"di\":\"8066723\",\"src\":\"B3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"5057000676\",\"src\":\"K3\",\"style\":\"splash\",\"bidtype\":2},{\"di\":\"\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"W3\"},{\"di\":\"1003222933231208\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"G3\"},{\"di\":\"8066732\",\"bidtype\":3,\"style\":\"splash\",\"count\":\"\",\"src\":\"B3\"}],\"gcpm\":\"1000\",\"ccpm\":\"1000\"}]";
        }
    }
}
