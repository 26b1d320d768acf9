package region;

import appcontext.AppContext;

import network.NetworkUtils;

/**
 * Whether the phone is away from Wi-Fi (on mobile data, or with no network): where the
 * browser's "pictures on Wi-Fi only" mode blocks network pictures.
 */
public class RegionHelper {

    public static boolean isInRegion() {
        return !NetworkUtils.isWifiConnected(AppContext.get());
    }
}
