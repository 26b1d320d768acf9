package versioncheck;

/**
 * Which version of the benefit pages runs; held by version.VersionUtils.
 */
public class VersionUtils {

    public static boolean isLayoutV2Supported() {
        return version.VersionUtils.isSupported();
    }

    public static boolean isLayoutV2Enabled() {
        return version.VersionUtils.isNewVersion();
    }
}
