/*
 * Read access to an account's identifiers, type, access point and VIP tiers, with a writable UUID.
 */
package app.ad.bridge;

import com.elbebex.core.model.WkAccessPoint;

public interface AccountInfo {

    String getUuid();
    void setUuid(String uuid);

    String getCsid();
    String getType();

    WkAccessPoint getWkAccessPoint();

    boolean isVip();
    boolean isTrialVip();
    boolean isStandardVip();

}
