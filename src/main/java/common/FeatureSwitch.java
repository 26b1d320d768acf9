package common;

/**
 * Feature switches; held by feature.FeatureSwitch.
 */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return feature.FeatureSwitch.isEnabled();
    }

    public static boolean isRewardConnectEnabled() {
        return feature.FeatureSwitch.isOn("reward_connect");
    }
}
