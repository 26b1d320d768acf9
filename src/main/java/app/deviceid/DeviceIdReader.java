/*
 * Reads device identifiers by calling non-public members of DeviceIdProvider and DeviceIdStore
 * through reflection. Each method looks up a declared method, makes it accessible, invokes it with
 * the Context and casts the result to String. Any Throwable is reported to ErrorLogger and the
 * method returns an empty string; this covers a missing method, a failure inside the target and a
 * non-String result.
 */
package app.deviceid;

import android.content.Context;

import java.lang.reflect.Method;

import errors.ErrorLogger;
import identity.DeviceIdProvider;
import idstore.DeviceIdStore;

public class DeviceIdReader {
    /**
     * Synchronized on the class, so concurrent callers run this lookup one at a time.
     */
    public static synchronized String getDeviceIdFromInstance(Context context) {
        try {
            Method getInstanceMethod = DeviceIdProvider.class.getDeclaredMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);

            // gzd runs on the instance returned by the static getInstance call above.
            Method deviceIdMethod = DeviceIdProvider.class.getDeclaredMethod("gzd", Context.class);
            deviceIdMethod.setAccessible(true);
            return (String) deviceIdMethod.invoke(instance, context);
        } catch (Throwable e) {
            ErrorLogger.report(e);
        }
        return "";
    }

    public static String getSettingDeviceId(Context context) {
        try {
            // The target is static, so null is passed as the receiver; the external variant below
            // works the same way.
            Method load = DeviceIdStore.class.getDeclaredMethod("loadSettingDeviceId", Context.class);
            load.setAccessible(true);
            return (String) load.invoke(null, context);
        } catch (Throwable e) {
            ErrorLogger.report(e);
        }
        return "";
    }

    public static String getExternalDeviceId(Context context) {
        try {
            Method load = DeviceIdStore.class.getDeclaredMethod("loadExternalDeviceId", Context.class);
            load.setAccessible(true);
            return (String) load.invoke(null, context);
        } catch (Throwable e) {
            ErrorLogger.report(e);
        }
        return "";
    }
}
