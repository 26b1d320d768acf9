/*
 * Fragment base that creates a PermissionHelper for its activity on attach and forwards permission
 * checks and the enable flag to it.
 */
package com.elbebex.idcamera.core.base.app;

import android.content.Context;
import android.support.v4.app.Fragment;

import yn.PermissionHelper;

public abstract class BasePermFragment extends Fragment {
    public PermissionHelper permHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The helper is created here, so the methods below must not be called before the fragment
        // is attached.
        permHelper = new PermissionHelper(getActivity());
    }


    public boolean checkPermissions() {
        return permHelper.checkAll();
    }

    public boolean hasPermission(String perm) {
        return permHelper.isGranted(perm);
    }

    public void setPermissionEnabled(boolean enabled) {
        permHelper.setEnabled(enabled);
    }
}
