package permission;

/**
 * The outcome of PermissionChecker.requestPermissions: all granted, or the first permission
 * denied.
 */
public interface PermissionResultListener {
    void onGranted();

    void onDenied(String permission);
}
