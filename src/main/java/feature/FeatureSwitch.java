package feature;

import org.json.JSONObject;

import app.util.TaiChiUtil;

import config.ConfigReader;

/**
 * The app's feature switches: each is on unless the remote config "feature_switch" sets its field
 * to 0. The other FeatureSwitch names hand on to this one.
 */
public class FeatureSwitch {
    public static final String CONFIG_KEY = "feature_switch";

    /** Whether the named switch is on. */
    public static boolean isOn(String name) {
        JSONObject json = ConfigReader.getJson(CONFIG_KEY);
        return json == null || json.optInt(name, 1) == 1;
    }

    /** The switch of the app's optional features as a whole. */
    public static boolean isEnabled() {
        return isOn("enabled");
    }

    public static boolean isBadgeEnabled() {
        return isOn("badge");
    }

    public static boolean isTipRefreshEnabled() {
        return isOn("tip_refresh");
    }

    public static boolean isFreeTimeEnabled() {
        return isOn("free_time");
    }

    /** Whether the device is in one of the groups of the mutex-window experiment. */
    public static boolean isInGroups(String... groups) {
        String group = TaiChiUtil.getString("V1_LSKEY_93650", "A");
        for (String g : groups) {
            if (g.equals(group)) {
                return true;
            }
        }
        return false;
    }
}
