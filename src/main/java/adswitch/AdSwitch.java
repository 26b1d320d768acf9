package adswitch;

import com.elbebex.adsdk.config.SdkAdConfig;
import com.elbebex.advertise.config.SplashCleanAdConfig;

/**
 * The ad switches: the splash ad's is its config's whole_switch, the other scenes' is the ad
 * SDK's.
 */
public class AdSwitch {

    public static boolean isSplashSwitchOn() {
        return SplashCleanAdConfig.getInstance().getWholeSwitch(splash.SplashConstants.PLACEMENT) == 1;
    }

    public static boolean isSceneSwitchOn() {
        return SdkAdConfig.getConfig().isAdSwitchOn();
    }
}
