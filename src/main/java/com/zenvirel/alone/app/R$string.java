/*
 * Gives each user-facing text a fixed int ID so other code can refer to it by a named constant
 * instead of a raw number. Every value shares the top bytes 0x7f11, and the low sixteen bits
 * mostly climb by one per field, from 0x0a66 at sound_refresh_failed to 0x0d36 at
 * wifipay_bank_proposer_data. The class has no methods and no mutable state. Its only behaviour is
 * what the Java compiler does with static final int constants: it copies each literal into every
 * class that reads it.
 */
package com.zenvirel.alone.app;

/**
 * The dollar sign is part of a single top-level class name, so Java source must spell it R$string;
 * it is not a nested type of some class R. Because no constructor is written, the compiler
 * supplies a public no-argument one. An instance would carry nothing, since every member is
 * static.
 */
public final class R$string {
    /**
     * In Android's package-type-entry ID layout, high byte 0x7f marks the application's own
     * package and byte 0x11 is the type slot shared by every constant here. The low sixteen bits,
     * 0x0a66 or decimal 2662, are the entry index. The whole value is 2130706432 + 1114112 + 2662
     * = 2131823206, positive because 0x7f is below 0x80.
     */
    public static final int sound_refresh_failed = 0x7f110a66;
    /**
     * Each field is a compile-time constant variable, so javac writes the literal 0x7f110a67
     * directly into any class that reads sound_share_step2 rather than loading this field at run
     * time. Callers compiled against an old number keep that old number until they are recompiled,
     * and these constants are also legal as switch case labels.
     */
    public static final int sound_share_step2 = 0x7f110a67;
    public static final int sound_share_tip = 0x7f110a68;
    public static final int sound_storage_perm_desc = 0x7f110a69;
    public static final int sound_storage_perm_title = 0x7f110a6a;
    /**
     * The entry index steps by exactly one across the group boundary: sound_storage_perm_title is
     * 0xa6a, special_function 0xa6b and speed_delay 0xa6c. Runs of prefixes therefore touch
     * without gaps, and no value here is 0, which Android uses for "no resource".
     */
    public static final int special_function = 0x7f110a6b;
    /**
     * The speed_ run spans 0x7f110a6c to 0x7f110a78, thirteen consecutive entries. Its numbering
     * follows spelling, not meaning: speed_max (0xa6e) comes before speed_min (0xa6f), and
     * speed_test (0xa72) sits directly before speed_test_delay (0xa73).
     */
    public static final int speed_delay = 0x7f110a6c;
    public static final int speed_delay_text = 0x7f110a6d;
    public static final int speed_max = 0x7f110a6e;
    public static final int speed_min = 0x7f110a6f;
    public static final int speed_mobile_warning = 0x7f110a70;
    public static final int speed_ping_text = 0x7f110a71;
    public static final int speed_test = 0x7f110a72;
    public static final int speed_test_delay = 0x7f110a73;
    public static final int speed_test_error = 0x7f110a74;
    public static final int speed_test_goto_feeds = 0x7f110a75;
    public static final int speed_test_nowifi = 0x7f110a76;
    public static final int speed_test_restart = 0x7f110a77;
    public static final int speed_test_testing = 0x7f110a78;
    /**
     * The splash_ run spans 0xa79 to 0xa84, twelve entries. The three splash_loading_show_text_
     * fields run end, middle, start as 0xa82, 0xa83, 0xa84, so stepping from _start by +1 leaves
     * the group. Each of the three has to be chosen by name.
     */
    public static final int splash_ad_action_desc = 0x7f110a79;
    public static final int splash_ad_btn_desc = 0x7f110a7a;
    public static final int splash_ad_btn_desc_default = 0x7f110a7b;
    public static final int splash_ad_btn_title = 0x7f110a7c;
    public static final int splash_ad_csj_hotspot_def = 0x7f110a7d;
    public static final int splash_ad_rock_click = 0x7f110a7e;
    public static final int splash_ad_slide_click = 0x7f110a7f;
    public static final int splash_ad_slide_click_desc = 0x7f110a80;
    public static final int splash_ad_slide_desc = 0x7f110a81;
    public static final int splash_loading_show_text_end = 0x7f110a82;
    public static final int splash_loading_show_text_middle = 0x7f110a83;
    public static final int splash_loading_show_text_start = 0x7f110a84;
    /**
     * The sqgj_ run spans 0x7f110a85 to 0x7f110a97, nineteen entries. sqgj_acc_result_tag (0xa8b)
     * and sqgj_acc_result_tag01 (0xa8c) are neighbours because the shorter name sorts first.
     */
    public static final int sqgj_acc_btn = 0x7f110a85;
    public static final int sqgj_acc_btn_desc = 0x7f110a86;
    public static final int sqgj_acc_desc = 0x7f110a87;
    public static final int sqgj_acc_result_back = 0x7f110a88;
    public static final int sqgj_acc_result_count = 0x7f110a89;
    public static final int sqgj_acc_result_skip = 0x7f110a8a;
    public static final int sqgj_acc_result_tag = 0x7f110a8b;
    public static final int sqgj_acc_result_tag01 = 0x7f110a8c;
    public static final int sqgj_acc_title = 0x7f110a8d;
    public static final int sqgj_cancel = 0x7f110a8e;
    public static final int sqgj_clear_btn = 0x7f110a8f;
    public static final int sqgj_clear_btn_desc = 0x7f110a90;
    public static final int sqgj_clear_desc = 0x7f110a91;
    public static final int sqgj_clear_title = 0x7f110a92;
    public static final int sqgj_online_now = 0x7f110a93;
    public static final int sqgj_online_now_count = 0x7f110a94;
    /**
     * The three sqgj_outer_desc fields are consecutive, so descN equals 0x7f110a95 + (N - 1); for
     * N = 3 that gives 0xa95 + 2 = 0xa97. The formula holds only inside this run, because
     * src_camera_action takes the next number, 0xa98.
     */
    public static final int sqgj_outer_desc1 = 0x7f110a95;
    public static final int sqgj_outer_desc2 = 0x7f110a96;
    public static final int sqgj_outer_desc3 = 0x7f110a97;
    /**
     * The src_ run spans 0xa98 to 0xaa8, seventeen entries. The double-underscore names come
     * first: after "notification_" the next character '_' (0x5f) is below 'c' (0x63). That puts
     * __msg_check at 0xa99 and __msg_connect at 0xa9a, ahead of checking_msg at 0xa9b.
     */
    public static final int src_camera_action = 0x7f110a98;
    public static final int src_connect_check_notification__msg_check = 0x7f110a99;
    public static final int src_connect_check_notification__msg_connect = 0x7f110a9a;
    public static final int src_connect_check_notification_checking_msg = 0x7f110a9b;
    public static final int src_connect_check_notification_checking_title = 0x7f110a9c;
    public static final int src_connect_check_notification_result_nosafe_title = 0x7f110a9d;
    public static final int src_connect_check_notification_result_nosafe_title_toast = 0x7f110a9e;
    public static final int src_connect_check_notification_result_safe_title = 0x7f110a9f;
    public static final int src_connect_check_notification_result_safe_title_toast = 0x7f110aa0;
    public static final int src_connect_fail_dialog_btn_ok = 0x7f110aa1;
    public static final int src_connect_fail_dialog_content = 0x7f110aa2;
    public static final int src_connect_fail_dialog_title = 0x7f110aa3;
    public static final int src_net_optimise_deeply = 0x7f110aa4;
    public static final int src_net_optimise_deeply_desc = 0x7f110aa5;
    public static final int src_net_reinforce = 0x7f110aa6;
    public static final int src_net_reinforce_action = 0x7f110aa7;
    public static final int src_net_reinforce_desc = 0x7f110aa8;
    /**
     * The twelve ssid_ fields occupy 0xaa9 to 0xab4. The _v2 fields are interleaved with their
     * plain counterparts by spelling rather than grouped at the end, for example
     * ssid_wifi_need_login (0xab3) followed by ssid_wifi_need_login_btn_v2 (0xab4).
     */
    public static final int ssid_wifi_disable = 0x7f110aa9;
    public static final int ssid_wifi_disconnect = 0x7f110aaa;
    public static final int ssid_wifi_disconnect_findhotspot_btn_v2 = 0x7f110aab;
    public static final int ssid_wifi_disconnect_findhotspot_title_v2 = 0x7f110aac;
    public static final int ssid_wifi_disconnect_nohotspot_desc_v2 = 0x7f110aad;
    public static final int ssid_wifi_disconnect_nohotspot_title_decorated_v2 = 0x7f110aae;
    public static final int ssid_wifi_disconnect_nohotspot_title_v2 = 0x7f110aaf;
    public static final int ssid_wifi_internet = 0x7f110ab0;
    public static final int ssid_wifi_internet_clean_mem_desc1_v2 = 0x7f110ab1;
    public static final int ssid_wifi_internet_clean_mem_desc2_v2 = 0x7f110ab2;
    public static final int ssid_wifi_need_login = 0x7f110ab3;
    public static final int ssid_wifi_need_login_btn_v2 = 0x7f110ab4;
    /**
     * The five ssl_ fields run 0xab5 to 0xab9. Both ssl_err_ fields precede the ssl_error_ ones
     * because, after "ssl_err", '_' (0x5f) is below 'o' (0x6f).
     */
    public static final int ssl_err_alert = 0x7f110ab5;
    public static final int ssl_err_alert_detail = 0x7f110ab6;
    public static final int ssl_error_ignore = 0x7f110ab7;
    public static final int ssl_error_msg = 0x7f110ab8;
    public static final int ssl_error_title = 0x7f110ab9;
    /**
     * star_widget_no_socre is 0xaba and star_widget_socre is 0xabb. The spellings must be used
     * exactly as written here, since Java identifiers are matched character for character.
     */
    public static final int star_widget_no_socre = 0x7f110aba;
    public static final int star_widget_socre = 0x7f110abb;
    public static final int start_online = 0x7f110abc;
    public static final int start_online_with_connect_success = 0x7f110abd;
    public static final int start_set = 0x7f110abe;
    public static final int status_bar_notification_info_overflow = 0x7f110abf;
    public static final int status_connect_error = 0x7f110ac0;
    public static final int steps = 0x7f110ac1;
    public static final int sto_perm_name = 0x7f110ac2;
    /**
     * The str_benefit_newuser_wait_ fields take 0xac3 to 0xac6 in the order btn, label1, label2,
     * line2. Because label2 and line2 sort by their letters before the digit matters, the suffix
     * numbers do not line up with the entry offsets.
     */
    public static final int str_benefit_newuser_wait_btn = 0x7f110ac3;
    public static final int str_benefit_newuser_wait_label1 = 0x7f110ac4;
    public static final int str_benefit_newuser_wait_label2 = 0x7f110ac5;
    public static final int str_benefit_newuser_wait_line2 = 0x7f110ac6;
    /**
     * stub_name_activity, stub_name_provider and stub_name_service are 0xac7, 0xac8 and 0xac9,
     * three adjacent IDs.
     */
    public static final int stub_name_activity = 0x7f110ac7;
    public static final int stub_name_provider = 0x7f110ac8;
    public static final int stub_name_service = 0x7f110ac9;
    public static final int submitted = 0x7f110aca;
    public static final int switch_ap = 0x7f110acb;
    public static final int switch_now = 0x7f110acc;
    public static final int switch_win_ap_disconnect_tip = 0x7f110acd;
    public static final int switch_win_ap_unreachable_tip = 0x7f110ace;
    public static final int switch_win_weak_singal_ap_tip = 0x7f110acf;
    /**
     * The three sync_ fields hold 0xad0 to 0xad2. Being compile-time constants, they can
     * initialise other static final fields without any class-loading order concerns.
     */
    public static final int sync_account_name = 0x7f110ad0;
    public static final int sync_account_type = 0x7f110ad1;
    public static final int sync_content_authority = 0x7f110ad2;
    /**
     * tab_style sorts after tab_list_style ('s' is above 'l'), so the four tab_ fields run
     * card_style 0xad3, home_title 0xad4, list_style 0xad5, style 0xad6.
     */
    public static final int tab_card_style = 0x7f110ad3;
    public static final int tab_home_title = 0x7f110ad4;
    public static final int tab_list_style = 0x7f110ad5;
    public static final int tab_style = 0x7f110ad6;
    public static final int thermal_title = 0x7f110ad7;
    public static final int third_sdk_usage = 0x7f110ad8;
    public static final int thr_select = 0x7f110ad9;
    public static final int timeout = 0x7f110ada;
    public static final int tip = 0x7f110adb;
    /**
     * The tip_ run spans 0xadc to 0xaee, nineteen entries ending at tip_vip_special. The four
     * tip_dredge_vip_ fields sit at 0xae2 to 0xae5 in the order b, d, item_b, item_d.
     */
    public static final int tip_ap_is_disabled = 0x7f110adc;
    public static final int tip_camera_scanner = 0x7f110add;
    public static final int tip_chargevip_to_use_ap = 0x7f110ade;
    public static final int tip_checking_ap = 0x7f110adf;
    public static final int tip_connect_notify_nearby_ap_noapmessage = 0x7f110ae0;
    public static final int tip_connect_notify_nearby_ap_noaptitle = 0x7f110ae1;
    public static final int tip_dredge_vip_b = 0x7f110ae2;
    public static final int tip_dredge_vip_d = 0x7f110ae3;
    public static final int tip_dredge_vip_item_b = 0x7f110ae4;
    public static final int tip_dredge_vip_item_d = 0x7f110ae5;
    public static final int tip_login_to_use_ap = 0x7f110ae6;
    public static final int tip_not_support_this_ap = 0x7f110ae7;
    public static final int tip_not_support_this_ap_2 = 0x7f110ae8;
    public static final int tip_open_perm = 0x7f110ae9;
    public static final int tip_opendevperm = 0x7f110aea;
    public static final int tip_openlocperm = 0x7f110aeb;
    public static final int tip_openlocserv = 0x7f110aec;
    public static final int tip_openstoperm = 0x7f110aed;
    public static final int tip_vip_special = 0x7f110aee;
    /**
     * tipblink (0xaef) and tippose (0xaf0) continue directly after tip_vip_special (0xaee). '_'
     * (0x5f) is below 'b' (0x62), so the underscore names come first.
     */
    public static final int tipblink = 0x7f110aef;
    public static final int tippose = 0x7f110af0;
    /**
     * This value is 0x7f110b49, far from its declared neighbours 0xaf0 and 0xaf1. It fills the
     * slot between tips_wifi_perm_wlan_disable (0xb48) and title_traffic_settings (0xb4a),
     * matching a byte-wise name order in which every tips_ name, with '_' at 0x5f, precedes
     * "tipsm" with 'm' at 0x6d.
     */
    public static final int tipsmouth = 0x7f110b49;
    /**
     * From here the value is the previous field's value plus one again. The tips_ run covers 0xaf1
     * through 0xb48: 0xb48 - 0xaf1 + 1 = 0x58, which is 88 entries.
     */
    public static final int tips_ad_income_text = 0x7f110af1;
    public static final int tips_apk_extension_filename = 0x7f110af2;
    public static final int tips_autoconnect_dialog_connect_get_net_pwd = 0x7f110af3;
    public static final int tips_autoconnect_dialog_connect_get_net_pwd_success = 0x7f110af4;
    public static final int tips_autoconnect_dialog_connect_try_connect = 0x7f110af5;
    public static final int tips_autoconnect_dialog_connect_with_local_pwd = 0x7f110af6;
    public static final int tips_autoconnect_dialog_connect_with_ssid = 0x7f110af7;
    /**
     * The six time_ fields are numbered by spelled-out word: five 0xaf8, four 0xaf9, one 0xafa,
     * six 0xafb, three 0xafc, two 0xafd. Computing an ID as time_one + (n - 1) would be wrong; for
     * n = 2 it yields 0xafb, which is time_six.
     */
    public static final int tips_autoconnect_dialog_time_five = 0x7f110af8;
    public static final int tips_autoconnect_dialog_time_four = 0x7f110af9;
    public static final int tips_autoconnect_dialog_time_one = 0x7f110afa;
    public static final int tips_autoconnect_dialog_time_six = 0x7f110afb;
    public static final int tips_autoconnect_dialog_time_three = 0x7f110afc;
    public static final int tips_autoconnect_dialog_time_two = 0x7f110afd;
    /**
     * The tips_autoconnect_failed family spans 0xafe to 0xb06, nine entries. Only this family has
     * error_password, network_exception and timeout variants, so those combinations exist just
     * under the autoconnect prefix.
     */
    public static final int tips_autoconnect_failed = 0x7f110afe;
    public static final int tips_autoconnect_failed_connection_limit = 0x7f110aff;
    public static final int tips_autoconnect_failed_error_password = 0x7f110b00;
    public static final int tips_autoconnect_failed_mac_limit = 0x7f110b01;
    public static final int tips_autoconnect_failed_network_exception = 0x7f110b02;
    public static final int tips_autoconnect_failed_no_password = 0x7f110b03;
    public static final int tips_autoconnect_failed_poor_signal = 0x7f110b04;
    public static final int tips_autoconnect_failed_timeout = 0x7f110b05;
    public static final int tips_autoconnect_failed_wifi_abnormal = 0x7f110b06;
    public static final int tips_autoconnect_state_prepare = 0x7f110b07;
    public static final int tips_autoconnect_state_prepare_finish = 0x7f110b08;
    public static final int tips_autoconnect_success = 0x7f110b09;
    public static final int tips_bidding = 0x7f110b0a;
    public static final int tips_body_delete_origin_file = 0x7f110b0b;
    public static final int tips_body_delete_select_dialog_title = 0x7f110b0c;
    /**
     * The tips_connect_failed family spans 0xb0d to 0xb13, seven entries. It alone has a canceled
     * variant, and it lacks the three autoconnect-only reasons, so a reference such as
     * tips_connect_failed_timeout would not compile.
     */
    public static final int tips_connect_failed = 0x7f110b0d;
    public static final int tips_connect_failed_canceled = 0x7f110b0e;
    public static final int tips_connect_failed_connection_limit = 0x7f110b0f;
    public static final int tips_connect_failed_mac_limit = 0x7f110b10;
    public static final int tips_connect_failed_no_password = 0x7f110b11;
    public static final int tips_connect_failed_poor_signal = 0x7f110b12;
    public static final int tips_connect_failed_wifi_abnormal = 0x7f110b13;
    public static final int tips_connect_success = 0x7f110b14;
    public static final int tips_data_network_cancel = 0x7f110b15;
    /**
     * The with_size and without_size messages are 0xb16 and 0xb17. The tips_data_network_ group as
     * a whole runs cancel 0xb15 through title 0xb1a.
     */
    public static final int tips_data_network_message_with_size = 0x7f110b16;
    public static final int tips_data_network_message_without_size = 0x7f110b17;
    public static final int tips_data_network_not_alert = 0x7f110b18;
    public static final int tips_data_network_ok = 0x7f110b19;
    public static final int tips_data_network_title = 0x7f110b1a;
    /**
     * The five tips_dirconn_ fields are numbered alphabetically: complete 0xb1b, connecting 0xb1c,
     * init 0xb1d, safedetect 0xb1e, verify 0xb1f. Entry order says nothing about the order in
     * which they are shown.
     */
    public static final int tips_dirconn_complete = 0x7f110b1b;
    public static final int tips_dirconn_connecting = 0x7f110b1c;
    public static final int tips_dirconn_init = 0x7f110b1d;
    public static final int tips_dirconn_safedetect = 0x7f110b1e;
    public static final int tips_dirconn_verify = 0x7f110b1f;
    public static final int tips_disconnected_failed = 0x7f110b20;
    public static final int tips_disconnected_success = 0x7f110b21;
    /**
     * The eight tips_edit_ fields fill 0xb22 to 0xb29 without gaps, from tips_edit_adx_cpm to the
     * last tips_edit_ entry.
     */
    public static final int tips_edit_adx_cpm = 0x7f110b22;
    public static final int tips_edit_bd_callback = 0x7f110b23;
    public static final int tips_edit_csj_callback = 0x7f110b24;
    public static final int tips_edit_from = 0x7f110b25;
    public static final int tips_edit_gdt_callback = 0x7f110b26;
    public static final int tips_edit_group = 0x7f110b27;
    public static final int tips_edit_strategy = 0x7f110b28;
    public static final int tips_edit_taichi = 0x7f110b29;
    public static final int tips_empty_filename = 0x7f110b2a;
    /**
     * The five forget entries run 0xb2b to 0xb2f. The two system_limit_guide fields are the last
     * pair because "guide" sorts after "failed" and "success".
     */
    public static final int tips_forget_failed = 0x7f110b2b;
    public static final int tips_forget_failed_system_limit = 0x7f110b2c;
    public static final int tips_forget_success = 0x7f110b2d;
    public static final int tips_forget_system_limit_guide = 0x7f110b2e;
    public static final int tips_forget_system_limit_guide_immediately_go = 0x7f110b2f;
    public static final int tips_key_not_found = 0x7f110b30;
    public static final int tips_key_queried = 0x7f110b31;
    public static final int tips_key_query_failed = 0x7f110b32;
    public static final int tips_listview_direct_tip = 0x7f110b33;
    public static final int tips_listview_maybe_authenticate = 0x7f110b34;
    public static final int tips_listview_unreachable_tip = 0x7f110b35;
    /**
     * The nine tips_network_status_ fields hold 0xb36 to 0xb3e. checking (0xb37) and checking_new
     * (0xb38) are adjacent, since a name sorts before any longer name that begins with it.
     */
    public static final int tips_network_status_auth = 0x7f110b36;
    public static final int tips_network_status_checking = 0x7f110b37;
    public static final int tips_network_status_checking_new = 0x7f110b38;
    public static final int tips_network_status_g = 0x7f110b39;
    public static final int tips_network_status_mobile_data_guide = 0x7f110b3a;
    public static final int tips_network_status_nonetwork = 0x7f110b3b;
    public static final int tips_network_status_offline = 0x7f110b3c;
    public static final int tips_network_status_online = 0x7f110b3d;
    public static final int tips_network_status_wifi = 0x7f110b3e;
    public static final int tips_not_wifi = 0x7f110b3f;
    public static final int tips_not_wifi_cancel = 0x7f110b40;
    public static final int tips_not_wifi_confirm = 0x7f110b41;
    public static final int tips_pay_success = 0x7f110b42;
    /**
     * The plugin entries run download_failed 0xb43, download_success 0xb44, downloading 0xb45,
     * need_register 0xb46. "download_" precedes "downloading" because '_' (0x5f) is below 'i'
     * (0x69).
     */
    public static final int tips_plugin_download_failed = 0x7f110b43;
    public static final int tips_plugin_download_success = 0x7f110b44;
    public static final int tips_plugin_downloading = 0x7f110b45;
    public static final int tips_plugin_need_register = 0x7f110b46;
    public static final int tips_unlogin = 0x7f110b47;
    /**
     * This is the last tips_ field at 0xb48. The next number, 0xb49, belongs to tipsmouth,
     * declared further up, so the file's textual order and numeric order part here.
     */
    public static final int tips_wifi_perm_wlan_disable = 0x7f110b48;
    /**
     * The value jumps by two, from 0xb48 to 0xb4a, because 0xb49 is taken by tipsmouth. After this
     * point each field is again one more than the field above it.
     */
    public static final int title_traffic_settings = 0x7f110b4a;
    public static final int token_invalid = 0x7f110b4b;
    public static final int too_many_files_tips = 0x7f110b4c;
    /**
     * The traffic_ run spans 0xb4d to 0xb8b: 0xb8b - 0xb4d + 1 = 0x3f, which is 63 entries, the
     * second largest prefix in the file.
     */
    public static final int traffic_actionbar_title = 0x7f110b4d;
    public static final int traffic_adjust_can_not_get_traffic_info = 0x7f110b4e;
    public static final int traffic_adjust_failed = 0x7f110b4f;
    public static final int traffic_adjust_in_adjusting = 0x7f110b50;
    public static final int traffic_adjust_later = 0x7f110b51;
    /**
     * The seventeen traffic_adjust_main_ fields occupy 0xb52 through 0xb62, from
     * adjusted_time_format to trumpet_default_msg.
     */
    public static final int traffic_adjust_main_adjusted_time_format = 0x7f110b52;
    public static final int traffic_adjust_main_btn_adjust = 0x7f110b53;
    public static final int traffic_adjust_main_btn_view_detail = 0x7f110b54;
    public static final int traffic_adjust_main_day_average_left = 0x7f110b55;
    public static final int traffic_adjust_main_end_day_left = 0x7f110b56;
    public static final int traffic_adjust_main_end_day_today = 0x7f110b57;
    public static final int traffic_adjust_main_home_link_msg = 0x7f110b58;
    public static final int traffic_adjust_main_in_adjusting = 0x7f110b59;
    public static final int traffic_adjust_main_left_this_month = 0x7f110b5a;
    public static final int traffic_adjust_main_left_unlimited = 0x7f110b5b;
    public static final int traffic_adjust_main_month_usage = 0x7f110b5c;
    public static final int traffic_adjust_main_no_traffic_info_btn = 0x7f110b5d;
    public static final int traffic_adjust_main_no_traffic_info_msg_main = 0x7f110b5e;
    public static final int traffic_adjust_main_no_traffic_info_msg_sub = 0x7f110b5f;
    public static final int traffic_adjust_main_please_wait = 0x7f110b60;
    public static final int traffic_adjust_main_today_usage = 0x7f110b61;
    public static final int traffic_adjust_main_trumpet_default_msg = 0x7f110b62;
    public static final int traffic_adjust_retry = 0x7f110b63;
    public static final int traffic_adjust_waiting_sms_tips = 0x7f110b64;
    public static final int traffic_app_detail_item_innormal = 0x7f110b65;
    /**
     * The four traffic_guide_firstrun_ fields run cancel 0xb66, msg 0xb67, ok 0xb68, title 0xb69,
     * again purely by spelling.
     */
    public static final int traffic_guide_firstrun_cancel = 0x7f110b66;
    public static final int traffic_guide_firstrun_msg = 0x7f110b67;
    public static final int traffic_guide_firstrun_ok = 0x7f110b68;
    public static final int traffic_guide_firstrun_title = 0x7f110b69;
    public static final int traffic_guide_permission_interface_tips1 = 0x7f110b6a;
    public static final int traffic_guide_permission_interface_tips2 = 0x7f110b6b;
    public static final int traffic_guide_permission_sms_tips = 0x7f110b6c;
    public static final int traffic_guide_permission_start = 0x7f110b6d;
    public static final int traffic_manager_adjust_success = 0x7f110b6e;
    public static final int traffic_manager_found_app_using_large_traffic = 0x7f110b6f;
    public static final int traffic_manager_month_almost_used_up = 0x7f110b70;
    public static final int traffic_manager_month_used_up = 0x7f110b71;
    public static final int traffic_manager_today_usage_over = 0x7f110b72;
    public static final int traffic_manager_view_details = 0x7f110b73;
    public static final int traffic_menu_status_stop = 0x7f110b74;
    public static final int traffic_permission_forbidden_alert_msg = 0x7f110b75;
    public static final int traffic_permission_forbidden_alert_title = 0x7f110b76;
    public static final int traffic_permission_forbidden_xiaomi_alert_msg = 0x7f110b77;
    public static final int traffic_setting_auto_correct_daily = 0x7f110b78;
    public static final int traffic_setting_notify_by_monthly_surplus = 0x7f110b79;
    public static final int traffic_statistics_adjust_title = 0x7f110b7a;
    /**
     * by_day 0xb7b and by_month 0xb7c sit three below save_by_day 0xb7e and save_by_month 0xb7f,
     * with traffic_statistics_loading at 0xb7d between the pairs.
     */
    public static final int traffic_statistics_by_day = 0x7f110b7b;
    public static final int traffic_statistics_by_month = 0x7f110b7c;
    public static final int traffic_statistics_loading = 0x7f110b7d;
    public static final int traffic_statistics_save_by_day = 0x7f110b7e;
    public static final int traffic_statistics_save_by_month = 0x7f110b7f;
    public static final int traffic_statistics_title = 0x7f110b80;
    public static final int traffic_toast_adjust_success = 0x7f110b81;
    public static final int traffic_toast_auto_adjust_parse_failed = 0x7f110b82;
    public static final int traffic_toast_auto_adjust_please_allow_send_sms = 0x7f110b83;
    public static final int traffic_toast_no_sim_card = 0x7f110b84;
    public static final int traffic_toast_please_allow_send_sms = 0x7f110b85;
    public static final int traffic_verify_confirm = 0x7f110b86;
    public static final int traffic_verify_confirm_and_send_verify_code = 0x7f110b87;
    public static final int traffic_verify_need_verify_your_cellphone_tips = 0x7f110b88;
    public static final int traffic_verify_please_input_pwd = 0x7f110b89;
    public static final int traffic_verify_resend = 0x7f110b8a;
    public static final int traffic_verify_verify_code = 0x7f110b8b;
    /**
     * transfer_1hours_tips (0xb8c) precedes transfer_24hours_tips (0xb8d) because '1' is below '2'
     * as a character. The comparison is per character, not numeric, so "24" is not weighed as
     * twenty-four.
     */
    public static final int transfer_1hours_tips = 0x7f110b8c;
    public static final int transfer_24hours_tips = 0x7f110b8d;
    public static final int transfer_real_time_tips = 0x7f110b8e;
    public static final int transfer_tips = 0x7f110b8f;
    public static final int try_safe_connect = 0x7f110b90;
    /**
     * The tt_appdownloader_ run spans 0xb91 to 0xbc1: 0xbc1 - 0xb91 + 1 = 0x31, which is 49
     * entries.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f110b91;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f110b92;
    public static final int tt_appdownloader_button_start_now = 0x7f110b93;
    public static final int tt_appdownloader_download_percent = 0x7f110b94;
    public static final int tt_appdownloader_download_remaining = 0x7f110b95;
    public static final int tt_appdownloader_download_unknown_title = 0x7f110b96;
    /**
     * duration_hours, duration_minutes and duration_seconds are 0xb97, 0xb98 and 0xb99. Here
     * alphabetical order happens to match descending unit size.
     */
    public static final int tt_appdownloader_duration_hours = 0x7f110b97;
    public static final int tt_appdownloader_duration_minutes = 0x7f110b98;
    public static final int tt_appdownloader_duration_seconds = 0x7f110b99;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f110b9a;
    public static final int tt_appdownloader_label_cancel = 0x7f110b9b;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f110b9c;
    public static final int tt_appdownloader_label_ok = 0x7f110b9d;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f110b9e;
    public static final int tt_appdownloader_notification_download = 0x7f110b9f;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f110ba0;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f110ba1;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f110ba2;
    public static final int tt_appdownloader_notification_download_continue = 0x7f110ba3;
    public static final int tt_appdownloader_notification_download_delete = 0x7f110ba4;
    public static final int tt_appdownloader_notification_download_failed = 0x7f110ba5;
    public static final int tt_appdownloader_notification_download_install = 0x7f110ba6;
    public static final int tt_appdownloader_notification_download_open = 0x7f110ba7;
    public static final int tt_appdownloader_notification_download_pause = 0x7f110ba8;
    public static final int tt_appdownloader_notification_download_restart = 0x7f110ba9;
    public static final int tt_appdownloader_notification_download_resume = 0x7f110baa;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f110bab;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f110bac;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f110bad;
    public static final int tt_appdownloader_notification_downloading = 0x7f110bae;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f110baf;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f110bb0;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f110bb1;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f110bb2;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f110bb3;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f110bb4;
    public static final int tt_appdownloader_notification_pausing = 0x7f110bb5;
    public static final int tt_appdownloader_notification_prepare = 0x7f110bb6;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f110bb7;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f110bb8;
    public static final int tt_appdownloader_notification_request_message = 0x7f110bb9;
    public static final int tt_appdownloader_notification_request_title = 0x7f110bba;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f110bbb;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f110bbc;
    public static final int tt_appdownloader_tip = 0x7f110bbd;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f110bbe;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f110bbf;
    public static final int tt_appdownloader_wifi_required_body = 0x7f110bc0;
    public static final int tt_appdownloader_wifi_required_title = 0x7f110bc1;
    /**
     * tv_upgrading takes 0xbc2, and the type_ run starts at type_apk with 0xbc3.
     */
    public static final int tv_upgrading = 0x7f110bc2;
    public static final int type_apk = 0x7f110bc3;

	/**
	 * The indentation and spacing change from here on has no effect on the compiled constants. The
	 * sequence continues unbroken from type_apk 0xbc3 to type_html 0xbc4, and the eleven type_
	 * fields end at type_zip 0xbcd.
	 */
	public static final int type_html=0x7f110bc4;
	public static final int type_image=0x7f110bc5;
	public static final int type_music=0x7f110bc6;
	public static final int type_other=0x7f110bc7;
	public static final int type_phone=0x7f110bc8;
	public static final int type_recent=0x7f110bc9;
	public static final int type_text=0x7f110bca;
	public static final int type_unknown=0x7f110bcb;
	public static final int type_video=0x7f110bcc;
	public static final int type_zip=0x7f110bcd;
	/**
	 * ua_android through ua_use_guide fill 0xbce to 0xbd2, and uaswitch follows at 0xbd3 because
	 * '_' (0x5f) is below 's' (0x73).
	 */
	public static final int ua_android=0x7f110bce;
	public static final int ua_ipad=0x7f110bcf;
	public static final int ua_iphone=0x7f110bd0;
	public static final int ua_pc=0x7f110bd1;
	public static final int ua_use_guide=0x7f110bd2;
	public static final int uaswitch=0x7f110bd3;
	public static final int undeliverable_error=0x7f110bd4;
	public static final int unsuitable_models=0x7f110bd5;
	/**
	 * The upgrade_ fields run 0xbd6 to 0xbda. The three upgrade_forced_for_ variants default, now
	 * and wifi are 0xbd7, 0xbd8 and 0xbd9.
	 */
	public static final int upgrade_dialog_title=0x7f110bd6;
	public static final int upgrade_forced_for_default=0x7f110bd7;
	public static final int upgrade_forced_for_now=0x7f110bd8;
	public static final int upgrade_forced_for_wifi=0x7f110bd9;
	public static final int upgrade_phone_card_not_exist=0x7f110bda;
	public static final int user_info_collect_explain=0x7f110bdb;
	/**
	 * The verify_ group holds 0xbdc to 0xbdf. verify_code_send_loading and
	 * verify_code_send_success come first because "code" sorts before "error" and "success".
	 */
	public static final int verify_code_send_loading=0x7f110bdc;
	public static final int verify_code_send_success=0x7f110bdd;
	public static final int verify_error=0x7f110bde;
	public static final int verify_success=0x7f110bdf;
	/**
	 * The six video_ fields take 0xbe0 to 0xbe5, including the four video_tab_ entries from 0xbe2
	 * on.
	 */
	public static final int video_loading_failed=0x7f110be0;
	public static final int video_play_fail_unsupport=0x7f110be1;
	public static final int video_tab_ad_detail_replay=0x7f110be2;
	public static final int video_tab_download_play_text=0x7f110be3;
	public static final int video_tab_downloaded_fail_tip=0x7f110be4;
	public static final int video_tab_install_now=0x7f110be5;
	/**
	 * The vip_ run is the largest prefix: 0xbe6 through 0xcbb gives 0xcbb - 0xbe6 + 1 = 0xd6,
	 * which is 214 entries.
	 */
	public static final int vip_adfree_toast=0x7f110be6;
	public static final int vip_agreement=0x7f110be7;
	public static final int vip_agreementquote=0x7f110be8;
	public static final int vip_autoconnect_dialog_trial_vip=0x7f110be9;
	public static final int vip_autoconnect_dialog_trial_vip_activate=0x7f110bea;
	public static final int vip_autoconnect_dialog_trial_vip_tips=0x7f110beb;
	public static final int vip_autoconnect_dialog_vip_speed=0x7f110bec;
	public static final int vip_buy_get_red_envelopes=0x7f110bed;
	public static final int vip_buy_my_page_vip_tips=0x7f110bee;
	/**
	 * Spelled-out suffixes again follow alphabetical order: tipsone 0xbf3, tipsthree 0xbf4,
	 * tipstwo 0xbf5. tipstwo is therefore tipsone + 2, not + 1.
	 */
	public static final int vip_buy_newuser_discount_buttontips=0x7f110bef;
	public static final int vip_buy_newuser_discount_maintitle=0x7f110bf0;
	public static final int vip_buy_newuser_discount_middletitle=0x7f110bf1;
	public static final int vip_buy_newuser_discount_subtitle=0x7f110bf2;
	public static final int vip_buy_newuser_discount_tipsone=0x7f110bf3;
	public static final int vip_buy_newuser_discount_tipsthree=0x7f110bf4;
	public static final int vip_buy_newuser_discount_tipstwo=0x7f110bf5;
	public static final int vip_buy_red_envelopes_discounts=0x7f110bf6;
	public static final int vip_buy_retainpopup_bottomtips=0x7f110bf7;
	public static final int vip_buy_retainpopup_leftbutton=0x7f110bf8;
	public static final int vip_buy_retainpopup_middletips=0x7f110bf9;
	public static final int vip_buy_retainpopup_rightbutton=0x7f110bfa;
	public static final int vip_buy_retainpopup_toptips=0x7f110bfb;
	/**
	 * The eight vip_buy_savingcalculator_ fields fill 0xbfc to 0xc03, ending at toptitle.
	 */
	public static final int vip_buy_savingcalculator_entrancetips=0x7f110bfc;
	public static final int vip_buy_savingcalculator_pay_button=0x7f110bfd;
	public static final int vip_buy_savingcalculator_remove_button=0x7f110bfe;
	public static final int vip_buy_savingcalculator_retainpopup_leftbutton2=0x7f110bff;
	public static final int vip_buy_savingcalculator_retainpopup_rightbutton2=0x7f110c00;
	public static final int vip_buy_savingcalculator_topmoney=0x7f110c01;
	public static final int vip_buy_savingcalculator_toptips=0x7f110c02;
	public static final int vip_buy_savingcalculator_toptitle=0x7f110c03;
	public static final int vip_buy_vip=0x7f110c04;
	public static final int vip_buy_vip_rights=0x7f110c05;
	public static final int vip_cancel=0x7f110c06;
	public static final int vip_cancel_renew=0x7f110c07;
	public static final int vip_cancel_renew_message=0x7f110c08;
	public static final int vip_config_rights_desc=0x7f110c09;
	public static final int vip_config_rights_desc2=0x7f110c0a;
	public static final int vip_config_rights_dot=0x7f110c0b;
	public static final int vip_config_rights_title=0x7f110c0c;
	public static final int vip_config_vip_desc=0x7f110c0d;
	public static final int vip_config_vip_title=0x7f110c0e;
	/**
	 * The ten vip_connect_limit_ fields span 0xc0f to 0xc18. The wifi_header_tips_ trio is prev
	 * 0xc16, suffix 0xc17, suffix_2 0xc18.
	 */
	public static final int vip_connect_limit_dialog_content=0x7f110c0f;
	public static final int vip_connect_limit_dialog_content_2=0x7f110c10;
	public static final int vip_connect_limit_open_g_toast=0x7f110c11;
	public static final int vip_connect_limit_remaining_number_out=0x7f110c12;
	public static final int vip_connect_limit_reward_connect_times=0x7f110c13;
	public static final int vip_connect_limit_reward_network_error=0x7f110c14;
	public static final int vip_connect_limit_watch_reward_ad_message=0x7f110c15;
	public static final int vip_connect_limit_wifi_header_tips_prev=0x7f110c16;
	public static final int vip_connect_limit_wifi_header_tips_suffix=0x7f110c17;
	public static final int vip_connect_limit_wifi_header_tips_suffix_2=0x7f110c18;
	public static final int vip_connectfirst=0x7f110c19;
	public static final int vip_contract_manager_renew=0x7f110c1a;
	public static final int vip_contract_manager_renew_des=0x7f110c1b;
	public static final int vip_contract_pay_not_support=0x7f110c1c;
	/**
	 * The twelve vip_contract_result_ fields run 0xc1d to 0xc28, and vip_contract_waiting_text
	 * follows at 0xc29.
	 */
	public static final int vip_contract_result_back=0x7f110c1d;
	public static final int vip_contract_result_contract_failed=0x7f110c1e;
	public static final int vip_contract_result_contract_success=0x7f110c1f;
	public static final int vip_contract_result_failed=0x7f110c20;
	public static final int vip_contract_result_network_error=0x7f110c21;
	public static final int vip_contract_result_network_error_tips=0x7f110c22;
	public static final int vip_contract_result_network_timeout=0x7f110c23;
	public static final int vip_contract_result_network_timeout_tips=0x7f110c24;
	public static final int vip_contract_result_pay_failed=0x7f110c25;
	public static final int vip_contract_result_pay_success=0x7f110c26;
	public static final int vip_contract_result_reload=0x7f110c27;
	public static final int vip_contract_result_success=0x7f110c28;
	public static final int vip_contract_waiting_text=0x7f110c29;
	/**
	 * The nine vip_coupon_ fields take 0xc2a to 0xc32. The capital L in vip_coupon_time_deadLine
	 * must be kept, because identifiers are case-sensitive.
	 */
	public static final int vip_coupon_coupon_toast=0x7f110c2a;
	public static final int vip_coupon_in_coupon_empty=0x7f110c2b;
	public static final int vip_coupon_in_unselect_coupon=0x7f110c2c;
	public static final int vip_coupon_in_use=0x7f110c2d;
	public static final int vip_coupon_in_use_coupon=0x7f110c2e;
	public static final int vip_coupon_time_deadLine=0x7f110c2f;
	public static final int vip_coupon_time_interval=0x7f110c30;
	public static final int vip_coupon_time_interval_time=0x7f110c31;
	public static final int vip_coupon_to_use=0x7f110c32;
	/**
	 * vip_date and vip_date_2 to vip_date_5 are consecutive, so vip_date_N equals 0x7f110c33 + (N
	 * - 1); for N = 5 that is 0xc33 + 4 = 0xc37. This holds only within the run.
	 */
	public static final int vip_date=0x7f110c33;
	public static final int vip_date_2=0x7f110c34;
	public static final int vip_date_3=0x7f110c35;
	public static final int vip_date_4=0x7f110c36;
	public static final int vip_date_5=0x7f110c37;
	public static final int vip_deadtime=0x7f110c38;
	public static final int vip_discount=0x7f110c39;
	public static final int vip_discountmoney=0x7f110c3a;
	public static final int vip_discout_firstmonth_freshman=0x7f110c3b;
	public static final int vip_discout_firstyear_freshman=0x7f110c3c;
	public static final int vip_exit=0x7f110c3d;
	public static final int vip_expecttitle=0x7f110c3e;
	/**
	 * The plain, _svip and _vip variants repeat with a fixed gap of three: vip_expire_days 0xc3f,
	 * _svip 0xc40, _vip 0xc41, then vip_expiretip 0xc42, _svip 0xc43, _vip 0xc44.
	 */
	public static final int vip_expire_days=0x7f110c3f;
	public static final int vip_expire_days_svip=0x7f110c40;
	public static final int vip_expire_days_vip=0x7f110c41;
	public static final int vip_expiretip=0x7f110c42;
	public static final int vip_expiretip_svip=0x7f110c43;
	public static final int vip_expiretip_vip=0x7f110c44;
	public static final int vip_freewifi=0x7f110c45;
	public static final int vip_limited_time_activities=0x7f110c46;
	public static final int vip_loading=0x7f110c47;
	/**
	 * vip_login, vip_login_1 and vip_login_2 are 0xc48 to 0xc4a. vip_logintip, _2 and _3 follow at
	 * 0xc4b to 0xc4d, because '_' (0x5f) sorts below 't' (0x74).
	 */
	public static final int vip_login=0x7f110c48;
	public static final int vip_login_1=0x7f110c49;
	public static final int vip_login_2=0x7f110c4a;
	public static final int vip_logintip=0x7f110c4b;
	public static final int vip_logintip_2=0x7f110c4c;
	public static final int vip_logintip_3=0x7f110c4d;
	public static final int vip_member=0x7f110c4e;
	public static final int vip_member_profile=0x7f110c4f;
	public static final int vip_member_profile_2=0x7f110c50;
	public static final int vip_member_service=0x7f110c51;
	public static final int vip_member_service_2=0x7f110c52;
	public static final int vip_moneylabel=0x7f110c53;
	public static final int vip_networkacc=0x7f110c54;
	public static final int vip_nikename_hint=0x7f110c55;
	public static final int vip_noad=0x7f110c56;
	public static final int vip_number=0x7f110c57;
	public static final int vip_obtainingvipinfo=0x7f110c58;
	public static final int vip_obtainingvipinfo_failed=0x7f110c59;
	public static final int vip_open_vip_membership=0x7f110c5a;
	public static final int vip_originPrice=0x7f110c5b;
	public static final int vip_originPrice_2=0x7f110c5c;
	public static final int vip_pay_ali=0x7f110c5d;
	public static final int vip_pay_contract=0x7f110c5e;
	public static final int vip_pay_melrara=0x7f110c5f;
	public static final int vip_pay_now=0x7f110c60;
	public static final int vip_pay_way=0x7f110c61;
	public static final int vip_pay_wechat=0x7f110c62;
	public static final int vip_paytip=0x7f110c63;
	public static final int vip_paytip_b=0x7f110c64;
	public static final int vip_per_ad_btn1=0x7f110c65;
	public static final int vip_per_ad_btn2=0x7f110c66;
	public static final int vip_pop_ad_btn=0x7f110c67;
	public static final int vip_qa=0x7f110c68;
	public static final int vip_register=0x7f110c69;
	public static final int vip_remain_time=0x7f110c6a;
	public static final int vip_remain_time_new=0x7f110c6b;
	public static final int vip_renew_now=0x7f110c6c;
	public static final int vip_right_desc=0x7f110c6d;
	public static final int vip_right_detail_title=0x7f110c6e;
	public static final int vip_right_package=0x7f110c6f;
	public static final int vip_right_package_2=0x7f110c70;
	public static final int vip_right_package_svip=0x7f110c71;
	public static final int vip_right_title=0x7f110c72;
	public static final int vip_set=0x7f110c73;
	public static final int vip_set_share_tip1=0x7f110c74;
	public static final int vip_set_share_tip2=0x7f110c75;
	public static final int vip_set_share_vip=0x7f110c76;
	public static final int vip_set_svip=0x7f110c77;
	public static final int vip_set_vip=0x7f110c78;
	public static final int vip_setrenew_tip=0x7f110c79;
	/**
	 * Each guide step is followed by its _info field, so step N is 0x7f110c7a + 2 × (N - 1); step
	 * 4 gives 0xc7a + 6 = 0xc80, and its info is 0xc81. The guide title comes after all the steps,
	 * at 0xc82.
	 */
	public static final int vip_share_ap_guide_step1=0x7f110c7a;
	public static final int vip_share_ap_guide_step1_info=0x7f110c7b;
	public static final int vip_share_ap_guide_step2=0x7f110c7c;
	public static final int vip_share_ap_guide_step2_info=0x7f110c7d;
	public static final int vip_share_ap_guide_step3=0x7f110c7e;
	public static final int vip_share_ap_guide_step3_info=0x7f110c7f;
	public static final int vip_share_ap_guide_step4=0x7f110c80;
	public static final int vip_share_ap_guide_step4_info=0x7f110c81;
	public static final int vip_share_ap_guide_title=0x7f110c82;
	public static final int vip_share_ap_right_now=0x7f110c83;
	public static final int vip_sharer_feedback_days=0x7f110c84;
	/**
	 * The six vip_sharer_request_vip_card_ fields run accept_btn 0xc85 to refuse_msg 0xc8a, after
	 * vip_sharer_feedback_days at 0xc84.
	 */
	public static final int vip_sharer_request_vip_card_accept_btn=0x7f110c85;
	public static final int vip_sharer_request_vip_card_accept_msg=0x7f110c86;
	public static final int vip_sharer_request_vip_card_give_msg=0x7f110c87;
	public static final int vip_sharer_request_vip_card_msg=0x7f110c88;
	public static final int vip_sharer_request_vip_card_refuse_btn=0x7f110c89;
	public static final int vip_sharer_request_vip_card_refuse_msg=0x7f110c8a;
	/**
	 * The succ fields run congrats 0xc8b, congrats_2 0xc8c, congrats_3 0xc8d, tip 0xc8e, tip_2
	 * 0xc8f.
	 */
	public static final int vip_succ_congrats=0x7f110c8b;
	public static final int vip_succ_congrats_2=0x7f110c8c;
	public static final int vip_succ_congrats_3=0x7f110c8d;
	public static final int vip_succ_tip=0x7f110c8e;
	public static final int vip_succ_tip_2=0x7f110c8f;
	public static final int vip_sure=0x7f110c90;
	public static final int vip_sure_request=0x7f110c91;
	public static final int vip_sure_share=0x7f110c92;
	public static final int vip_surepay=0x7f110c93;
	public static final int vip_surepay_2=0x7f110c94;
	public static final int vip_surepay_b=0x7f110c95;
	public static final int vip_temp_auth_expire=0x7f110c96;
	public static final int vip_terminate_failed=0x7f110c97;
	public static final int vip_terminate_succ=0x7f110c98;
	public static final int vip_terminate_tip=0x7f110c99;
	public static final int vip_terminating=0x7f110c9a;
	public static final int vip_tip_open_vip_hotspot_name=0x7f110c9b;
	public static final int vip_tip_open_vip_membership_more_hotspot=0x7f110c9c;
	public static final int vip_tip_open_vip_membership_rights=0x7f110c9d;
	public static final int vip_tips=0x7f110c9e;
	public static final int vip_tips_dialog_btn_iknow=0x7f110c9f;
	/**
	 * The three msg fields come before the three title fields, so msg_k and title_k differ by
	 * three. For k = 2, 0xca1 pairs with 0xca4.
	 */
	public static final int vip_tips_dialog_msg_1=0x7f110ca0;
	public static final int vip_tips_dialog_msg_2=0x7f110ca1;
	public static final int vip_tips_dialog_msg_3=0x7f110ca2;
	public static final int vip_tips_dialog_title_1=0x7f110ca3;
	public static final int vip_tips_dialog_title_2=0x7f110ca4;
	public static final int vip_tips_dialog_title_3=0x7f110ca5;
	public static final int vip_total=0x7f110ca6;
	/**
	 * The fourteen vip_trial_vip_ fields occupy 0xca7 to 0xcb4, from free_get to wont_buy.
	 */
	public static final int vip_trial_vip_free_get=0x7f110ca7;
	public static final int vip_trial_vip_get_right_now=0x7f110ca8;
	public static final int vip_trial_vip_get_right_now_2=0x7f110ca9;
	public static final int vip_trial_vip_grant_bottom_tips_subtitle=0x7f110caa;
	public static final int vip_trial_vip_grant_bottom_tips_title=0x7f110cab;
	public static final int vip_trial_vip_grant_top_tips=0x7f110cac;
	public static final int vip_trial_vip_need_login=0x7f110cad;
	public static final int vip_trial_vip_reward_error=0x7f110cae;
	public static final int vip_trial_vip_reward_message=0x7f110caf;
	public static final int vip_trial_vip_reward_success=0x7f110cb0;
	public static final int vip_trial_vip_reward_times_over=0x7f110cb1;
	public static final int vip_trial_vip_rewarding=0x7f110cb2;
	public static final int vip_trial_vip_watch_reward_video=0x7f110cb3;
	public static final int vip_trial_vip_wont_buy=0x7f110cb4;
	public static final int vip_use_now=0x7f110cb5;
	public static final int vip_vip_goto_login=0x7f110cb6;
	public static final int vip_vip_login_title=0x7f110cb7;
	/**
	 * The four vip_wx_pay_guide_sign_ fields, 0xcb8 to 0xcbb, close the vip_ run. 0xcbb is its
	 * last entry.
	 */
	public static final int vip_wx_pay_guide_sign_give_svip_time=0x7f110cb8;
	public static final int vip_wx_pay_guide_sign_give_time=0x7f110cb9;
	public static final int vip_wx_pay_guide_sign_open_switch=0x7f110cba;
	public static final int vip_wx_pay_guide_sign_present_svip_time=0x7f110cbb;
	public static final int vivo_notification_post_guide_key=0x7f110cbc;
	public static final int waiting=0x7f110cbd;
	/**
	 * The seven weather_ fields run 0xcbe to 0xcc4, ending with weather_template.
	 */
	public static final int weather_landing_alert_text=0x7f110cbe;
	public static final int weather_landing_ok=0x7f110cbf;
	public static final int weather_landing_title=0x7f110cc0;
	public static final int weather_landing_to_feed=0x7f110cc1;
	public static final int weather_pop_win_btn=0x7f110cc2;
	public static final int weather_pop_win_title=0x7f110cc3;
	public static final int weather_template=0x7f110cc4;
	public static final int web_choose_upload=0x7f110cc5;
	/**
	 * The nine web_errorpage_ fields hold 0xcc6 to 0xcce. click_retry comes first and switch_net
	 * last.
	 */
	public static final int web_errorpage_click_retry=0x7f110cc6;
	public static final int web_errorpage_connect_wifi=0x7f110cc7;
	public static final int web_errorpage_connection_timeout=0x7f110cc8;
	public static final int web_errorpage_dns_fail=0x7f110cc9;
	public static final int web_errorpage_not_connect=0x7f110cca;
	public static final int web_errorpage_not_connect_try=0x7f110ccb;
	public static final int web_errorpage_other=0x7f110ccc;
	public static final int web_errorpage_refused=0x7f110ccd;
	public static final int web_errorpage_switch_net=0x7f110cce;
	public static final int web_menu_block_as_ad=0x7f110ccf;
	public static final int web_menu_copy_link=0x7f110cd0;
	public static final int web_menu_open_image=0x7f110cd1;
	public static final int web_menu_open_in_background=0x7f110cd2;
	public static final int web_menu_open_new_window=0x7f110cd3;
	/**
	 * Each saved-item triple uses base, base + 1 for fail and base + 2 for success: save_image
	 * 0xcd4, 0xcd5, 0xcd6, then save_web 0xcd7, 0xcd8, 0xcd9.
	 */
	public static final int web_menu_save_image=0x7f110cd4;
	public static final int web_menu_save_image_fail=0x7f110cd5;
	public static final int web_menu_save_image_success=0x7f110cd6;
	public static final int web_menu_save_web=0x7f110cd7;
	public static final int web_menu_save_web_fail=0x7f110cd8;
	public static final int web_menu_save_web_success=0x7f110cd9;
	public static final int web_menu_share_image=0x7f110cda;
	/**
	 * The four web_permission_ fields run 0xcdb to 0xcde, and web_pop_menu_txt closes the web_
	 * prefix at 0xcdf.
	 */
	public static final int web_permission_action_allow=0x7f110cdb;
	public static final int web_permission_action_dont_allow=0x7f110cdc;
	public static final int web_permission_gps_location_message=0x7f110cdd;
	public static final int web_permission_gps_location_title=0x7f110cde;
	public static final int web_pop_menu_txt=0x7f110cdf;
	/**
	 * These ten belsara_authz_ values, 0xce0 to 0xce9, sit numerically between web_pop_menu_txt
	 * (0xcdf) and wifi_add_network (0xcea). Here the numbers are not in alphabetical order of the
	 * names, so the IDs cannot be rebuilt by sorting the names.
	 */
	public static final int belsara_authz_check_phone_num=0x7f110ce0;
	public static final int belsara_authz_confirm_again=0x7f110ce1;
	public static final int belsara_authz_copyright=0x7f110ce2;
	public static final int belsara_authz_get_code=0x7f110ce3;
	public static final int belsara_authz_login=0x7f110ce4;
	public static final int belsara_authz_notification=0x7f110ce5;
	public static final int belsara_authz_start=0x7f110ce6;
	public static final int belsara_authz_start_tip=0x7f110ce7;
	public static final int belsara_authz_stop_tip=0x7f110ce8;
	public static final int belsara_authz_title=0x7f110ce9;
	/**
	 * The wifi_ run spans 0xcea to 0xd17: 0xd17 - 0xcea + 1 = 0x2e, which is 46 entries.
	 */
	public static final int wifi_add_network=0x7f110cea;
	public static final int wifi_can_not_reach_server=0x7f110ceb;
	public static final int wifi_cancel=0x7f110cec;
	public static final int wifi_connect=0x7f110ced;
	public static final int wifi_connected=0x7f110cee;
	public static final int wifi_connecting=0x7f110cef;
	/**
	 * The eight wifi_dialog_title_ fields fill 0xcf0 to 0xcf7, from airportwifi_safe_tip to
	 * weeksignal_tip.
	 */
	public static final int wifi_dialog_title_airportwifi_safe_tip=0x7f110cf0;
	public static final int wifi_dialog_title_awifi_safe_tip=0x7f110cf1;
	public static final int wifi_dialog_title_for_connect=0x7f110cf2;
	public static final int wifi_dialog_title_for_share=0x7f110cf3;
	public static final int wifi_dialog_title_phoneap_tip=0x7f110cf4;
	public static final int wifi_dialog_title_sghttpwifi_safe_tip=0x7f110cf5;
	public static final int wifi_dialog_title_unreachable_tip=0x7f110cf6;
	public static final int wifi_dialog_title_weeksignal_tip=0x7f110cf7;
	public static final int wifi_disabled=0x7f110cf8;
	public static final int wifi_enable_desc=0x7f110cf9;
	public static final int wifi_enable_open_switch=0x7f110cfa;
	public static final int wifi_enable_tip=0x7f110cfb;
	public static final int wifi_enabled_scaning=0x7f110cfc;
	public static final int wifi_enabling=0x7f110cfd;
	public static final int wifi_forget=0x7f110cfe;
	public static final int wifi_forget_failed_message=0x7f110cff;
	public static final int wifi_forget_failed_message_b=0x7f110d00;
	public static final int wifi_found=0x7f110d01;
	public static final int wifi_free=0x7f110d02;
	public static final int wifi_key_provide_protection=0x7f110d03;
	public static final int wifi_not_found=0x7f110d04;
	public static final int wifi_one_key_query=0x7f110d05;
	public static final int wifi_online=0x7f110d06;
	public static final int wifi_password=0x7f110d07;
	public static final int wifi_password_dialog_hint=0x7f110d08;
	public static final int wifi_password_dialog_hint_error_pwd=0x7f110d09;
	public static final int wifi_passwrod_dialog_desc=0x7f110d0a;
	public static final int wifi_recommendad=0x7f110d0b;
	public static final int wifi_save=0x7f110d0c;
	/**
	 * The six wifi_sdk_ fields run 0xd0d to 0xd12. wifi_sdk_ad_dislike_toast and
	 * wifi_sdk_ad_dislike_toast2 are adjacent at 0xd0d and 0xd0e.
	 */
	public static final int wifi_sdk_ad_dislike_toast=0x7f110d0d;
	public static final int wifi_sdk_ad_dislike_toast2=0x7f110d0e;
	public static final int wifi_sdk_choose_your_want=0x7f110d0f;
	public static final int wifi_sdk_dislike=0x7f110d10;
	public static final int wifi_sdk_interstitial_close_text=0x7f110d11;
	public static final int wifi_sdk_why_show=0x7f110d12;
	public static final int wifi_security_none=0x7f110d13;
	public static final int wifi_share=0x7f110d14;
	public static final int wifi_share_password=0x7f110d15;
	public static final int wifi_ssid=0x7f110d16;
	public static final int wifi_ssid_hint=0x7f110d17;
	/**
	 * wifipay_ is the last prefix, 0xd18 through 0xd36, which is 0x1f or 31 entries. "wifipay"
	 * sorts after "wifi_" because 'p' (0x70) is above '_' (0x5f).
	 */
	public static final int wifipay_add=0x7f110d18;
	public static final int wifipay_add_new_card=0x7f110d19;
	public static final int wifipay_again=0x7f110d1a;
	public static final int wifipay_alert_btn_add_now=0x7f110d1b;
	public static final int wifipay_alert_btn_i_know=0x7f110d1c;
	public static final int wifipay_alert_btn_resolvent=0x7f110d1d;
	public static final int wifipay_alert_btn_set_pay_pwd=0x7f110d1e;
	public static final int wifipay_alert_btn_upload_delay=0x7f110d1f;
	public static final int wifipay_alert_btn_upload_now=0x7f110d20;
	public static final int wifipay_alert_cancel_set_card=0x7f110d21;
	public static final int wifipay_alert_cancel_set_pp=0x7f110d22;
	public static final int wifipay_alert_text_set_pay_pwd=0x7f110d23;
	public static final int wifipay_all_application=0x7f110d24;
	public static final int wifipay_app_deposit_title=0x7f110d25;
	public static final int wifipay_app_transfer_info=0x7f110d26;
	public static final int wifipay_app_transfer_title=0x7f110d27;
	public static final int wifipay_app_withdraw_title=0x7f110d28;
	public static final int wifipay_auth_verify_send_again=0x7f110d29;
	public static final int wifipay_auth_verify_send_count_down=0x7f110d2a;
	/**
	 * Each authentication input is directly followed by its hint: cer_no 0xd2b with cer_no_hint
	 * 0xd2c, and real_name 0xd2e with real_name_hint 0xd2f.
	 */
	public static final int wifipay_authentication_cer_no=0x7f110d2b;
	public static final int wifipay_authentication_cer_no_hint=0x7f110d2c;
	public static final int wifipay_authentication_description=0x7f110d2d;
	public static final int wifipay_authentication_real_name=0x7f110d2e;
	public static final int wifipay_authentication_real_name_hint=0x7f110d2f;
	public static final int wifipay_authentication_submit=0x7f110d30;
	public static final int wifipay_authentication_title=0x7f110d31;
	public static final int wifipay_band_card_note=0x7f110d32;
	public static final int wifipay_bank_card=0x7f110d33;
	public static final int wifipay_bank_manager_right=0x7f110d34;
	public static final int wifipay_bank_manager_right_cancel=0x7f110d35;
	/**
	 * The final entry index is 0x0d36, decimal 3382. The span from 2662 to 3382 covers 721 values,
	 * the same as the 721 fields declared here (350 before the blank line and 371 after it).
	 */
	public static final int wifipay_bank_proposer_data=0x7f110d36;
}
