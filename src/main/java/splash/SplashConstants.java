package splash;

/**
 * The splash ad's placement name.
 */
public class SplashConstants {
    public static final String PLACEMENT = "splash";
}
