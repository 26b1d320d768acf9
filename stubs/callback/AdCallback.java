package callback;

/**
 * Stand-in for the in-house ad SDK's readiness callback (an ad service, not rebuilt).
 */
public interface AdCallback {
    void onMessage(String msg);

    void onReady();

    default void onError(int code, String msg) {
    }
}
