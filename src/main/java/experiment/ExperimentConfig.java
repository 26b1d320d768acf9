package experiment;

import app.util.TaiChiUtil;

import feature.FeatureSwitch;

/**
 * The VIP purchase experiments: each is on when its A/B key (app.util.TaiChiUtil) is "B". The
 * contract switch is the "vip_contract" feature switch.
 */
public class ExperimentConfig {

    private static boolean isB(String key) {
        return "B".equals(TaiChiUtil.getString(key, "A"));
    }

    public static boolean isKey88902On() {
        return isB("V1_LSKEY_88902");
    }

    public static boolean isKey91297On() {
        return isB("V1_LSKEY_91297");
    }

    public static boolean isKey92612On() {
        return isB("V1_LSKEY_92612");
    }

    public static boolean isKey95944On() {
        return isB("V1_LSKEY_95944");
    }

    public static boolean isKey100744On() {
        return isB("V1_LSKEY_100744");
    }

    public static boolean isKey104110On() {
        return isB("V1_LSKEY_104110");
    }

    public static boolean isContractSwitchOn() {
        return FeatureSwitch.isOn("vip_contract");
    }
}
