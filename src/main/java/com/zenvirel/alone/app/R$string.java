package com.zenvirel.alone.app;

/**
 * Each constant is an Android resource ID for a string, laid out as 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x11, then a 16-bit entry index. For example, 0x7f110a66 has entry index 0x0a66, which
 * is 2662. The IDs here run from entry 0x0a66 to 0x0bc3 (2662 to 3011). That is 350 consecutive
 * indices for the 350 constants, so there are no gaps. An ID only points at the right text inside
 * the build it was generated with, so it should not be stored or sent anywhere as a lasting key.
 */
public final class R$string {
    /**
     * These are static final ints with constant initializers, so Java copies each value into every
     * class that reads it at compile time. If a value changes here, callers that are not
     * recompiled keep the old number and resolve a different string or none.
     */
    public static final int sound_refresh_failed = 0x7f110a66;
    public static final int sound_share_step2 = 0x7f110a67;
    public static final int sound_share_tip = 0x7f110a68;
    public static final int sound_storage_perm_desc = 0x7f110a69;
    public static final int sound_storage_perm_title = 0x7f110a6a;
    public static final int special_function = 0x7f110a6b;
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
    public static final int sqgj_outer_desc1 = 0x7f110a95;
    public static final int sqgj_outer_desc2 = 0x7f110a96;
    public static final int sqgj_outer_desc3 = 0x7f110a97;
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
    public static final int ssl_err_alert = 0x7f110ab5;
    public static final int ssl_err_alert_detail = 0x7f110ab6;
    public static final int ssl_error_ignore = 0x7f110ab7;
    public static final int ssl_error_msg = 0x7f110ab8;
    public static final int ssl_error_title = 0x7f110ab9;
    /**
     * The IDs follow the names exactly as they are spelled. Renaming an entry moves it in the sort
     * order and changes its value and those around it.
     */
    public static final int star_widget_no_socre = 0x7f110aba;
    public static final int star_widget_socre = 0x7f110abb;
    public static final int start_online = 0x7f110abc;
    public static final int start_online_with_connect_success = 0x7f110abd;
    public static final int start_set = 0x7f110abe;
    /**
     * This name sorts among the app's own s-entries and takes the next index in the run (0x0abf),
     * so it shares the same package byte 0x7f as everything else here.
     */
    public static final int status_bar_notification_info_overflow = 0x7f110abf;
    public static final int status_connect_error = 0x7f110ac0;
    public static final int steps = 0x7f110ac1;
    public static final int sto_perm_name = 0x7f110ac2;
    public static final int str_benefit_newuser_wait_btn = 0x7f110ac3;
    public static final int str_benefit_newuser_wait_label1 = 0x7f110ac4;
    public static final int str_benefit_newuser_wait_label2 = 0x7f110ac5;
    public static final int str_benefit_newuser_wait_line2 = 0x7f110ac6;
    public static final int stub_name_activity = 0x7f110ac7;
    public static final int stub_name_provider = 0x7f110ac8;
    public static final int stub_name_service = 0x7f110ac9;
    public static final int submitted = 0x7f110aca;
    public static final int switch_ap = 0x7f110acb;
    public static final int switch_now = 0x7f110acc;
    public static final int switch_win_ap_disconnect_tip = 0x7f110acd;
    public static final int switch_win_ap_unreachable_tip = 0x7f110ace;
    public static final int switch_win_weak_singal_ap_tip = 0x7f110acf;
    public static final int sync_account_name = 0x7f110ad0;
    public static final int sync_account_type = 0x7f110ad1;
    public static final int sync_content_authority = 0x7f110ad2;
    public static final int tab_card_style = 0x7f110ad3;
    public static final int tab_home_title = 0x7f110ad4;
    public static final int tab_list_style = 0x7f110ad5;
    public static final int tab_style = 0x7f110ad6;
    public static final int thermal_title = 0x7f110ad7;
    public static final int third_sdk_usage = 0x7f110ad8;
    public static final int thr_select = 0x7f110ad9;
    public static final int timeout = 0x7f110ada;
    public static final int tip = 0x7f110adb;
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
    public static final int tipblink = 0x7f110aef;
    public static final int tippose = 0x7f110af0;
    /**
     * This entry breaks the running sequence. Its value 0x7f110b49 sits between
     * tips_wifi_perm_wlan_disable (0x7f110b48) and title_traffic_settings (0x7f110b4a). That is
     * where it falls when names are compared byte by byte: '_' (0x5F) sorts before 'm' (0x6D), so
     * every tips_ name comes ahead of tipsmouth. Its position in this listing does not match its
     * numeric order, so neighbouring lines cannot be used to guess its value.
     */
    public static final int tipsmouth = 0x7f110b49;
    /**
     * The tips_ block starts at 0x7f110af1 and runs without a break to 0x7f110b48, which is 88
     * entries. tipsmouth is not part of that run.
     */
    public static final int tips_ad_income_text = 0x7f110af1;
    public static final int tips_apk_extension_filename = 0x7f110af2;
    public static final int tips_autoconnect_dialog_connect_get_net_pwd = 0x7f110af3;
    public static final int tips_autoconnect_dialog_connect_get_net_pwd_success = 0x7f110af4;
    public static final int tips_autoconnect_dialog_connect_try_connect = 0x7f110af5;
    public static final int tips_autoconnect_dialog_connect_with_local_pwd = 0x7f110af6;
    public static final int tips_autoconnect_dialog_connect_with_ssid = 0x7f110af7;
    /**
     * The numbered variants are ordered by the spelling of their names, not by the number the word
     * stands for. So five (0x0af8) comes before four, one, six, three and two (0x0afd). Code that
     * picks one of these by a count needs an explicit mapping rather than arithmetic on the IDs.
     */
    public static final int tips_autoconnect_dialog_time_five = 0x7f110af8;
    public static final int tips_autoconnect_dialog_time_four = 0x7f110af9;
    public static final int tips_autoconnect_dialog_time_one = 0x7f110afa;
    public static final int tips_autoconnect_dialog_time_six = 0x7f110afb;
    public static final int tips_autoconnect_dialog_time_three = 0x7f110afc;
    public static final int tips_autoconnect_dialog_time_two = 0x7f110afd;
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
     * The tips_connect_failed_ variants mirror several tips_autoconnect_failed_ variants
     * (connection_limit, mac_limit, no_password, poor_signal, wifi_abnormal). They still have
     * separate IDs, and one cannot be substituted for the other by offset: 0x0b0f minus 0x0aff is
     * 16, but other pairs differ by other amounts.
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
    public static final int tips_data_network_message_with_size = 0x7f110b16;
    public static final int tips_data_network_message_without_size = 0x7f110b17;
    public static final int tips_data_network_not_alert = 0x7f110b18;
    public static final int tips_data_network_ok = 0x7f110b19;
    public static final int tips_data_network_title = 0x7f110b1a;
    public static final int tips_dirconn_complete = 0x7f110b1b;
    public static final int tips_dirconn_connecting = 0x7f110b1c;
    public static final int tips_dirconn_init = 0x7f110b1d;
    public static final int tips_dirconn_safedetect = 0x7f110b1e;
    public static final int tips_dirconn_verify = 0x7f110b1f;
    public static final int tips_disconnected_failed = 0x7f110b20;
    public static final int tips_disconnected_success = 0x7f110b21;
    public static final int tips_edit_adx_cpm = 0x7f110b22;
    public static final int tips_edit_bd_callback = 0x7f110b23;
    public static final int tips_edit_csj_callback = 0x7f110b24;
    public static final int tips_edit_from = 0x7f110b25;
    public static final int tips_edit_gdt_callback = 0x7f110b26;
    public static final int tips_edit_group = 0x7f110b27;
    public static final int tips_edit_strategy = 0x7f110b28;
    public static final int tips_edit_taichi = 0x7f110b29;
    public static final int tips_empty_filename = 0x7f110b2a;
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
    public static final int tips_plugin_download_failed = 0x7f110b43;
    public static final int tips_plugin_download_success = 0x7f110b44;
    public static final int tips_plugin_downloading = 0x7f110b45;
    public static final int tips_plugin_need_register = 0x7f110b46;
    public static final int tips_unlogin = 0x7f110b47;
    public static final int tips_wifi_perm_wlan_disable = 0x7f110b48;
    public static final int title_traffic_settings = 0x7f110b4a;
    public static final int token_invalid = 0x7f110b4b;
    public static final int too_many_files_tips = 0x7f110b4c;
    public static final int traffic_actionbar_title = 0x7f110b4d;
    public static final int traffic_adjust_can_not_get_traffic_info = 0x7f110b4e;
    public static final int traffic_adjust_failed = 0x7f110b4f;
    public static final int traffic_adjust_in_adjusting = 0x7f110b50;
    public static final int traffic_adjust_later = 0x7f110b51;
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
    public static final int transfer_1hours_tips = 0x7f110b8c;
    public static final int transfer_24hours_tips = 0x7f110b8d;
    public static final int transfer_real_time_tips = 0x7f110b8e;
    public static final int transfer_tips = 0x7f110b8f;
    public static final int try_safe_connect = 0x7f110b90;
    /**
     * The tt_appdownloader_ entries form one contiguous block from 0x0b91 to 0x0bc1, which is 49
     * entries. Adding or removing one of them shifts tv_upgrading and type_apk that follow.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f110b91;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f110b92;
    public static final int tt_appdownloader_button_start_now = 0x7f110b93;
    public static final int tt_appdownloader_download_percent = 0x7f110b94;
    public static final int tt_appdownloader_download_remaining = 0x7f110b95;
    public static final int tt_appdownloader_download_unknown_title = 0x7f110b96;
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
    public static final int tv_upgrading = 0x7f110bc2;
    /**
     * This is the last index in this listing (0x0bc3, entry 3011). Any entry sorted after type_apk
     * would take 0x7f110bc4 onward.
     */
    public static final int type_apk = 0x7f110bc3;
}
