package appinfo;

/**
 * Which version of the app's pages this device gets; held by version.VersionUtils.
 */
public class VersionUtils {

    public static boolean isNewVersion() {
        return version.VersionUtils.isNewVersion();
    }
}
