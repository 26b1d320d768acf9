package ad;

import android.app.Activity;

/**
 * Shows a placement's interstitial over the activity, as a content ad (the ad SDK's scene-ad
 * loader); a placement that is off or has no ad shows nothing.
 */
public class InterstitialAdHelper {

    public static void show(Activity activity, String placement) {
        new ContentAd().load(activity, null, placement);
    }
}
