package page;

/**
 * A screen that shows a splash ad (HomeSplashActivity is one).
 */
public interface SplashPage {
}
