package adcore;

/**
 * Stand-in for the in-house ad SDK's bidding helper of a loaded ad (an ad service, not rebuilt):
 * it keeps the ad, its request parameters and the callback that hears the bid's outcome.
 */
public class BiddingHelper {
    private final Object params;
    private final AdDisplayInfo<?, ?, ?> ad;
    private AdDisplayInfo.AdCallback callback;

    public BiddingHelper(Object params, AdDisplayInfo<?, ?, ?> ad) {
        this.params = params;
        this.ad = ad;
    }

    public void setCallback(AdDisplayInfo.AdCallback callback) {
        this.callback = callback;
    }
}
