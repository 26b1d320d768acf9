package ads.core;

/**
 * Stand-in for the in-house ad SDK's raw callback (an ad service, not rebuilt).
 */
public interface AdCallback {
    void onCallback(String json);
}
