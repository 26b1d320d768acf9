/*
 * BasePreferenceActivity version of the permission routing, with no request method of its own.
 * Results go to the superclass first, then to PermissionUtils when the code matches requestCode,
 * or to the EventBus otherwise.
 */
package app.permission.ui;

import android.support.annotation.NonNull;

import bluefay.app.BasePreferenceActivity;

import java.util.List;

import permission.PermissionResultEvent;
import permission.PermissionUtils;

import event.EventBus;

public class PermissionPreferenceActivity extends BasePreferenceActivity implements PermissionUtils.PermissionCallbacks {
    /**
     * Nothing in this class sets this field, so it must be set by other code; until then it is 0
     * and only results with code 0 reach PermissionUtils.
     */
    public int requestCode;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.onDenied(this, this, requestCode, perms);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            EventBus.post(new PermissionResultEvent(requestCode, permissions, grantResults));
        }
    }
}
