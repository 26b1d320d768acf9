/*
 * Callback that the bid adapters here implement to receive an ADX eCPM result.
 */
package cpm.bid;

import android.content.Context;

import admodel.EcpmInfo;

public interface EcpmSetter {
    void setAdxEcpm(Context context, String adId, EcpmInfo ecpmInfo);
}
