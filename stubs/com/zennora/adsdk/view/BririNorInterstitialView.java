package com.zennora.adsdk.view;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the in-house ad SDK's interstitial view (an ad service, not rebuilt): the plain
 * placeholder panel; a tap on it asks its listener to dismiss it.
 */
public class BririNorInterstitialView extends FrameLayout {
    private OnDismissListener dismissListener;
    private boolean released;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BririNorInterstitialView(Context context) {
        super(context);
        addView(PlaceholderAd.createView(context, "BririNor"));
        super.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public void setOnClickListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void onDialogDismiss() {
    }

    public void release() {
        released = true;
        removeAllViews();
    }
}
