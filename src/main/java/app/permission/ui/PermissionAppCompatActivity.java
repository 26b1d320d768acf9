/*
 * AppCompatActivity base that routes runtime permission results. requestPermissions stores the
 * code and asks PermissionUtils to query the permissions; onRequestPermissionsResult passes
 * results with that code to PermissionUtils, with this activity as the callbacks, and posts
 * results with any other code on the EventBus as a PermissionResultEvent. Denials go to
 * PermissionUtils.onDenied, while grants do nothing unless a subclass overrides them.
 */
package app.permission.ui;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import permission.PermissionResultEvent;
import permission.PermissionUtils;

import event.EventBus;

public class PermissionAppCompatActivity extends AppCompatActivity
        implements PermissionUtils.PermissionCallbacks {

    /**
     * Only the latest code is kept, so a second request before the first result arrives sends the
     * first result to the EventBus.
     */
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
}
