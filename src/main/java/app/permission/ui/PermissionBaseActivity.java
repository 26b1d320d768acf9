/*
 * BaseActivity version of the same permission routing: the requested code is stored and compared
 * in onRequestPermissionsResult, matching results go to PermissionUtils, and other codes are
 * posted on the EventBus as a PermissionResultEvent. Denials are handed to
 * PermissionUtils.onDenied, and grants are left to subclasses.
 */
package app.permission.ui;

import android.support.annotation.NonNull;

import bluefay.app.BaseActivity;

import java.util.List;

import permission.PermissionResultEvent;
import permission.PermissionUtils;

import event.EventBus;

public class PermissionBaseActivity extends BaseActivity
        implements PermissionUtils.PermissionCallbacks {

    /**
     * Holds only the most recent request code; it is 0 until requestPermissions is called.
     */
    public int requestCode;

    public void requestPermissions(int permissionCode, boolean first, String... permissions) {
        this.requestCode = permissionCode;
        // the flag is not passed on; the request always uses true
        PermissionUtils.queryPermissions(this, null, permissionCode, true, permissions);
    }

    /**
     * Permission Callback
     */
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
}
