/*
 * Reads a remote switch once, on the first call, and stores whether it equals "B" in a static
 * AtomicBoolean. Every call logs and returns that stored value. Later changes to the switch are
 * not seen unless autoSwitchFlag is reset.
 */
package app.wifi;

import app.util.TaiChiUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import log.Logger;

/**
 * @Description : 是否自动切换
 */
public class AutoSwitch {

    public static AtomicBoolean autoSwitchFlag;

    public static boolean isAutoSwitchOn() {
        if (autoSwitchFlag == null) {
            String control = TaiChiUtil.getString("V1_LSKEY_69849", "A");
            boolean autoSwitch = "B".equals(control);

            autoSwitchFlag = new AtomicBoolean(autoSwitch);
        }

        Logger.debug("xxxx....autoSwitch == " + autoSwitchFlag.get());

        return autoSwitchFlag.get();
    }
}
