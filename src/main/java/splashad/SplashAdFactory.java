package splashad;

import com.bririnor.splash.SplashSdkHelper;

/**
 * The cold-start splash ad, when the splash SDK can give one.
 */
public class SplashAdFactory {

    public static SplashAdController create() {
        if (!SplashSdkHelper.isAvailable()) {
            return null;
        }
        return new SplashAdController();
    }
}
