package com.elbebex.core.config;

import config.ConfigReader;

/**
 * The VIP purchase of the "buyvip" config: how many VIP rows the connect list shows, their title
 * and renewal text, the goods on sale, and how long a contract signing is queried.
 */
public class BuyVipConfig {
    public static final String KEY = "buyvip";
    private static final BuyVipConfig INSTANCE = new BuyVipConfig();

    public static BuyVipConfig getInstance() {
        return INSTANCE;
    }

    public int getLimit() {
        return ConfigReader.getInt(KEY, "limit", 1);
    }

    public String getHeadTitle() {
        return ConfigReader.getString(KEY, "head_title", "开通VIP");
    }

    public String getRenewText() {
        return ConfigReader.getString(KEY, "renew_text", "自动续费，可随时取消");
    }

    /** The goods number of the VIP month on sale. */
    public String getGoodsNo() {
        return ConfigReader.getString(KEY, "goods_no", "vip_month");
    }

    /** The pay mode of the purchase (4: WeChat). */
    public int getPayMode() {
        return ConfigReader.getInt(KEY, "pay_mode", 4);
    }

    /** Milliseconds that a contract signing's result is queried for (20 s by default). */
    public long getSignQueryDuration() {
        return ConfigReader.getLong(KEY, "sign_query_duration", 20000L);
    }
}
