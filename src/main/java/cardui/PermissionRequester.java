package cardui;

/**
 * A screen that asks for permissions on behalf of its fragments, under its default request code.
 */
public interface PermissionRequester {
    void requestDefaultPermissions(String... permissions);
}
