package com.elbebex.vip;

import android.content.Context;

import com.elbebex.core.model.WkAccessPoint;

/**
 * The VIP entry points: what opens the VIP purchase.
 */
public class VipHelper {

    public interface OnVipActionListener {
        void openVip(Context context);

        void openVipForScene(Context context, int scene, WkAccessPoint connectedAp);
    }
}
