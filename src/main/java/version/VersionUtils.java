package version;

import android.os.Build;

import app.util.TaiChiUtil;

import feature.FeatureSwitch;

/**
 * Which version of the benefit pages runs: the new one (the layouts named "_114436") when the
 * device is in group B of the A/B test V1_LSKEY_114436, else the earlier one; whether the benefit
 * pages are on at all (the "benefits" feature switch); and whether the benefit page is the one
 * shown. The other VersionUtils names hand on to this one.
 */
public class VersionUtils {
    private static volatile boolean active;

    public static boolean isNewVersion() {
        return "B".equals(TaiChiUtil.getString("V1_LSKEY_114436", "A"));
    }

    public static boolean isNewStyle() {
        return isNewVersion();
    }

    public static boolean isVersion114436() {
        return isNewVersion();
    }

    public static boolean isSupported() {
        return FeatureSwitch.isOn("benefits");
    }

    public static boolean isBenefitEnabled() {
        return isSupported();
    }

    /** Android before 6.0. */
    public static boolean isLowVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
