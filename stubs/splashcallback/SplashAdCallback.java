package splashcallback;

import com.bririnor.splash.AdSplashData;

/**
 * Stand-in for the splash ad SDK's callback (an ad service, not rebuilt): what a splash screen
 * hears of its ad.
 */
public interface SplashAdCallback {
    void onAdShow(AdSplashData ad);

    void onAdClick(AdSplashData ad);

    void onAdClose(AdSplashData ad);
}
