package vip;

/**
 * Whether the VIP item shows; held by com.elbebex.core.config.VipConfig.
 */
public class VipConfig {

    public static boolean isEnabled() {
        return com.elbebex.core.config.VipConfig.getInstance().isVipItemEnabled();
    }
}
