/*
 * Maps array resource names to integer IDs with type byte 0x03 in package 0x7F:
 * araapp_framework_weekday is 2130903043 = 0x7F030003, entry 3. The IDs rise with the names in
 * alphabetical order and skip indexes, so they are looked up by name and never computed.
 */
package com.elbebex.wifitools.netacc;

public final class R$array {
    public static final int araapp_framework_weekday = 2130903043;
    public static final int bad_weather_msg = 2130903044;
    public static final int bad_weather_title = 2130903045;
    public static final int framework_weekday = 2130903054;
    /**
     * hauwei_ is a different prefix from huawei_ below; the three hauwei_ entries sort first and
     * take indexes 15 to 17, against 18 and 19 for the huawei_ ones.
     */
    public static final int hauwei_allow_tips = 2130903055;
    public static final int hauwei_cancel_tips = 2130903056;
    public static final int hauwei_status_tips = 2130903057;
    public static final int huawei_notification_post_chain_value = 2130903058;
    public static final int huawei_notification_post_retrieve_value = 2130903059;
    public static final int oppo_allow_tips = 2130903061;
    public static final int oppo_association_boot_transitionpage_value = 2130903062;
    public static final int oppo_boot_transitionpage_value = 2130903063;
    public static final int oppo_cancel_tips = 2130903064;
    public static final int oppo_notification_post_chain_value = 2130903065;
    public static final int oppo_notification_post_retrieve_value = 2130903066;
    /**
     * The _old entry is a separate array at index 27, one after
     * oppo_notification_post_retrieve_value, not an alias of it.
     */
    public static final int oppo_notification_post_retrieve_value_old = 2130903067;
    public static final int oppo_pop_transitionpage_value = 2130903068;
    public static final int oppo_run_background_chain1_value = 2130903069;
    public static final int oppo_run_background_chain2_value = 2130903070;
    public static final int oppo_run_background_child_page_retrieve_value = 2130903071;
    public static final int oppo_run_background_retrieve_value = 2130903072;
    public static final int sktq_weather_badge_msg = 2130903075;
    public static final int support_phone_brands = 2130903076;
    public static final int vip_right_desc_arr = 2130903077;
    public static final int vip_right_title_arr = 2130903078;
    public static final int xiaomi_allow_tips = 2130903085;
    public static final int xiaomi_boot_child_page_retrieve_value = 2130903086;
    public static final int xiaomi_locating_retrieve_value = 2130903087;
    public static final int xiaomi_notification_post_chain_value = 2130903088;
    public static final int xiaomi_pop_retrieve_value = 2130903089;
    private R$array() {
    }
}
