/*
 * Checks an app-op for this package by calling the AppOpsManager's checkOpNoThrow through
 * reflection, and reports whether the GPS location provider is enabled.
 */
package app.wifi;

import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class PermissionChecker {
    /**
     * Returns true only when checkOpNoThrow returns 0, which is AppOpsManager's allowed mode. Any
     * other mode, a non-Integer result or any reflection exception gives false.
     * Binder.getCallingUid returns this process's own uid when the method is not called inside a
     * binder transaction.
     */
    public static boolean checkOp(Context context, int op) {
        Log.d("newbid", "api level: " + Build.VERSION.SDK_INT);
        Log.d("newbid", "op is " + op);
        String packageName = context.getApplicationContext().getPackageName();
        Object object = context.getSystemService(Context.APP_OPS_SERVICE);
        Class<?>[] types = new Class[]{int.class, int.class, String.class};
        Object[] params = new Object[]{op, Binder.getCallingUid(), packageName};
        try {
            Method method = object.getClass().getDeclaredMethod("checkOpNoThrow", types);
            Object invoke = method.invoke(object, params);
            Log.d("newbid", "invoke checkOpNoThrow: " + invoke);
            if (invoke instanceof Integer) {
                if ((int) invoke == 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static final boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Reports only the GPS provider, so network-based location being on does not count.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
