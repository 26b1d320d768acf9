package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the Kuaishou SDK's splash ad (an ad service, not rebuilt): its view is the plain
 * placeholder, which reports its show start when it is put on screen.
 */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = PlaceholderAd.createView(context, "Kuaishou");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> listener.onAdClicked());
        return view;
    }
}
