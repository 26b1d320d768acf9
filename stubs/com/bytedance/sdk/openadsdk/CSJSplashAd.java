package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstandin.PlaceholderAd;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's splash ad: its view is the placeholder panel (an ad service, not rebuilt).
 */
public class CSJSplashAd extends TTAdBase {
    private View splashView;

    CSJSplashAd(Context context, String codeId) {
        super(context, codeId);
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = PlaceholderAd.createView(context, "CSJ");
        }
        return splashView;
    }
}
