package settings;

import com.elbebex.shop.advertise.config.ShopAdConfig;

/**
 * Whether the shop ads are on: their config's switch.
 */
public class ShopAdSwitch {

    public static boolean isEnabled() {
        return ShopAdConfig.getInstance().isEnabled();
    }
}
