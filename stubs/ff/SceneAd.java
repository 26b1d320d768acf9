package ff;

/**
 * Stand-in for the in-house ad SDK's scene ad API (an ad service, not rebuilt): what a screen
 * hears of the ad it asked to show.
 */
public class SceneAd {

    public interface Callback {
        void onLoaded();

        void onShown();

        void onVideoCompleted(boolean rewarded);

        void onRewardedClosed();

        void onNotRewarded();

        void onClosed();

        void onFailed(String code, String message);
    }
}
