package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the Baidu Mobads SDK's reward video (an ad service, not rebuilt): load() gives a
 * plain placeholder video; show() plays it, then reports completion and the reward; closing it
 * reports closed.
 */
public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String error);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void load() {
        PlaceholderAd.post(() -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            listener.onAdFailed("not loaded");
            return;
        }
        final boolean[] completed = {false};
        PlaceholderAd.show((Activity) context, "Baidu", true, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onVideoEnd() {
                completed[0] = true;
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override
            public void onClosed() {
                listener.onAdClose(completed[0] ? 1f : 0f);
            }
        });
    }

    public void biddingFail(String reason) {
    }
}
