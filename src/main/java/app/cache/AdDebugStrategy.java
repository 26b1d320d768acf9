/*
 * Debug-only test hooks read from config: forcing a named DSP to fail, and a cpm threshold.
 * Outside debug they return false and 0.
 */
package app.cache;

import android.text.TextUtils;

import config.ConfigUtil;
import adlog.AdLog;
import appcontext.AppContextHolder;

public class AdDebugStrategy {

    /**
     * Holds the last value read; it also serves as the default for the next read.
     */
    public static String failStrategy = "";

    //true：该dsp被配置为请求失败
    public static boolean checkTestFail(String dspName) {
        if (AdLog.isDebug()) {
            failStrategy = ConfigUtil.getString("edit_strategy_pop", failStrategy, AppContextHolder.getContext());
            // Plain substring match, so a name contained in any configured text also counts as
            // failing.
            if (!TextUtils.isEmpty(failStrategy) && failStrategy.contains(dspName)) {
                AdLog.print("checkTestFail, dspName = " + dspName + "request fail, failDspStr = " + failStrategy);
                return true;
            }
        }
        return false;
    }

    //获取单次最高DSP出价比对线
    public static int getCpmThreshold() {
        if (AdLog.isDebug()) {
            return (int) ConfigUtil.getLong("edit_strategy_pop_cpm", 0L, AppContextHolder.getContext());
        }
        return 0;
    }
}
