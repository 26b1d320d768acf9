/*
 * Shows one interstitial express ad. showAd attaches interaction and video listeners that forward
 * dismiss, click, show, video start, error and completion to the base class, adds a download
 * listener for download-type ads and requests rendering. The ad is shown on the given activity
 * only from the render-success callback.
 */
package ad.wrapper;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import adutil.AdLog;

public class InterstitialAdWrapper extends AdWrapper<TTNativeExpressAd, View, Object> {
    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
        if (ad == null) {
            AdLog.log(tag, "CsjInterstitialAdWrapper context =" + activity + " ad = null");
            return;
        }

        // The ad and its id are copied to locals so the listeners capture them.
        TTNativeExpressAd ttAd = ad;
        String adId = getAdId();
        AdLog.log(tag, "CsjInterstitialAdWrapper show di = " + adId);
        ttAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                onAdClose();
            }

            @Override
            public void onAdClicked(View view, int type) {
                AdLog.log(tag, "CsjInterstitialAdWrapper onAdClicked di = " + adId);
                onAdClick(view);
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLog.log(tag, "CsjInterstitialAdWrapper onAdShow di = " + adId);
                InterstitialAdWrapper.this.onAdShow();
            }

            // A render failure is reported to the base class as an error; a successful render
            // shows the ad.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLog.log(tag, "CsjInterstitialAdWrapper onRenderFail di = " + adId + " code = " + code + " msg = " + msg);
                InterstitialAdWrapper.this.onVideoError();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ttAd.showInteractionExpressAd(activity);
            }
        });
        ttAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoAdStartPlay() {
                onVideoStart();
            }

            // Pause, resume, progress, retry and load events need no handling here.
            @Override
            public void onVideoAdPaused() {
            }

            @Override
            public void onVideoAdContinuePlay() {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                // The log string is built only when logging is on; the base error hook runs either
                // way.
                if (AdLog.isEnabled()) {
                    String tip = "CsjInterstitialAdWrapper onVideoError di = " + adId + " code = " + errorCode + " error = " + extraCode;
                    AdLog.log(tag, tip);
                }
                InterstitialAdWrapper.this.onVideoError();
            }

            @Override
            public void onClickRetry() {
            }

            @Override
            public void onVideoAdComplete() {
                onVideoComplete();
            }

            @Override
            public void onVideoLoad() {
            }
        });

        // Only ads of interaction type 4 get the default download listener.
        if (ttAd.getInteractionType() == 4) {
            ttAd.setDownloadListener(new DefaultDownloadListener());
        }

        // Rendering is requested; the ad is shown once rendering succeeds.
        ttAd.render();
    }

    @Override
    public void release() {
        // Destroys the SDK ad and clears the reference, so a second call does nothing.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
