package ads.debug;

import admodel.AdRequest;

/**
 * Stand-in for the in-house ad SDK's debug price override (an ad service, not rebuilt): outside a
 * debug build the price stays as the network gave it.
 */
public class EcpmDebugHelper {

    public static int adjustEcpm(int price, AdRequest request) {
        return price;
    }
}
