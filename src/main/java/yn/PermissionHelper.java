package yn;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import permission.PermissionUtils;

/**
 * Permission checks for one screen. While disabled, the checks report every permission as
 * granted, so the screen goes on without asking.
 */
public class PermissionHelper {
    private final Activity activity;
    private boolean enabled = true;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isGranted(String permission) {
        return !enabled || PermissionUtils.hasPermission(activity, permission);
    }

    /**
     * Whether every dangerous permission the app's manifest asks for is granted.
     */
    public boolean checkAll() {
        if (!enabled) {
            return true;
        }
        if (activity == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return true;
            }
            for (String permission : info.requestedPermissions) {
                if (isDangerous(pm, permission) && !PermissionUtils.hasPermission(activity, permission)) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
