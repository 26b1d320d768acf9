/*
 * Holds integer IDs for array resources with type byte 0x03. For example, 0x7f030003 reads as
 * package 0x7f, type 0x03, entry 3, and callers look the arrays up by these constants rather than
 * by raw numbers.
 */
package com.elbebex.wifitools.signaldetector;

public final class R$array {
    /**
     * IDs are sparse. After bad_weather_title at 0x05 the next field is 0x0e, and later runs skip
     * 0x14, 0x21 to 0x22, and 0x27 to 0x2c, so no code should derive one ID from another by
     * arithmetic.
     */
    public static final int araapp_framework_weekday = 0x7f030003;
    public static final int bad_weather_msg = 0x7f030004;
    public static final int bad_weather_title = 0x7f030005;
    public static final int framework_weekday = 0x7f03000e;
    public static final int hauwei_allow_tips = 0x7f03000f;
    public static final int hauwei_cancel_tips = 0x7f030010;
    public static final int hauwei_status_tips = 0x7f030011;
    public static final int huawei_notification_post_chain_value = 0x7f030012;
    public static final int huawei_notification_post_retrieve_value = 0x7f030013;
    /**
     * Fields from 0x15 to 0x20 form one unbroken run of twelve entries. Inserting a field here
     * would not renumber anything, because each ID is a fixed literal.
     */
    public static final int oppo_allow_tips = 0x7f030015;
    public static final int oppo_association_boot_transitionpage_value = 0x7f030016;
    public static final int oppo_boot_transitionpage_value = 0x7f030017;
    public static final int oppo_cancel_tips = 0x7f030018;
    public static final int oppo_notification_post_chain_value = 0x7f030019;
    public static final int oppo_notification_post_retrieve_value = 0x7f03001a;
    public static final int oppo_notification_post_retrieve_value_old = 0x7f03001b;
    public static final int oppo_pop_transitionpage_value = 0x7f03001c;
    public static final int oppo_run_background_chain1_value = 0x7f03001d;
    public static final int oppo_run_background_chain2_value = 0x7f03001e;
    public static final int oppo_run_background_child_page_retrieve_value = 0x7f03001f;
    public static final int oppo_run_background_retrieve_value = 0x7f030020;
    public static final int sktq_weather_badge_msg = 0x7f030023;
    public static final int support_phone_brands = 0x7f030024;
    public static final int vip_right_desc_arr = 0x7f030025;
    public static final int vip_right_title_arr = 0x7f030026;
    public static final int xiaomi_allow_tips = 0x7f03002d;
    public static final int xiaomi_boot_child_page_retrieve_value = 0x7f03002e;
    public static final int xiaomi_locating_retrieve_value = 0x7f03002f;
    public static final int xiaomi_notification_post_chain_value = 0x7f030030;
    public static final int xiaomi_pop_retrieve_value = 0x7f030031;

    /**
     * Private and empty so the class cannot be instantiated. Since the fields are inlined into
     * readers, changing any value requires rebuilding every class that uses it.
     */
    private R$array() {
    }
}
