package permissioncheck;

/**
 * The permission checker; hands on to permission.PermissionChecker.
 */
public class PermissionChecker {

    public static permission.PermissionChecker getInstance() {
        return permission.PermissionChecker.getInstance();
    }
}
