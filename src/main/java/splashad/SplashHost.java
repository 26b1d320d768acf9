package splashad;

/**
 * The screen behind a splash ad, which goes home when the ad is over.
 */
public interface SplashHost {
    void jumpToHome();
}
