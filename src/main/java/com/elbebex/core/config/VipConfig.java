package com.elbebex.core.config;

import config.ConfigReader;

/**
 * The VIP entry of the "vip" config: whether the VIP item shows ("vipitem_switch", 1 by default)
 * and whether it is highlighted ("vipitem_active", 0 by default).
 */
public class VipConfig {
    public static final String KEY = "vip";
    private static final VipConfig INSTANCE = new VipConfig();

    public static VipConfig getInstance() {
        return INSTANCE;
    }

    public boolean isVipItemEnabled() {
        return ConfigReader.getInt(KEY, "vipitem_switch", 1) == 1;
    }

    public boolean isVipItemActive() {
        return ConfigReader.getInt(KEY, "vipitem_active", 0) == 1;
    }
}
