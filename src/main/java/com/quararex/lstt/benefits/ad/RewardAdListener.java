package com.quararex.lstt.benefits.ad;

import android.view.View;

/**
 * What a screen hears of the reward video it asked for: shown, clicks, video complete, whether
 * it earned the reward, closed, or failed.
 */
public interface RewardAdListener<T> {
    void onAdCreativeClick(View view, T ad);

    void onAdClick(View view, T ad);

    void onAdShow(T ad);

    void onVideoComplete();

    void onError(int code, String message);

    void onReward(boolean rewarded);

    void onClose();
}
