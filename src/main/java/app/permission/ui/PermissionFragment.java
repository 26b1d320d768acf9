/*
 * Fragment version of the same permission routing: requestPermissions stores the code and queries
 * through PermissionUtils, results with that code go back to PermissionUtils, and other codes are
 * posted on the EventBus. Denials go to PermissionUtils.onDenied, and grants are left to
 * subclasses.
 */
package app.permission.ui;

import android.support.annotation.NonNull;

import bluefay.app.BaseFragment;

import java.util.List;

import permission.PermissionResultEvent;
import permission.PermissionUtils;

import event.EventBus;

public class PermissionFragment extends BaseFragment
        implements PermissionUtils.PermissionCallbacks {

    public int requestCode;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.onDenied(this, this, requestCode,perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            EventBus.post(new PermissionResultEvent(requestCode, permissions, grantResults));
        }
    }

    public void requestPermissions(int permissionCode, String... permissions) {
        this.requestCode = permissionCode;
        PermissionUtils.queryPermissions(this, null, permissionCode, true, permissions);
    }

    /**
     * Uses the fixed code 1002; its result reaches PermissionUtils only if no later request has
     * replaced requestCode.
     */
    public void requestDefaultPermissions(String... permissions) {
        requestPermissions(1002, permissions);
    }
}
