package com.elbebex.permission.ui;

import android.app.Activity;

import bluefay.app.ViewPagerFragment;

import java.util.List;

import permission.PermissionUtils;

/**
 * A page or tab fragment that asks for permissions through PermRequestProxyActivity and hears the
 * outcome (onPermissionsGranted, onPermissionsDenied).
 */
public class PermViewPagerFragment extends ViewPagerFragment implements PermissionUtils.PermissionCallbacks {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /** Closes the host screen. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
