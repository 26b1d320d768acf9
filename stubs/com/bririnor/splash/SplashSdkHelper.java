package com.bririnor.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-house splash ad SDK (an ad service, not rebuilt). It needs no network, so it
 * is always ready; a load gives one plain placeholder ad (AdSplashData), which reports itself shown
 * when it is on screen and closed when its skip button is pressed.
 */
public class SplashSdkHelper {
    private static boolean initialized;

    public interface SplashAdListener {
        void onLoaded(AdSplashData ad);

        void onFailed(String message);

        void onShown();

        void onClosed();
    }

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isFullScreen() {
        return false;
    }

    /** The same check as isFullScreen, under the name the network loaders use. */
    public static boolean useFullScreen() {
        return isFullScreen();
    }

    /** Whether the splash ad has a height of its own: no, it takes 82% of the screen. */
    public static boolean isCustomHeight() {
        return false;
    }

    public static int getCustomHeight(Context context) {
        return (int) (context.getResources().getDisplayMetrics().heightPixels * 0.82f);
    }

    public static boolean hideBottomByDefault() {
        return false;
    }

    /** Loads the placeholder ad; the listener hears of it on the main thread. */
    public static void loadSplashAd(Context context, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new AdSplashData(context, listener)));
    }
}
