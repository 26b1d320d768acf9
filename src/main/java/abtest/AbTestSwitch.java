package abtest;

import app.util.TaiChiUtil;

/**
 * An A/B switch: on when the device is in the experiment's group "B" (app.util.TaiChiUtil).
 */
public class AbTestSwitch {

    public static boolean isOn(String key) {
        return TaiChiUtil.isValueEqual(key, "A", "B");
    }
}
