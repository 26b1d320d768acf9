package com.elbebex.adsdk.config;

/**
 * Stand-in for the in-house ad SDK's setting of which ad kinds report the networks' advertiser
 * data (an ad service, not rebuilt): none does.
 */
public class DaThirdSdkReportConfig {
    private static final DaThirdSdkReportConfig INSTANCE = new DaThirdSdkReportConfig();

    public static DaThirdSdkReportConfig getInstance() {
        return INSTANCE;
    }

    public boolean isReportEnabled(String key) {
        return false;
    }
}
