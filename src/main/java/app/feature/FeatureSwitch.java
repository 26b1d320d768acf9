package app.feature;

/**
 * Feature switches of the VIP views; held by feature.FeatureSwitch.
 */
public class FeatureSwitch {

    public static boolean isVipTipEnabled() {
        return feature.FeatureSwitch.isOn("vip_tip");
    }
}
