package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent YLH) SDK's splash ad (an ad service, not rebuilt): fetchAdOnly()
 * gives a plain placeholder; shown in a container it reports itself presented.
 */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    public interface SplashADListener {
        void onADLoaded(long expireTimestamp);

        void onNoAD(int code, String message);

        void onADPresent();

        void onADClicked();

        void onADDismissed();
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMs) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L));
    }

    /** Asks for the next splash ahead of time; the placeholder needs nothing fetched. */
    public void preLoad() {
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(PlaceholderAd.createView(context, "GDT"), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
