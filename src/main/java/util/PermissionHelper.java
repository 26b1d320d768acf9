package util;

import android.app.Activity;

/**
 * Runtime permissions for the search bar; hands on to app.browser.util.PermissionHelper.
 */
public class PermissionHelper {

    public interface PermissionListener extends app.browser.util.PermissionHelper.PermissionListener {
    }

    /**
     * explained: the caller has already told the user why (the search bar shows its own dialog
     * first), so the system request follows directly.
     */
    public static void request(Activity activity, String[] permissions, boolean explained,
                               PermissionListener listener) {
        app.browser.util.PermissionHelper.requestPermissions(activity, permissions, listener);
    }
}
