package com.quararex.lstt.benefits.ad;

import android.app.Activity;
import android.content.Context;

import ff.SceneAd;
import pe.AdRegistry;

/**
 * Plays the reward video of a placement through the ad SDK's scene-ad loader. The listener hears
 * onAdShow, onVideoComplete, then onReward (true when the video earned the reward) and onClose;
 * or onError when no ad could be shown.
 */
public class RewardAdHelper {

    public static <T> void loadRewardAd(Context context, String placement, final RewardAdListener<T> listener) {
        if (!(context instanceof Activity)) {
            listener.onError(-1, "reward video needs an activity");
            return;
        }
        AdRegistry.showAd((Activity) context, placement, new SceneAd.Callback() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onShown() {
                listener.onAdShow(null);
            }

            @Override
            public void onVideoCompleted(boolean rewarded) {
                listener.onVideoComplete();
            }

            @Override
            public void onRewardedClosed() {
                listener.onReward(true);
            }

            @Override
            public void onNotRewarded() {
                listener.onReward(false);
            }

            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onFailed(String code, String message) {
                int errorCode;
                try {
                    errorCode = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    errorCode = -1;
                }
                listener.onError(errorCode, message);
            }
        });
    }
}
