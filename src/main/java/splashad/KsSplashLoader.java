/*
 * Shows a Kuaishou splash ad: showAd renders only when an ad is held, and renderAd builds the ad
 * view with an interaction listener that forwards click, show and close to the SplashAdCallback
 * along with adData. The view then replaces whatever the container holds.
 */
package splashad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.bririnor.splash.AdSplashData;

import common.Logger;

import splashcallback.SplashAdCallback;

import addebug.AdDebugSwitch;

public class KsSplashLoader {
    public KsSplashScreenAd ksSplashAd;
    public ViewGroup container;
    public AdSplashData adData;
    public Context context;
    public SplashAdCallback listener;

    public final void renderAd(KsSplashScreenAd splashScreenAd) {
        // Only an Activity context can render; with any other context nothing is shown and the
        // listener gets no callbacks.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = splashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (AdDebugSwitch.isDebug()) {
                    Logger.logInfo("87108, SplashAd KS onAdClicked");
                }
                // Clicking clears the held ad, as a show error does, so a later showAd does
                // nothing.
                ksSplashAd = null;
                if (listener != null) {
                    listener.onAdClick(adData);
                }
            }

            @Override
            public void onAdShowEnd() {
                if (AdDebugSwitch.isDebug()) {
                    Logger.logInfo("87108, SplashAd KS onAdShowEnd");
                }
                // Show end, skip and show error all report onAdClose, so the listener cannot tell
                // them apart.
                if (listener != null) {
                    listener.onAdClose(adData);
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                if (AdDebugSwitch.isDebug()) {
                    Logger.logInfo("87108, SplashAd KS onAdShowError, CODE:" + code + "; extra:" + extra);
                }
                if (listener != null) {
                    listener.onAdClose(adData);
                }
                ksSplashAd = null;
            }

            @Override
            public void onAdShowStart() {
                if (AdDebugSwitch.isDebug()) {
                    Logger.logInfo("87108, SplashAd KS onAdShowStart 开屏广告显示开始");
                }
                if (listener != null) {
                    listener.onAdShow(adData);
                }
            }

            @Override
            public void onSkippedAd() {
                if (AdDebugSwitch.isDebug()) {
                    Logger.logInfo("87108, SplashAd KS onSkippedAd 用户跳过开屏广告");
                }
                if (listener != null) {
                    listener.onAdClose(adData);
                }
            }

            // The download-tip dialog callbacks are ignored and reach no listener.
            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        // When the activity is finishing the view is built but never attached; otherwise old
        // children are removed first so only this ad fills the container.
        if (!((Activity) context).isFinishing()) {
            container.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view);
        }
    }

    public void showAd() {
        if (ksSplashAd != null) {
            renderAd(ksSplashAd);
        }
    }
}
