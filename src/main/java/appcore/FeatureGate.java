package appcore;

/**
 * The gate of the features that limited use turns off; held by core.FeatureGate.
 */
public class FeatureGate {

    public static boolean isEnabled() {
        return core.FeatureGate.isEnabled();
    }
}
