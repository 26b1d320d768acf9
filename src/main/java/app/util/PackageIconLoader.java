package app.util;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import appcontext.AppContext;

/**
 * Package lookups for the jump targets and app lists.
 */
public class PackageIconLoader {

    /**
     * A component target ("package/class") stays only while its package is installed; an empty
     * string drops it. Other targets (URIs, actions) pass unchanged.
     */
    public static String resolve(String target) {
        if (TextUtils.isEmpty(target) || target.contains("://") || !target.contains("/")) {
            return target;
        }
        ComponentName component = ComponentName.unflattenFromString(target.trim());
        if (component == null) {
            return "";
        }
        try {
            AppContext.get().getPackageManager().getPackageInfo(component.getPackageName(), 0);
            return component.flattenToString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
