/*
 * Opens the VIP page for VipHelper actions. openVip uses scene 1 with no access point, then
 * refreshes VipTexts, and does nothing for a null context; openVipForScene forwards its scene and
 * access point unchecked.
 */
package app.vip2;

import app.ad.VipPageLauncher;

import android.content.Context;

import com.elbebex.core.model.WkAccessPoint;

import app.wifi.VipTexts;

import com.elbebex.vip.VipHelper;

public class VipActionListener implements VipHelper.OnVipActionListener {

    @Override
    public void openVip(Context context) {
        if (context != null) {
            VipPageLauncher.launch(context, 1, null);
            VipTexts.refresh();
        }
    }

    @Override
    public void openVipForScene(Context context, int scene, WkAccessPoint connectedAp) {
        VipPageLauncher.launch(context, scene, connectedAp);
    }

}
