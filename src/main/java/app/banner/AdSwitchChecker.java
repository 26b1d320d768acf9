package app.banner;

import settings.ShopAdSwitch;

/**
 * Whether a shop ad may be shown at a position: while the shop ads are on.
 */
public class AdSwitchChecker {

    public static boolean canShowActivityAd(String positionId) {
        return ShopAdSwitch.isEnabled();
    }

    public static boolean canShowBanner(String positionId) {
        return ShopAdSwitch.isEnabled();
    }
}
