package app.ad;

import feature.FeatureSwitch;

/**
 * The VIP row's switches in the connect list: the new-style row, and the configured title.
 */
public class VipItemSwitches {

    public static boolean isNewVipItem() {
        return FeatureSwitch.isOn("vip_new_item");
    }

    public static boolean isVipTitleEnabled() {
        return FeatureSwitch.isOn("vip_title");
    }
}
