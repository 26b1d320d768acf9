package ad;

import android.app.Activity;
import android.text.TextUtils;

import ff.SceneAd;
import pe.AdRegistry;

/**
 * A content ad shown over a screen through the ad SDK's scene-ad loader, placement by placement;
 * it is not asked for again once its screen is gone. Pausing and resuming the screen leave a shown
 * ad as it is.
 */
public class ContentAd {
    private boolean destroyed;

    /** Shows the placement's ad; the callback (may be null) hears the ad's events. */
    public void load(Activity activity, final SceneAd.Callback callback, final String location) {
        if (destroyed || activity == null || TextUtils.isEmpty(location)) {
            return;
        }
        AdRegistry.showAd(activity, location, callback != null ? callback : new SceneAd.Callback() {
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
                adlog.AdLog.log(location, "content ad not shown: " + code + " " + message);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
