package com.bririnor.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the splash SDK's loaded ad: a plain placeholder view (a grey panel that reads
 * "AD", and a "Skip" button).
 */
public class AdSplashData {
    /** The SDK type of the placeholder: none of the real networks' (1, 5, 6, 7). */
    public static final int SDK_TYPE_PLACEHOLDER = 0;

    private final FrameLayout view;

    AdSplashData(Context context, SplashSdkHelper.SplashAdListener listener) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(224, 224, 224));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.rgb(66, 66, 66));
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.rgb(97, 97, 97));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> listener.onClosed());
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The placeholder is a waterfall ad (bid type 2), not a bidding one, with no price. */
    public int getBidType() {
        return 2;
    }

    public int getEcpm() {
        return 0;
    }

    public boolean isBlocked() {
        return false;
    }

    public String getDspId() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getPackageName() {
        return "";
    }

    public int getSdkType() {
        return SDK_TYPE_PLACEHOLDER;
    }

    public View getAdObject() {
        return view;
    }
}
