package keepalive;

import feature.FeatureSwitch;

/**
 * The keep-alive switch as a whole: one of the app's feature switches ("keep_alive").
 */
public class KeepAliveSwitch {

    public static boolean isEnabled() {
        return FeatureSwitch.isOn("keep_alive");
    }
}
