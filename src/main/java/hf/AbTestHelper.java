package hf;

import app.util.TaiChiUtil;

/**
 * The splash ads' A/B test: experiment 112423 puts the device in group A, B or C.
 */
public class AbTestHelper {

    public static String getGroup() {
        return TaiChiUtil.getString("V1_LSKEY_112423", "A");
    }

    /** Group B of the ad strategies' A/B test (abtest.AbTestHelper). */
    public static boolean isEnabled() {
        return abtest.AbTestHelper.isGroupB();
    }
}
