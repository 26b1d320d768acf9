package ads.provider;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import adcore.AdDisplayInfo;

/**
 * Stand-in for the in-house ad SDK's Baidu reward video (an ad service, not rebuilt): shows the
 * network's video and turns its completion, reward and close into the ad's events.
 */
public class RewardAdProvider extends AdDisplayInfo<RewardVideoAd, Object, Object> {
    private final RewardCallback rewardCallback = new RewardCallback();

    public class RewardCallback {
        public void onComplete() {
            onVideoComplete();
        }

        public void onVerify(Context context, boolean valid) {
            onReward(valid);
        }

        public void onClose() {
            onAdClose();
        }
    }

    public RewardCallback getRewardCallback() {
        return rewardCallback;
    }

    @Override
    public void show(Activity activity) {
        if (material != null) {
            material.show();
        }
    }
}
