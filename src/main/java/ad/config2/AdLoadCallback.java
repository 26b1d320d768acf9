/*
 * Receives the bid result for one ad request, attaches event and close listeners to the first
 * returned ad, shows it in the stored activity and reports loading or failure to the scene
 * callback. AdLoader creates one instance per request, so the rewarded flag, which AdEventListener
 * writes, belongs to a single shown ad.
 */
package ad.config2;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;

import adcore.AdDisplayInfo;
import ff.SceneAd.Callback;
import loader.BidListener;

public class AdLoadCallback implements BidListener<AdDisplayInfo> {

    public final AdLoader loader;
    public final Callback sceneCallback;
    public final Activity activity;
    public boolean rewarded;

    public AdLoadCallback(AdLoader loader, Callback sceneCallback, Activity activity) {
        this.loader = loader;
        this.sceneCallback = sceneCallback;
        this.activity = activity;
    }

    public static boolean isRewarded(AdLoadCallback callback) {
        return callback.rewarded;
    }

    public static boolean setRewarded(AdLoadCallback callback, boolean rewarded) {
        callback.rewarded = rewarded;
        return rewarded;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        if (sceneCallback != null) {
            sceneCallback.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onSuccess(List<AdDisplayInfo> adDisplayInfos) {
        // A null or empty result returns silently, so the scene callback gets neither onLoaded nor
        // onFailed.
        if (adDisplayInfos == null || adDisplayInfos.size() <= 0) {
            return;
        }

        AdDisplayInfo adDisplayInfo = adDisplayInfos.get(0);
        adDisplayInfo.setEventListener(new AdEventListener(this));
        // Only ads typed exactly "interstitial" get the close listener; other types rely on
        // AdEventListener.onClose for the closed callback.
        if (TextUtils.equals(adDisplayInfo.getAdType(), "interstitial")) {
            adDisplayInfo.setCloseListener(new AdCloseListener(this));
        }

        adDisplayInfo.show(activity);
        // onLoaded is reported only after show has been called.
        if (sceneCallback != null) {
            sceneCallback.onLoaded();
        }
    }
}
