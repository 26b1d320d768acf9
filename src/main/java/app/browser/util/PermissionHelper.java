package app.browser.util;

import android.app.Activity;

import permission.PermissionChecker;
import permission.PermissionResultListener;

/**
 * Runtime permissions for the browser's screens; hands on to permission.PermissionChecker.
 */
public class PermissionHelper {

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    public static void requestPermissions(Activity activity, String[] permissions, final PermissionListener listener) {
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

    public static void request(Activity activity, String[] permissions, PermissionListener listener) {
        requestPermissions(activity, permissions, listener);
    }
}
