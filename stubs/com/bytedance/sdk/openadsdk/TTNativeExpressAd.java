package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's express (interstitial) ad: render() makes the placeholder; shown, it reports shown, and closing it reports dismissed (an ad service, not rebuilt).
 */
public class TTNativeExpressAd extends TTAdBase {
    private AdInteractionListener listener;
    private View view;
    private Dialog dialog;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoError(int errorCode, int extraCode);

        void onClickRetry();

        void onVideoAdComplete();

        void onVideoLoad();
    }

    TTNativeExpressAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void render() {
        view = PlaceholderAd.createView(context, "CSJ");
        if (listener != null) {
            listener.onRenderSuccess(view, 300, 450);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = PlaceholderAd.show(activity, "CSJ", false, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow(view, 2);
                }
            }

            @Override
            public void onVideoEnd() {
            }

            @Override
            public void onClosed() {
                dialog = null;
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
    }
}
