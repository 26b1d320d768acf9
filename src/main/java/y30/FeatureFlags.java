package y30;

/**
 * Feature flags of the watermark camera; held by feature.FeatureSwitch.
 */
public class FeatureFlags {

    /** Whether the app checks for its updates. */
    public static boolean isEnabled() {
        return feature.FeatureSwitch.isOn("update_check");
    }
}
