/*
 * Gives static access to a single AccessPointService whose class is registered through
 * setImplClass and instantiated by reflection on first use. setImplClass has to run before the
 * first getInstance for a service to exist. Until then, or if construction fails, the instance
 * stays null: each call retries creation, queries return null or false, and dispatchEvent does
 * nothing.
 */
package app.provider3;

import com.elbebex.core.model.WkAccessPoint;

import app.util.TaiChiUtil;

import common.EventCallback;

public class AccessPointProvider {

    public static AccessPointService instance;
    public static Class<? extends AccessPointService> implClass;

    public static AccessPointService getInstance() {
        if (instance == null) {
            synchronized (AccessPointProvider.class) {
                if (instance == null) {
                    instance = createInstance();
                }
            }
        }
        return instance;
    }

    public static WkAccessPoint getAccessPoint() {
        AccessPointService service = getInstance();
        return service != null ? service.getAccessPoint() : null;
    }

    public static boolean isAvailable() {
        AccessPointService service = getInstance();
        return service != null && service.isAvailable();
    }

    /**
     * Depends only on TaiChiUtil's check of a fixed key, not on the service.
     */
    public static boolean isFeatureEnabled() {
        return TaiChiUtil.isEmptyValue("V1_LSKEY_112098");
    }

    public static AccessPointService createInstance() {
        try {
            if (implClass != null) {
                return implClass.newInstance();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void dispatchEvent(EventCallback eventCallback) {
        AccessPointService service = getInstance();
        if (service != null) {
            service.dispatchEvent(eventCallback);
        }
    }

    public static void setImplClass(Class<? extends AccessPointService> clazz) {
        implClass = clazz;
    }
}
