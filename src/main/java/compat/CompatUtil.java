package compat;

/**
 * The switch of the app's optional features as a whole; held by feature.FeatureSwitch.
 */
public class CompatUtil {

    public static boolean isEnabled() {
        return feature.FeatureSwitch.isEnabled();
    }
}
