package sdk.core.permission.base;

import android.support.annotation.NonNull;

import app.permission.ui.PermissionAppCompatActivity;

/**
 * A screen that asks for runtime permissions and hears the result itself (onPermissionsGranted /
 * onPermissionsDenied) for the request code it set in permissionRequestCode.
 */
public class PermissionActivity extends PermissionAppCompatActivity {
    public int permissionRequestCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        this.requestCode = permissionRequestCode;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
