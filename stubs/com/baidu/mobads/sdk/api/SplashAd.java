package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the Baidu Mobads SDK's splash ad (an ad service, not rebuilt): load() gives a plain
 * placeholder, show() puts it in the container and reports it presented.
 */
public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(PlaceholderAd.createView(context, "Baidu"), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }

    public void biddingFail(String reason) {
    }

    /** The placeholder's price level: none. */
    public String getECPMLevel() {
        return "";
    }
}
