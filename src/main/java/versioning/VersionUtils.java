package versioning;

/**
 * Which version of the benefit pages runs; held by version.VersionUtils.
 */
public class VersionUtils {

    public static boolean isNewVersion() {
        return version.VersionUtils.isNewVersion();
    }
}
