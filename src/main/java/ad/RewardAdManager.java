package ad;

import android.app.Activity;

import com.quararex.lstt.benefits.ad.RewardAdHelper;

/**
 * Plays a placement's reward video; hands on to RewardAdHelper.
 */
public class RewardAdManager {

    public static void loadRewardAd(Activity activity, String placement, RewardAdListener listener) {
        RewardAdHelper.loadRewardAd(activity, placement, listener);
    }
}
