package bidding;

/**
 * Stand-in for the in-house ad SDK's bidding rules (an ad service, not rebuilt): no position
 * skips bidding.
 */
public class BidUtils {

    public static boolean isSkipBid(String posId) {
        return false;
    }
}
