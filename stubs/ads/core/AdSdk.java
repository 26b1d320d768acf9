package ads.core;

/**
 * Stand-in for the in-house ad SDK's raw callback slot (an ad service, not rebuilt): holds the one
 * callback set last.
 */
public class AdSdk {
    private static AdCallback callback;

    public static void setCallback(AdCallback cb) {
        callback = cb;
    }
}
