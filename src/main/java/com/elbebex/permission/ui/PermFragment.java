package com.elbebex.permission.ui;

import bluefay.app.Fragment;

import java.util.List;

import permission.PermissionUtils;

/**
 * A screen fragment that hears the outcome of the permissions its host asked for
 * (onPermissionsGranted, onPermissionsDenied).
 */
public class PermFragment extends Fragment implements PermissionUtils.PermissionCallbacks {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
