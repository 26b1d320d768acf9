package sdk.core.permission;

/**
 * Runtime permissions for screens that receive the result themselves; hands on to
 * permission.PermissionUtils.
 */
public class PermissionHelper {

    public static void requestPermissions(Object host, String rationale, int requestCode, boolean first,
                                          String... permissions) {
        permission.PermissionUtils.queryPermissions(host, rationale, requestCode, first, permissions);
    }
}
