package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads SDK's splash listener (an ad service, not rebuilt).
 */
public interface SplashInteractionListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdFailed(String error);

    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
