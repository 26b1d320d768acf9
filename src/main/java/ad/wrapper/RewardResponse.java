package ad.wrapper;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adutil.AdLog;

/**
 * Wraps a TTRewardVideoAd: shows the video and passes on shown, video complete, reward and close.
 */
public class RewardResponse extends AdWrapper<TTRewardVideoAd, View, Object> {

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
        if (ad == null) {
            AdLog.log(tag, "CsjRewardResponse context =" + activity + " ad = null");
            return;
        }
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                RewardResponse.this.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                RewardResponse.this.onVideoComplete();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                onReward(rewardVerify);
            }

            @Override
            public void onAdClose() {
                RewardResponse.this.onAdClose();
            }
        });
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void release() {
        ad = null;
    }
}
