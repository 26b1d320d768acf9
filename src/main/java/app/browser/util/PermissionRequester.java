package app.browser.util;

/**
 * Runtime permissions for the browser tabs: PermissionHelper under this name (its request and
 * PermissionListener), which hands on to permission.PermissionChecker.
 */
public class PermissionRequester extends PermissionHelper {
}
