/*
 * Static bridge that forwards event reporting, token lookup and access-point resolution to a
 * registered Provider. Until one is set, it falls back to a no-op, an empty string or null.
 */
package app.ad.bridge;

import com.elbebex.core.model.WkAccessPoint;

import base.EventCallback;

public class ApiBridge {

    public static Provider provider;

    public interface Provider {
        void reportEvent(String scene, String slotKey, String eventType, String extInfo, String bizCode, String otherExt, EventCallback callback);
        String getToken();
        WkAccessPoint resolveAccessPoint(WkAccessPoint ap);
    }

    public static void setProvider(Provider provider) {
        ApiBridge.provider = provider;
    }

    /**
     * Without a provider the event is dropped and the callback is never invoked.
     */
    public static void reportEvent(String scene, String slotKey, String eventType, String extInfo, String bizCode, String otherExt, EventCallback callback) {
        if (provider != null) {
            provider.reportEvent(scene, slotKey, eventType, extInfo, bizCode, otherExt, callback);
        }
    }

    public static String getToken() {
        if (provider != null) {
            return provider.getToken();
        }
        return "";
    }

    /**
     * Returns null without a provider, so callers cannot assume a resolved access point.
     */
    public static WkAccessPoint resolveAccessPoint(WkAccessPoint ap) {
        if (provider != null) {
            return provider.resolveAccessPoint(ap);
        }
        return null;
    }

}
