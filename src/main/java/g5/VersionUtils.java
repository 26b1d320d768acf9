package g5;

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

    public static boolean isSupported() {
        return version.VersionUtils.isSupported();
    }

    public static boolean isTaijiSupported() {
        return version.VersionUtils.isSupported();
    }
}
