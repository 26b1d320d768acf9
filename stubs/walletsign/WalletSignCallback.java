package walletsign;

/**
 * Stand-in for the wallet SDK's signing callback (a payment service, not rebuilt).
 */
public interface WalletSignCallback {
    void onFail(String code, String message);

    void onSuccess(String code, String message);
}
