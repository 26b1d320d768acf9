package util;

/**
 * Which version of the benefit pages runs; held by version.VersionUtils.
 */
public class VersionUtils {

    public static boolean isSupported() {
        return version.VersionUtils.isSupported();
    }

    public static boolean isLowVersion() {
        return version.VersionUtils.isLowVersion();
    }
}
