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

    public static boolean hideBottomByDefault() {
        return false;
    }

    /** Loads the placeholder ad; the listener hears of it on the main thread. */
    public static void loadSplashAd(Context context, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new AdSplashData(context, listener)));
    }
}
