package app.wifi;

import android.content.Context;

import com.elbebex.settings.vip.R;

import vipcore.VipInfoManager;
import vipcore.VipManager;

/**
 * The texts of the VIP row: its description and tip follow the user's VIP state, which refresh
 * asks the account server for again.
 */
public class VipTexts {

    public static void refresh() {
        VipInfoManager.getInstance().refresh(false, null);
    }

    public static String getDescText(Context context) {
        VipManager vip = VipManager.getInstance();
        if (vip.isVip()) {
            return context.getString(R.string.vip_date_2, vip.isSvip() ? "SVIP" : "VIP", vip.getVipInfo().getExpireDate());
        }
        return context.getString(R.string.vip_connect_item_desc);
    }

    public static String getTipText(Context context) {
        return context.getString(VipManager.getInstance().isVip() ? R.string.vip_sure : R.string.vip_logintip_3);
    }
}
