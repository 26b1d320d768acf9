package paycenterapi;

/**
 * Stand-in for the pay centre's callback API (a payment service, not rebuilt): what a screen hears
 * of a payment it asked for.
 */
public interface PayCenterCallback {
    void onStart();

    void onSuccess(int code, String message);

    void onFail(int code, String message);

    void onEnd();
}
