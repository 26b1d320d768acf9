package taichi;

import app.util.TaiChiUtil;

/**
 * The A/B groups that the VIP connect limit follows, read through app.util.TaiChiUtil.
 */
public class FeatureSwitch {

    public static String getTaiChi89049() {
        return TaiChiUtil.getString("V1_LSKEY_89049", "A");
    }
}
