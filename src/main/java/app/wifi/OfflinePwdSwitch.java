/*
 * Offline passwords are enabled only when a remote switch reads "B" and the device has no network
 * connection. The switch value is read once and cached in a static AtomicBoolean, while
 * connectivity is checked again on every isOfflinePwdEnabled call.
 */
package app.wifi;

import app.util.TaiChiUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import core.AppContextHolder;
import log.Logger;
import net.NetworkChecker;

/**
 * @Description : 离线密码开关
 */
public class OfflinePwdSwitch {

    public static AtomicBoolean offlineFlag;

    public static boolean isOfflinePwdTaichiOn() {

        if (offlineFlag == null) {
            String control = TaiChiUtil.getString("V1_LSKEY_72088", "A");
            boolean offlinePwd = "B".equals(control);

            offlineFlag = new AtomicBoolean(offlinePwd);
        }

        Logger.debug("xxxx....useOfflinePwdTaichi == " + offlineFlag.get());

        return offlineFlag.get();
    }

    public static boolean isOfflinePwdEnabled() {
        // Because of &&, connectivity is checked only when the cached switch is on.
        boolean offlinePwd = isOfflinePwdTaichiOn() && !NetworkChecker.isConnected(AppContextHolder.getAppContext());

        Logger.debug("xxxx....useOfflinePwd == " + offlinePwd);

        return offlinePwd;
    }
}
