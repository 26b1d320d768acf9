package com.elbebex.adsdk.config;

/**
 * Stand-in for the in-house ad SDK's own settings (an ad service, not rebuilt): ads are switched
 * on, splash ads go straight into their container (no dialog frame), and a loaded ad stays usable
 * for 30 minutes whatever the hour.
 */
public class SdkAdConfig {
    private static final SdkAdConfig INSTANCE = new SdkAdConfig();

    public static SdkAdConfig getConfig() {
        return INSTANCE;
    }

    public static SdkAdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdSwitchOn() {
        return true;
    }

    public boolean isUseDialogFrame() {
        return false;
    }

    /** How long (ms) an ad loaded at this hour may wait to be shown. */
    public long getExpireTime(int hour, String caseKey) {
        return 30 * 60 * 1000L;
    }
}
