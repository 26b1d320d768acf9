package viputil;

/**
 * Feature switches of the VIP payment; held by feature.FeatureSwitch.
 */
public class FeatureSwitch {

    public static boolean isResignEnabled() {
        return feature.FeatureSwitch.isOn("vip_resign");
    }

    public static boolean isShowOrderDetail() {
        return feature.FeatureSwitch.isOn("vip_order_detail");
    }
}
