/*
 * Decides whether the splash clean logic may run for an ad. The splash SDK must be available, the
 * hot or cold loading switch in SplashCleanAdConfig must be on for this kind of load, and the
 * configured response timeout must exceed thresholdMs.
 */
package app.splash.text;

import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.bririnor.splash.SplashSdkHelper;

public class SplashCleanPolicy {
    /*
     * 2s 阈值（毫秒）
     */
    public static long thresholdMs = 2000;
    public static int maxCleanCount = 100;
    public static long cleanDelayMs = 1000;

    public static boolean isSplashReady() {
        return SplashSdkHelper.isAvailable();
    }

    /*
     * 判断本次广告是否可以执行清理逻辑
     */
    public static boolean isCleanAllowed(boolean isHotLoading) {
        if (!isSplashReady())
            return false;
        // 判断开关
        SplashCleanAdConfig config = SplashCleanAdConfig.getInstance();
        if (isHotLoading ? !config.isHotLoadingOn() : !config.isColdLoadingOn())
            return false;
        // 最长响应时间
        long responseTimeoutMs = config.getResponseTimeout();
        // The comparison is strict: with the 2000 ms default, a 2000 ms timeout is rejected and a
        // 2001 ms one is allowed.
        if (responseTimeoutMs <= thresholdMs)
            return false;

        return true;
    }
}
