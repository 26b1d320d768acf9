package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent YLH) SDK's reward video (an ad service, not rebuilt): loadAD()
 * gives a plain placeholder video; shown, it plays, then reports complete and the reward; closing
 * reports closed. A shown video is no longer valid.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean valid;

    public interface RewardVideoADListener {
        void onADLoad();

        void onError(int code, String message);

        void onADShow();

        void onVideoComplete();

        void onReward();

        void onADClose();
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            valid = true;
            listener.onADLoad();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showAD(Activity activity) {
        valid = false;
        PlaceholderAd.show(activity, "GDT", true, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                listener.onADShow();
            }

            @Override
            public void onVideoEnd() {
                listener.onVideoComplete();
                listener.onReward();
            }

            @Override
            public void onClosed() {
                listener.onADClose();
            }
        });
    }
}
