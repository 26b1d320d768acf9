package channel;

/**
 * Stand-in for the pay channel SDK's result callback (a payment service, not rebuilt): 0 paid,
 * -1 cancelled, -2 to -5, -99 and 5000 errors.
 */
public interface ChannelCallback {
    void onResult(int resultCode, String message, Object tradeResult);
}
