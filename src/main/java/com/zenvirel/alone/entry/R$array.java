/*
 * Holds the integer ids of array resources, all with the prefix 0x7f03, for code that fetches the
 * arrays through the platform's Resources API. The array contents live in resource files, not in
 * this class.
 */
package com.zenvirel.alone.entry;

public final class R$array {
  /**
   * The first id is 0x7f030003, so entry indices 0 to 2 have no field in this class.
   */
  public static final int araapp_framework_weekday = 0x7f030003;
  public static final int bad_weather_msg = 0x7f030004;
  public static final int bad_weather_title = 0x7f030005;
  /**
   * Eight indices, 0x06 to 0x0d, are skipped between bad_weather_title and this entry.
   */
  public static final int framework_weekday = 0x7f03000e;
  /**
   * The hauwei_* fields and the huawei_* fields below are distinct names with distinct ids
   * (0x7f03000f to 0x7f030011 versus 0x7f030012 and 0x7f030013). Code that uses one spelling never
   * reaches the resource of the other.
   */
  public static final int hauwei_allow_tips = 0x7f03000f;
  public static final int hauwei_cancel_tips = 0x7f030010;
  public static final int hauwei_status_tips = 0x7f030011;
  public static final int huawei_notification_post_chain_value = 0x7f030012;
  public static final int huawei_notification_post_retrieve_value = 0x7f030013;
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
  public static final int protect_eye_mode_color_array = 0x7f030022;
  public static final int sktq_weather_badge_msg = 0x7f030023;
  public static final int support_phone_brands = 0x7f030024;
  public static final int vip_right_desc_arr = 0x7f030025;
  public static final int vip_right_title_arr = 0x7f030026;
  public static final int xiaomi_allow_tips = 0x7f03002d;
  public static final int xiaomi_boot_child_page_retrieve_value = 0x7f03002e;
  public static final int xiaomi_locating_retrieve_value = 0x7f03002f;
  public static final int xiaomi_notification_post_chain_value = 0x7f030030;
  public static final int xiaomi_pop_retrieve_value = 0x7f030031;

  private R$array() {  }
}
