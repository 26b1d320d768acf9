package coreutil;

import abtest.AbTestSwitch;

/**
 * Whether an A/B experiment is on for this device (abtest.AbTestSwitch: group "B").
 */
public class TaiChiUtils {

    public static boolean isEnabled(String key) {
        return AbTestSwitch.isOn(key);
    }
}
