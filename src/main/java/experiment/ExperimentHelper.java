package experiment;

import abtest.AbTestSwitch;

/**
 * Whether the device is in an experiment's test group (abtest.AbTestSwitch).
 */
public class ExperimentHelper {

    public static boolean isHit(String key) {
        return AbTestSwitch.isOn(key);
    }
}
