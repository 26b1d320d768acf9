package app.browser.util;

import android.app.Activity;

import permission.PermissionChecker;
import permission.PermissionResultListener;

/**
 * Runtime permissions for the browser tabs; hands on to permission.PermissionChecker.
 */
public class PermissionRequester {

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    public static void request(Activity activity, String[] permissions, final PermissionListener listener) {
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
