package y30;

/**
 * Feature switches of the watermark camera; held by feature.FeatureSwitch.
 */
public class FeatureSwitch {

    public static boolean isOnSitePhotoEnabled() {
        return feature.FeatureSwitch.isOn("onsite_photo");
    }
}
