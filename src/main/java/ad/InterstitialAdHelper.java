package ad;

import android.app.Activity;

import ff.SceneAd;
import pe.AdRegistry;

/**
 * Shows a placement's interstitial over the activity through the ad SDK's scene-ad loader; a
 * placement that is off or has no ad shows nothing.
 */
public class InterstitialAdHelper {

    public static void show(Activity activity, String placement) {
        AdRegistry.showAd(activity, placement, new SceneAd.Callback() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onVideoCompleted(boolean rewarded) {
            }

            @Override
            public void onRewardedClosed() {
            }

            @Override
            public void onNotRewarded() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onFailed(String code, String message) {
                adlog.AdLog.log(placement, "interstitial not shown: " + code + " " + message);
            }
        });
    }
}
