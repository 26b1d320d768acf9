package callback;

/**
 * What the splash ad tells its screen.
 */
public interface SplashCallback {
    /** The ad (or its absence) is over: the screen goes on. */
    void onAdFinished();

    void onAdShown();

    /** An ad is loaded and waits for finishAfter; netMode 7 keeps the bottom layout. */
    void onAdLoaded(int netMode);

    void onAdFailed(int netMode);
}
