/*
 * Treats a remote switch key as enabled only when TaiChiUtil returns "B" for it, with "A" as the
 * default when no value is set; isLsOpen checks one fixed key.
 */
package app.taichi;

import android.text.TextUtils;

import app.util.TaiChiUtil;

public class TaiChiSwitch {
    public static boolean isTaiChiEnabled(String taichiKey) {
        String control = TaiChiUtil.getString(taichiKey, "A");
        boolean enabled = TextUtils.equals(control, "B");
        return enabled;
    }

    public static boolean isLsOpen() {
        return isTaiChiEnabled("V1_LSOPEN_85543");
    }
}
