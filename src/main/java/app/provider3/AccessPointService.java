package app.provider3;

import com.elbebex.core.model.WkAccessPoint;

import common.EventCallback;

/**
 * The reserve access point service that AccessPointProvider creates from the class handed to
 * setImplClass: the access point it holds, whether it has one, and its events.
 */
public interface AccessPointService {
    WkAccessPoint getAccessPoint();

    boolean isAvailable();

    void dispatchEvent(EventCallback callback);
}
