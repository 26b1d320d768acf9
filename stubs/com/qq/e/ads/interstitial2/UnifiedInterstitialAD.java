package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the GDT (Tencent YLH) SDK's interstitial (an ad service, not rebuilt): loadAD()
 * gives a plain placeholder; shown, it reports exposure, and closing it reports closed.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;
    private boolean loaded;

    public interface UnifiedInterstitialADListener {
        void onADReceive();

        void onNoAD(int code, String message);

        void onADExposure();

        void onADClicked();

        void onADClosed();
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            loaded = true;
            listener.onADReceive();
        });
    }

    public void show(Activity activity) {
        if (!loaded || dialog != null) {
            return;
        }
        dialog = PlaceholderAd.show(activity, "GDT", false, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                listener.onADExposure();
            }

            @Override
            public void onVideoEnd() {
            }

            @Override
            public void onClosed() {
                dialog = null;
                listener.onADClosed();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
        loaded = false;
    }

    /** The placeholder's price: none. */
    public int getECPM() {
        return 0;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
