/*
 * Callback receiving an access point and an integer state whenever one is dispatched.
 */
package app.ad.bridge;

import com.elbebex.core.model.WkAccessPoint;

public interface ApStateListener {

    void onApStateChanged(WkAccessPoint ap, int state);

}
