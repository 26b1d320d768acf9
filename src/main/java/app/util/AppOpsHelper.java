/*
 * Checks whether the app may post notifications by reading the notification app-op for its own uid
 * and package through reflection. Any failure in the lookup or the call yields true, so an
 * unreadable state counts as allowed.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;

public class AppOpsHelper {
    public static boolean isPostNotificationAllowed(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkgName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method method = appOpsClass.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
                int value = (int) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                int mode = (int) method.invoke(appOpsManager, value, uid, pkgName);
                // Only MODE_ALLOWED gives true; ignored, errored or default modes give false.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } catch (Throwable e) {
        }
        return true;
    }
}
