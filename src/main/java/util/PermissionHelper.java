package util;

import android.app.Activity;

import permission.PermissionChecker;
import permission.PermissionResultListener;

/**
 * Runtime permissions for the search bar; hands on to permission.PermissionChecker.
 */
public class PermissionHelper {

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    /**
     * explained: the caller has already told the user why (the search bar shows its own dialog
     * first), so the system request follows directly.
     */
    public static void request(Activity activity, String[] permissions, boolean explained,
                               final PermissionListener listener) {
        PermissionChecker.getInstance().requestPermissions(activity, permissions, new PermissionResultListener() {
            @Override
            public void onGranted() {
                listener.onGranted();
            }

            @Override
            public void onDenied(String permission) {
                listener.onDenied();
            }
        });
    }
}
