package perm;

import android.content.Context;

/**
 * Permission checks; hands on to permission.PermissionUtils.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String perm) {
        return permission.PermissionUtils.hasPermission(context, perm);
    }
}
