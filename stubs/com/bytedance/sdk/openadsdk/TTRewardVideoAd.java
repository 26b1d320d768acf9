package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's reward video: the placeholder plays, then reports complete and rewarded; closing reports closed (an ad service, not rebuilt).
 */
public class TTRewardVideoAd extends TTAdBase {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    TTRewardVideoAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        PlaceholderAd.show(activity, "CSJ", true, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onVideoEnd() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true);
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }
}
