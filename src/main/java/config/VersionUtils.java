package config;

/**
 * Which version of the benefit pages runs; held by version.VersionUtils.
 */
public class VersionUtils {

    public static boolean isNewVersion() {
        return version.VersionUtils.isNewVersion();
    }

    public static boolean isNewStyle() {
        return version.VersionUtils.isNewStyle();
    }

    public static boolean useNewLayout() {
        return version.VersionUtils.isNewVersion();
    }

    public static void setActive(boolean isActive) {
        version.VersionUtils.setActive(isActive);
    }
}
