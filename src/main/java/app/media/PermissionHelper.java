/*
 * Holds fixed Android permission groups and a helper that asks the PermissionChecker singleton
 * whether they are held. If they are not, it starts a request and forwards the answer to a
 * PermissionCallback. The boolean result only says whether the permissions were already held; a
 * request's outcome arrives later, through the callback.
 */
package app.media;

import android.Manifest;
import android.app.Activity;

import com.elbebex.filemanager.views.CustomDialog;

import permission.PermissionChecker;
import permission.PermissionResultListener;

public class PermissionHelper
{
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO
    };
    public static final String phoneStatePermissions[] = {
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] phoneStatePermissionsAlt = {
            Manifest.permission.READ_PHONE_STATE
    };
    public static String[] pendingPermissions = null;
    public static CustomDialog permissionDialog = null;

    /**
     * Returns true when all permissions are already held, calling onGranted synchronously first if
     * a callback is given. Otherwise it starts a request and returns false, so callers must act on
     * the callback rather than on the return value.
     */
    public static boolean checkAndRequestPermissions(
            Activity activity,
            String[] permissions,
            final PermissionCallback callback
    ) {
        if(!PermissionChecker.getInstance().hasPermissions(activity, permissions))
        {
            PermissionChecker.getInstance().requestPermissions(activity, permissions,
                    new PermissionResultListener() {
                        @Override
                        public void onGranted() {
                            if (null != callback)
                                callback.onGranted();
                        }

                        @Override
                        public void onDenied(String permission) {
                            // The name of the denied permission is dropped, so the callback only
                            // learns that some permission was refused.
                            if (null != callback)
                                callback.onDenied();
                        }
                    });
            return false;
        }
        else if(null != callback)
        {
            callback.onGranted();
            return true;
        }
        // Reached only when the permissions are held and no callback was passed.
        return true;
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
