/*
 * Maps string names to the packed int ids that string resource lookups take. Each field is one
 * public static final int, and every value lies between 0x7F110000 and 0x7F11117B, so all share
 * the high bytes 0x7F11 and only the low 16 bits tell entries apart. The class holds no state and
 * cannot be instantiated, so callers only read fields statically and hand the number to whatever
 * lookup resolves it. Each field is a compile-time constant, so javac copies the number into the
 * bytecode of every class that reads it. A value is therefore only right for the one resource
 * table it was generated against, and callers must be recompiled whenever it changes.
 */
package com.zenvirel.alone.entry;

/**
 * Being final, together with the private constructor at the bottom, makes the class a plain
 * namespace of constants: no subclass can redeclare a field, and no code outside can create an
 * instance. The dollar sign is an ordinary Java identifier character, so code names the class
 * exactly as R$string. Reading a field such as R$string.about from another class does not trigger
 * initialisation of this class. That is because a static final int with a constant initializer is
 * a constant variable, and the compiler substitutes its value at the use site.
 */
public final class R$string {
  /**
   * 2131820544 is 0x7F110000, the smallest value here and the base the others are measured from.
   * Under the packed resource id layout, value >>> 24 gives 0x7F (127), (value >>> 16) & 0xFF
   * gives the type byte 0x11 (17), and value & 0xFFFF gives the entry number, here 0. Subtracting
   * 2131820544 from any field below yields its entry number directly, which is how the worked
   * numbers in these comments are found.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  
  /**
   * 2131820545 − 2131820544 = 1, so this is entry 1 of the same type, directly after entry 0. A
   * value is only correct for the table it was produced with. Editing one number by hand leaves
   * that field pointing at whatever entry now sits at the new index, while callers compiled
   * earlier keep the old number baked in.
   */
  public static final int abc_action_bar_up_description = 2131820545;
  
  public static final int abc_action_menu_overflow_description = 2131820546;
  
  public static final int abc_action_mode_done = 2131820547;
  
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  
  public static final int abc_activitychooserview_choose_application = 2131820549;
  
  public static final int abc_capital_off = 2131820550;
  
  public static final int abc_capital_on = 2131820551;
  
  public static final int abc_font_family_body_1_material = 2131820552;
  
  public static final int abc_font_family_body_2_material = 2131820553;
  
  public static final int abc_font_family_button_material = 2131820554;
  
  public static final int abc_font_family_caption_material = 2131820555;
  
  public static final int abc_font_family_display_1_material = 2131820556;
  
  public static final int abc_font_family_display_2_material = 2131820557;
  
  public static final int abc_font_family_display_3_material = 2131820558;
  
  public static final int abc_font_family_display_4_material = 2131820559;
  
  public static final int abc_font_family_headline_material = 2131820560;
  
  public static final int abc_font_family_menu_material = 2131820561;
  
  public static final int abc_font_family_subhead_material = 2131820562;
  
  public static final int abc_font_family_title_material = 2131820563;
  
  /**
   * 2131820564 − 2131820544 = 20, hex 0x14, so the full id is 0x7F110014. The nine shortcut-label
   * fields from here through abc_menu_sym_shortcut_label take entries 20 to 28 in steps of one.
   * Inside such an unbroken run, an entry can be checked by counting declarations from the run's
   * first member.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820564;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820565;
  
  public static final int abc_menu_delete_shortcut_label = 2131820566;
  
  public static final int abc_menu_enter_shortcut_label = 2131820567;
  
  public static final int abc_menu_function_shortcut_label = 2131820568;
  
  public static final int abc_menu_meta_shortcut_label = 2131820569;
  
  public static final int abc_menu_shift_shortcut_label = 2131820570;
  
  public static final int abc_menu_space_shortcut_label = 2131820571;
  
  public static final int abc_menu_sym_shortcut_label = 2131820572;
  
  public static final int abc_prepend_shortcut_label = 2131820573;
  
  public static final int abc_search_hint = 2131820574;
  
  public static final int abc_searchview_description_clear = 2131820575;
  
  public static final int abc_searchview_description_query = 2131820576;
  
  public static final int abc_searchview_description_search = 2131820577;
  
  public static final int abc_searchview_description_submit = 2131820578;
  
  public static final int abc_searchview_description_voice = 2131820579;
  
  public static final int abc_shareactionprovider_share_with = 2131820580;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820581;
  
  /**
   * Entry 38 (0x26). This field and the 38 declared above it cover entries 0 through 38 with no
   * jump. Those 39 declarations therefore map one to one onto the first 39 entry numbers, which
   * makes this stretch easy to cross-check by position.
   */
  public static final int abc_toolbar_collapse_description = 2131820582;
  
  /**
   * about is entry 39, id 0x7F110027, and closes the unbroken run that started at entry 0. From
   * here on, values stop moving in steps of one at several points. A field's entry can no longer
   * be inferred from how many declarations precede it; it has to be read from its own initializer.
   */
  public static final int about = 2131820583;
  
  /**
   * 2131820699 − 2131820544 = 155 (0x9B), 116 past about's 39. Lookups go straight to the number,
   * so the jump costs nothing at runtime. It only means the declaration order here tracks
   * ascending value, not a dense index: 39 fields sit above this one, yet its entry is 155.
   */
  public static final int accessibilityservice_desc = 2131820699;
  
  public static final int accessibilityservice_lable = 2131820700;
  
  public static final int account_label = 2131820701;
  
  public static final int account_provider = 2131820702;
  
  public static final int account_type = 2131820703;
  
  /**
   * act_setup_tv_i_agree is entry 161, while account_type just above is 159, so they differ by
   * two. Any tooling that compares this class with a regenerated one by assuming neighbouring
   * declarations differ by exactly one would misreport this pair and the many like it further
   * down.
   */
  public static final int act_setup_tv_i_agree = 2131820705;
  
  /**
   * Entry 195 (0xC3). The 23 fields from here through ad_yzz_net_error take entries 195 to 217
   * with no jump. The ad_ prefix groups them only by name: nothing in the class ties them together
   * beyond sharing the same type byte as every other field.
   */
  public static final int ad_appara_feed_ad = 2131820739;
  
  public static final int ad_appara_feed_custom_ad = 2131820740;
  
  public static final int ad_araapp_feed_attach_download = 2131820741;
  
  public static final int ad_araapp_feed_attach_download_install = 2131820742;
  
  public static final int ad_araapp_feed_attach_download_installed = 2131820743;
  
  public static final int ad_araapp_feed_attach_download_pause = 2131820744;
  
  public static final int ad_araapp_feed_attach_download_resume = 2131820745;
  
  public static final int ad_araapp_feed_attach_form = 2131820746;
  
  public static final int ad_araapp_feed_attach_tel = 2131820747;
  
  public static final int ad_araapp_feed_attach_title_download_pause = 2131820748;
  
  public static final int ad_araapp_feed_attach_title_download_resume = 2131820749;
  
  public static final int ad_araapp_feed_attach_web = 2131820750;
  
  /**
   * ad_cancel is entry 207 (0xCF). Several fields share the word cancel yet hold different ids:
   * base_cancel 508, cancel 770, araapp_framework_cancel 380, framework_cancel 1488, perm_cancel
   * 2040, vip_cancel 3078 and wm_cancel 4209. All are plain ints, so using one where another was
   * meant still compiles cleanly but resolves to a different entry at runtime.
   */
  public static final int ad_cancel = 2131820751;
  
  public static final int ad_close = 2131820752;
  
  public static final int ad_data_load_fail = 2131820753;
  
  public static final int ad_dislike_lose_interest = 2131820754;
  
  public static final int ad_dislike_reduce_recomm = 2131820755;
  
  public static final int ad_dislike_why = 2131820756;
  
  public static final int ad_load_fail = 2131820757;
  
  public static final int ad_redirect = 2131820758;
  
  public static final int ad_reward_security = 2131820759;
  
  public static final int ad_time_out = 2131820760;
  
  public static final int ad_yzz_net_error = 2131820761;
  
  /**
   * adb_count_text is entry 218, one past ad_yzz_net_error at 217, so the numbering carries
   * straight on across the change of prefix. Group boundaries in the names and breaks in the
   * numbers do not have to coincide.
   */
  public static final int adb_count_text = 2131820762;
  
  public static final int adb_count_text_end = 2131820763;
  
  /**
   * adblock is entry 220. The adblock fields after it are 221, 223 and 230, so within one name
   * prefix the numbers step by 1, then 2, then 7. The jump from 223 to 230 is why a lookup must
   * use each field's own value rather than an offset from adblock.
   */
  public static final int adblock = 2131820764;
  
  public static final int adblock_alert = 2131820765;
  
  public static final int adblock_cleardata = 2131820767;
  
  public static final int adblock_savedata = 2131820774;
  
  /**
   * adx_risk_tips_text is entry 234 (2131820778 − 2131820544). The two agreement_cn_content fields
   * that follow take 235 and 236, so three declarations sit on consecutive numbers before the next
   * jump.
   */
  public static final int adx_risk_tips_text = 2131820778;
  
  public static final int agreement_cn_content = 2131820779;
  
  public static final int agreement_cn_content_cus = 2131820780;
  
  /**
   * Entry 303 (0x12F), 67 past agreement_cn_content_cus at 236. The id is 0x7F11012F. Its low 16
   * bits still fit comfortably below 65536, as do all others in the class, so the type byte never
   * changes.
   */
  public static final int app_click_to_view = 2131820847;
  
  public static final int app_description = 2131820848;
  
  public static final int app_download_delete_success = 2131820849;
  
  public static final int app_download_finish_download = 2131820850;
  
  public static final int app_file_downloading = 2131820853;
  
  public static final int app_launcher_name = 2131820854;
  
  /**
   * app_name is entry 311 and app_launcher_name above it is 310. They are neighbouring numbers but
   * separate entries. Code that needs one of the two must name that field, since nothing here
   * links them or falls back from one to the other.
   */
  public static final int app_name = 2131820855;
  
  public static final int app_name_recommend = 2131820856;
  
  public static final int app_notifycation_forground_content = 2131820857;
  
  public static final int app_open_fail = 2131820858;
  
  public static final int app_treasure_btn_download = 2131820859;
  
  public static final int app_treasure_btn_install = 2131820860;
  
  public static final int app_treasure_btn_open = 2131820861;
  
  public static final int app_treasure_btn_pause = 2131820862;
  
  public static final int app_treasure_btn_progress = 2131820863;
  
  public static final int app_treasure_dialog_cancel = 2131820864;
  
  public static final int app_treasure_dialog_intercept = 2131820865;
  
  public static final int app_treasure_dialog_intercept_open = 2131820866;
  
  public static final int app_treasure_dialog_ok = 2131820867;
  
  public static final int app_treasure_dialog_permission = 2131820868;
  
  public static final int app_treasure_dialog_privacy = 2131820869;
  
  public static final int app_treasure_dialog_safe = 2131820870;
  
  public static final int app_treasure_item_ad = 2131820871;
  
  public static final int app_treasure_toast_continue = 2131820872;
  
  public static final int app_treasure_toast_pause = 2131820873;
  
  public static final int app_treasure_toast_start = 2131820874;
  
  public static final int app_url_open_recommend = 2131820875;
  
  public static final int app_version = 2131820876;
  
  public static final int app_video_add_task = 2131820877;
  
  public static final int appara_dev_options = 2131820878;
  
  /**
   * Entry 335. Whether this entry expects format arguments is settled by its text in the resource
   * data, not by the constant. The int carries no argument count or type, so a caller passing
   * arguments to a formatting lookup gets no compile-time check that they match.
   */
  public static final int appara_feed_comment_count_format1 = 2131820879;
  
  public static final int appara_feed_comment_count_format2 = 2131820880;
  
  public static final int appara_feed_comment_user = 2131820881;
  
  /**
   * appara_feed_origin is entry 339, and appara_feed_comment_user just above is 337. The step of
   * two means the entry between them is not reachable through any field of this class, and a
   * computed id such as comment_user + 1 would not land on origin.
   */
  public static final int appara_feed_origin = 2131820883;
  
  public static final int appara_feed_time1 = 2131820884;
  
  public static final int appara_feed_time2 = 2131820885;
  
  public static final int appara_feed_time3 = 2131820886;
  
  public static final int appara_save_failed = 2131820887;
  
  public static final int appara_save_success = 2131820888;
  
  public static final int appbar_scrolling_view_behavior = 2131820889;
  
  /**
   * araapp_feed_attach_download is entry 350 (2131820894 − 2131820544). The five
   * araapp_feed_attach_ fields run 350 to 354, and araapp_feed_comment follows at 355, keeping the
   * run unbroken until the next field.
   */
  public static final int araapp_feed_attach_download = 2131820894;
  
  public static final int araapp_feed_attach_download_install = 2131820895;
  
  public static final int araapp_feed_attach_download_installed = 2131820896;
  
  public static final int araapp_feed_attach_download_pause = 2131820897;
  
  public static final int araapp_feed_attach_download_resume = 2131820898;
  
  public static final int araapp_feed_comment = 2131820899;
  
  /**
   * araapp_feed_play is entry 371, sixteen above araapp_feed_comment at 355, and
   * araapp_feed_str_feedback_submit jumps again to 377. Three consecutive declarations, three
   * irregular steps: 355, 371, 377.
   */
  public static final int araapp_feed_play = 2131820915;
  
  public static final int araapp_feed_str_feedback_submit = 2131820921;
  
  /**
   * Entry 378. The ten araapp_framework_ fields occupy 378 to 387. The framework_ fields further
   * down, with mostly matching suffixes, occupy 1486 to 1494. The offset is 1108 for the first
   * three pairs and 1107 after install_failed, which has no framework_ counterpart. Mapping one
   * group onto the other by adding a fixed offset would therefore go wrong partway through.
   */
  public static final int araapp_framework_activity_not_found = 2131820922;
  
  public static final int araapp_framework_activity_security = 2131820923;
  
  public static final int araapp_framework_cancel = 2131820924;
  
  public static final int araapp_framework_empty_str = 2131820925;
  
  public static final int araapp_framework_install_failed = 2131820926;
  
  public static final int araapp_framework_just_now = 2131820927;
  
  public static final int araapp_framework_loading = 2131820928;
  
  public static final int araapp_framework_ok = 2131820929;
  
  public static final int araapp_framework_upgrade_not_enough_storage = 2131820930;
  
  public static final int araapp_framework_yesterday = 2131820931;
  
  /**
   * auth_network_err is entry 444 (0x1BC), and auth_quick_login_slogan below it jumps to 465. Each
   * auth_ field is resolved through its own stored number only.
   */
  public static final int auth_network_err = 2131820988;
  
  public static final int auth_quick_login_slogan = 2131821009;
  
  /**
   * back_press_tip is entry 502 (0x1F6), id 0x7F1101F6. Its neighbours on either side are 465 and
   * 503, so one step of 37 is followed by a step of one.
   */
  public static final int back_press_tip = 2131821046;
  
  public static final int bad_weather_high_temp_after_max_temp_msg = 2131821047;
  
  public static final int bad_weather_hign_temp_title = 2131821048;
  
  public static final int bad_weather_inner_pop_btn_text = 2131821049;
  
  public static final int bad_weather_sec_content = 2131821050;
  
  public static final int bad_weather_sec_title = 2131821051;
  
  /**
   * base_cancel is entry 508 (0x1FC). It begins the base_ group, whose members step by one or two:
   * 508, 509, 510, 511, 513, 515, 517, then 518 onward. A duplicate-looking name elsewhere, such
   * as cancel at 770, is a different entry.
   */
  public static final int base_cancel = 2131821052;
  
  public static final int base_clear_all = 2131821053;
  
  public static final int base_close = 2131821054;
  
  public static final int base_delete = 2131821055;
  
  /**
   * base_done is entry 513, two past base_delete at 511, and base_edit after it is 515.
   * Alternating steps of two here mean the base_ fields cannot be produced by incrementing from
   * base_cancel.
   */
  public static final int base_done = 2131821057;
  
  public static final int base_edit = 2131821059;
  
  public static final int base_got_it = 2131821061;
  
  public static final int base_loading = 2131821062;
  
  public static final int base_more = 2131821063;
  
  public static final int base_ok = 2131821064;
  
  public static final int base_open = 2131821065;
  
  public static final int base_save = 2131821067;
  
  public static final int base_search = 2131821068;
  
  public static final int base_select = 2131821069;
  
  public static final int base_select_all = 2131821070;
  
  public static final int base_select_all_cancel = 2131821071;
  
  public static final int base_settings = 2131821072;
  
  public static final int base_share = 2131821073;
  
  public static final int base_submit = 2131821075;
  
  public static final int base_un_select = 2131821076;
  
  /**
   * The eight fields from here on take entries 533 to 540 with no break. The digits in their names
   * are only part of each identifier; the ids themselves are the plain sequence 2131821077 to
   * 2131821084.
   */
  public static final int bd_bidding_loss_100 = 2131821077;
  
  public static final int bd_bidding_loss_201 = 2131821078;
  
  public static final int bd_bidding_loss_202 = 2131821079;
  
  public static final int bd_bidding_loss_203 = 2131821080;
  
  public static final int bd_bidding_loss_301 = 2131821081;
  
  public static final int bd_bidding_loss_302 = 2131821082;
  
  public static final int bd_bidding_loss_303 = 2131821083;
  
  public static final int bd_bidding_loss_900 = 2131821084;
  
  /**
   * Entry 541, directly after 540. From here through benefit_zdd_getmoney, 88 declarations hold
   * entries 541 to 628 without a break (628 − 541 + 1 = 88). Inside this block, position and
   * number agree, so the 20th benefit_ field is entry 560.
   */
  public static final int benefit_banner_ad_coin_template = 2131821085;
  
  public static final int benefit_comm_error = 2131821086;
  
  public static final int benefit_conn_bubble_progress_tip = 2131821087;
  
  public static final int benefit_download_ad_dialog_btn = 2131821088;
  
  public static final int benefit_download_ad_dialog_count = 2131821089;
  
  public static final int benefit_download_ad_dialog_desc = 2131821090;
  
  public static final int benefit_download_ad_dialog_perm = 2131821091;
  
  public static final int benefit_download_ad_dialog_pre = 2131821092;
  
  public static final int benefit_download_ad_dialog_suffix = 2131821093;
  
  public static final int benefit_download_ad_entrance_btn_valid = 2131821094;
  
  public static final int benefit_download_ad_entrance_desc = 2131821095;
  
  public static final int benefit_download_ad_entrance_title = 2131821096;
  
  public static final int benefit_download_ad_play = 2131821097;
  
  public static final int benefit_download_ad_play_time_request = 2131821098;
  
  public static final int benefit_download_ad_withdraw = 2131821099;
  
  public static final int benefit_exit_dotask_label = 2131821100;
  
  public static final int benefit_main_title = 2131821101;
  
  public static final int benefit_money_prex = 2131821102;
  
  public static final int benefit_network_error = 2131821103;
  
  public static final int benefit_network_error_refresh = 2131821104;
  
  public static final int benefit_network_error_v2 = 2131821105;
  
  public static final int benefit_new_user_get = 2131821106;
  
  public static final int benefit_new_user_get_count_down = 2131821107;
  
  public static final int benefit_new_user_red_packet_close = 2131821108;
  
  public static final int benefit_new_user_withdraw_btn_text = 2131821109;
  
  public static final int benefit_opter_suc_tip = 2131821110;
  
  public static final int benefit_opter_suc_tip_coin = 2131821111;
  
  public static final int benefit_redpacket_progress_tip = 2131821112;
  
  public static final int benefit_reward_double_result = 2131821113;
  
  public static final int benefit_reward_double_result_accept = 2131821114;
  
  public static final int benefit_reward_double_result_accept1 = 2131821115;
  
  public static final int benefit_reward_limit_tip = 2131821116;
  
  public static final int benefit_sign_in_btn = 2131821117;
  
  public static final int benefit_sign_in_btn_today = 2131821118;
  
  public static final int benefit_sign_in_btn_today_double = 2131821119;
  
  public static final int benefit_sign_in_btn_today_yuan = 2131821120;
  
  public static final int benefit_sign_in_coin = 2131821121;
  
  public static final int benefit_sign_in_dialog_count_down = 2131821122;
  
  public static final int benefit_sign_in_dialog_count_down_after = 2131821123;
  
  public static final int benefit_sign_in_dialog_money = 2131821124;
  
  public static final int benefit_sign_in_dialog_title = 2131821125;
  
  /**
   * Entry 582. The trailing digits in this name are part of the identifier only and have no effect
   * on the id, which comes solely from the initializer 2131821126.
   */
  public static final int benefit_sign_in_label_114436 = 2131821126;
  
  public static final int benefit_sign_in_result_amount = 2131821127;
  
  public static final int benefit_sign_in_suc_tip = 2131821128;
  
  public static final int benefit_sign_in_tip = 2131821129;
  
  public static final int benefit_surprise_dialog_tips_time = 2131821130;
  
  public static final int benefit_surprise_dialog_tips_view = 2131821131;
  
  public static final int benefit_surprise_float_rewards_now = 2131821132;
  
  public static final int benefit_surprise_float_time_down_tips = 2131821133;
  
  public static final int benefit_surprise_float_tips_time = 2131821134;
  
  public static final int benefit_surprise_sign_dialog_count_down = 2131821135;
  
  public static final int benefit_surprise_sign_dialog_count_down2 = 2131821136;
  
  public static final int benefit_surprise_sign_dialog_day = 2131821137;
  
  public static final int benefit_surprise_sign_dialog_day2 = 2131821138;
  
  public static final int benefit_surprise_sign_dialog_day3 = 2131821139;
  
  public static final int benefit_surprise_sign_dialog_desc = 2131821140;
  
  public static final int benefit_surprise_sign_dialog_desc2 = 2131821141;
  
  public static final int benefit_surprise_sign_dialog_desc3 = 2131821142;
  
  public static final int benefit_surprise_sign_dialog_toast = 2131821143;
  
  public static final int benefit_surprise_sign_dialog_toast2 = 2131821144;
  
  public static final int benefit_surprise_sign_success_dialog_count_down = 2131821145;
  
  public static final int benefit_surprise_sign_success_dialog_desc = 2131821146;
  
  public static final int benefit_surprise_sign_success_dialog_tips = 2131821147;
  
  public static final int benefit_surprise_sign_success_dialog_title = 2131821148;
  
  public static final int benefit_surprise_success_dialog_btn = 2131821149;
  
  public static final int benefit_tip_content = 2131821150;
  
  public static final int benefit_tip_title = 2131821151;
  
  public static final int benefit_title = 2131821152;
  
  public static final int benefit_today_withdrawal_ready = 2131821153;
  
  public static final int benefit_user_info_coin_num = 2131821154;
  
  public static final int benefit_user_info_money = 2131821155;
  
  /**
   * benefit_user_info_money_114436 is entry 612, one past benefit_user_info_money at 611. A shared
   * stem with a suffix does not make two fields aliases: each resolves to its own entry.
   */
  public static final int benefit_user_info_money_114436 = 2131821156;
  
  public static final int benefit_video_glod_carsh = 2131821157;
  
  public static final int benefit_video_glod_get = 2131821158;
  
  public static final int benefit_video_glod_now_carsh = 2131821159;
  
  public static final int benefit_video_glod_now_save = 2131821160;
  
  public static final int benefit_video_glod_tomorrow = 2131821161;
  
  public static final int benefit_withdraw_100_red_package = 2131821162;
  
  public static final int benefit_withdraw_100_red_receive_btn = 2131821163;
  
  public static final int benefit_withdraw_100_red_receive_label = 2131821164;
  
  public static final int benefit_withdraw_100_time_out = 2131821165;
  
  public static final int benefit_withdraw_100_to_earn = 2131821166;
  
  public static final int benefit_withdraw_100_to_withdraw = 2131821167;
  
  public static final int benefit_withdraw_100_unit = 2131821168;
  
  public static final int benefit_withdraw_btn_v2 = 2131821169;
  
  public static final int benefit_yuan = 2131821170;
  
  public static final int benefit_zdd = 2131821171;
  
  /**
   * benefit_zdd_getmoney is entry 628, the last of the 88-entry run that began at 541. The next
   * declaration skips to 633.
   */
  public static final int benefit_zdd_getmoney = 2131821172;
  
  /**
   * Entry 633, five past 628. bookmark_folder_root_title stands alone between two breaks: the
   * field after it jumps to 639.
   */
  public static final int bookmark_folder_root_title = 2131821177;
  
  public static final int bottom_sheet_behavior = 2131821183;
  
  public static final int box_title_name = 2131821184;
  
  public static final int browser_app_name = 2131821186;
  
  /**
   * browser_favorite_url is entry 679. browser_app_name above it is 642 and browser_ssl_err_msg
   * below it is 700, so the browser_ prefix spans three widely spaced numbers.
   */
  public static final int browser_favorite_url = 2131821223;
  
  public static final int browser_ssl_err_msg = 2131821244;
  
  public static final int browser_ssl_title = 2131821246;
  
  public static final int btn_i_know = 2131821257;
  
  public static final int btn_know = 2131821259;
  
  /**
   * btn_update_state_checking is entry 722. btn_upgrade and btn_upgrade_notice follow at 723 and
   * 724, then btn_upgrading at 726. tv_upgrading, far below, is entry 3010, so the two upgrading
   * fields are separate entries.
   */
  public static final int btn_update_state_checking = 2131821266;
  
  public static final int btn_upgrade = 2131821267;
  
  public static final int btn_upgrade_notice = 2131821268;
  
  public static final int btn_upgrading = 2131821270;
  
  public static final int camera_scanner_card_title = 2131821280;
  
  public static final int camera_scanner_tip_title = 2131821289;
  
  /**
   * cancel is entry 770 (0x302), id 0x7F110302. It is the bare-word member of the family of
   * cancel-named fields spread across this class, and it shares its number with none of them.
   */
  public static final int cancel = 2131821314;
  
  public static final int character_counter_content_description = 2131821316;
  
  public static final int character_counter_pattern = 2131821317;
  
  public static final int check_loc_permission = 2131821319;
  
  public static final int check_setting_wifimaster = 2131821326;
  
  public static final int checked_agree_btn = 2131821334;
  
  public static final int checked_agree_retain01 = 2131821335;
  
  public static final int checked_agree_retain02 = 2131821336;
  
  public static final int checked_dis_agree_btn2 = 2131821337;
  
  public static final int checked_dis_retain01 = 2131821338;
  
  public static final int checked_dis_retain02 = 2131821339;
  
  public static final int clean_app_perm_desc = 2131821342;
  
  public static final int clean_app_perm_title = 2131821343;
  
  public static final int clean_size_tag01 = 2131821344;
  
  public static final int clean_size_tag02 = 2131821345;
  
  public static final int clean_storage_perm_desc = 2131821346;
  
  public static final int clean_storage_perm_title = 2131821347;
  
  public static final int clear_cache = 2131821348;
  
  public static final int clear_cookie = 2131821349;
  
  public static final int clear_default_tips = 2131821350;
  
  public static final int clear_history = 2131821351;
  
  public static final int clear_input = 2131821352;
  
  public static final int clear_no_selection = 2131821353;
  
  public static final int clear_prompt = 2131821354;
  
  public static final int clear_set = 2131821355;
  
  public static final int clear_success = 2131821356;
  
  public static final int cleardata = 2131821357;
  
  /**
   * cn_agree_title is entry 818, with the two cn_retain fields after it at 819 and 820. The next
   * field, complete_install_check_now, jumps to 877.
   */
  public static final int cn_agree_title = 2131821362;
  
  public static final int cn_retain01_title = 2131821363;
  
  public static final int cn_retain02_title = 2131821364;
  
  public static final int complete_install_check_now = 2131821421;
  
  public static final int compliance_tips = 2131821422;
  
  public static final int con_sco_ap_title = 2131821424;
  
  public static final int condevice_go_wifi = 2131821426;
  
  public static final int condevice_no_wifi = 2131821428;
  
  public static final int config_appstore_title = 2131821433;
  
  public static final int config_appstore_title_samsung = 2131821434;
  
  public static final int config_qr_scan = 2131821435;
  
  /**
   * confirm is entry 892 (0x37C). It is not related to any of the confirm-named fields in other
   * groups, such as desk_download_dialog_confirm at 1153, beyond the shared word.
   */
  public static final int confirm = 2131821436;
  
  /**
   * Entry 898. The 48 conn_limit_ fields from here through conn_limit_watch_video_again take
   * entries 898 to 945 without a break (945 − 898 + 1 = 48).
   */
  public static final int conn_limit_ap_option_reward_item_badge = 2131821442;
  
  public static final int conn_limit_ap_option_reward_item_pop = 2131821443;
  
  public static final int conn_limit_buy_vip_free_connect = 2131821444;
  
  public static final int conn_limit_confirm_exit = 2131821445;
  
  public static final int conn_limit_connect_times = 2131821446;
  
  public static final int conn_limit_connecting_alert_negative = 2131821447;
  
  public static final int conn_limit_connecting_alert_positive = 2131821448;
  
  public static final int conn_limit_connecting_alert_subtitle = 2131821449;
  
  public static final int conn_limit_connecting_alert_title = 2131821450;
  
  public static final int conn_limit_connecting_dialog_button_negative = 2131821451;
  
  public static final int conn_limit_connecting_dialog_button_positive = 2131821452;
  
  public static final int conn_limit_connecting_dialog_subtitle = 2131821453;
  
  public static final int conn_limit_connecting_dialog_title = 2131821454;
  
  public static final int conn_limit_connecting_fail_dialog_subtitle = 2131821455;
  
  public static final int conn_limit_connsucc_dialog_button_negative = 2131821456;
  
  public static final int conn_limit_connsucc_dialog_button_positive = 2131821457;
  
  public static final int conn_limit_connsucc_dialog_content = 2131821458;
  
  public static final int conn_limit_connsucc_dialog_tip = 2131821459;
  
  public static final int conn_limit_connsucc_reward_toast_login = 2131821460;
  
  public static final int conn_limit_connsucc_reward_toast_start = 2131821461;
  
  public static final int conn_limit_connsucc_reward_toast_unlogin = 2131821462;
  
  public static final int conn_limit_exit_app = 2131821463;
  
  public static final int conn_limit_exit_app_dialog_msg = 2131821464;
  
  public static final int conn_limit_exit_app_dialog_msg_2 = 2131821465;
  
  public static final int conn_limit_exit_reward_dialog_subtitle = 2131821466;
  
  public static final int conn_limit_exit_reward_dialog_title = 2131821467;
  
  public static final int conn_limit_get_it = 2131821468;
  
  public static final int conn_limit_grant_vip_banner = 2131821469;
  
  public static final int conn_limit_grant_vip_banner_btn = 2131821470;
  
  public static final int conn_limit_ing_cfm_msg = 2131821471;
  
  public static final int conn_limit_ing_cfm_neg_btn = 2131821472;
  
  public static final int conn_limit_ing_cfm_pos_btn = 2131821473;
  
  public static final int conn_limit_ing_cfm_title = 2131821474;
  
  public static final int conn_limit_ing_fail_subtitle = 2131821475;
  
  public static final int conn_limit_ing_fail_title = 2131821476;
  
  public static final int conn_limit_reward_again_tips = 2131821477;
  
  public static final int conn_limit_reward_again_tips2 = 2131821478;
  
  public static final int conn_limit_reward_congrats = 2131821479;
  
  public static final int conn_limit_reward_load_subtitle = 2131821480;
  
  public static final int conn_limit_reward_load_title = 2131821481;
  
  public static final int conn_limit_reward_vip_fail_subtitle = 2131821482;
  
  public static final int conn_limit_reward_vip_fail_title = 2131821483;
  
  public static final int conn_limit_reward_vip_reward_text_succ = 2131821484;
  
  public static final int conn_limit_reward_vip_succ_subtitle = 2131821485;
  
  public static final int conn_limit_reward_vip_succ_title = 2131821486;
  
  public static final int conn_limit_to_be_vip = 2131821487;
  
  public static final int conn_limit_watch_video = 2131821488;
  
  public static final int conn_limit_watch_video_again = 2131821489;
  
  /**
   * conn_sharer_dialog_protocol_prefix is entry 951. The 27 conn_sharer_ fields run unbroken to
   * 977. The prefix and suffix fields are separate entries, 951 and 952, so whatever joins them
   * happens in calling code, not here.
   */
  public static final int conn_sharer_dialog_protocol_prefix = 2131821495;
  
  public static final int conn_sharer_dialog_protocol_suffix = 2131821496;
  
  public static final int conn_sharer_empty_name = 2131821497;
  
  public static final int conn_sharer_follow_100_suc_sub_title = 2131821498;
  
  public static final int conn_sharer_follow_100_suc_tips_prefix = 2131821499;
  
  public static final int conn_sharer_follow_100_suc_tips_suffix = 2131821500;
  
  public static final int conn_sharer_follow_100_suc_title = 2131821501;
  
  public static final int conn_sharer_follow_100_tips = 2131821502;
  
  public static final int conn_sharer_grant_request_from_sharer = 2131821503;
  
  public static final int conn_sharer_grant_request_origin_price = 2131821504;
  
  public static final int conn_sharer_grant_request_tip = 2131821505;
  
  public static final int conn_sharer_grant_request_vip = 2131821506;
  
  public static final int conn_sharer_grant_share_ap_get = 2131821507;
  
  public static final int conn_sharer_grant_share_ap_origin_price = 2131821508;
  
  public static final int conn_sharer_grant_share_ap_tips = 2131821509;
  
  public static final int conn_sharer_grant_share_ap_title = 2131821510;
  
  public static final int conn_sharer_qr_dialog_message = 2131821511;
  
  public static final int conn_sharer_qr_dialog_no = 2131821512;
  
  public static final int conn_sharer_qr_dialog_title = 2131821513;
  
  public static final int conn_sharer_qr_dialog_yes = 2131821514;
  
  public static final int conn_sharer_request_vip_text = 2131821515;
  
  public static final int conn_sharer_response_vip_text = 2131821516;
  
  public static final int conn_sharer_share_suc_sub_title = 2131821517;
  
  public static final int conn_sharer_share_suc_tips_prefix = 2131821518;
  
  public static final int conn_sharer_share_suc_tips_suffix = 2131821519;
  
  public static final int conn_sharer_vip_reward_dialog_content = 2131821520;
  
  public static final int conn_sharer_vip_reward_dialog_title = 2131821521;
  
  public static final int connect_failed_then_go_mastercard_msg = 2131821533;
  
  /**
   * connect_head_title is entry 996 (2131821540 − 2131820544). The field above it and
   * connect_location_check_per_appper_msg below, at 1012, are each separated from it by a jump.
   */
  public static final int connect_head_title = 2131821540;
  
  public static final int connect_location_check_per_appper_msg = 2131821556;
  
  public static final int connect_location_check_per_appper_msg_for_oppo = 2131821557;
  
  /**
   * Entry 1020. The 41 connect_main_ fields from here through connect_main_wifi_swich_off fill
   * entries 1020 to 1060 with no break.
   */
  public static final int connect_main_access_now = 2131821564;
  
  public static final int connect_main_access_title1 = 2131821565;
  
  public static final int connect_main_access_title2 = 2131821566;
  
  public static final int connect_main_access_title3 = 2131821567;
  
  public static final int connect_main_accessed = 2131821568;
  
  public static final int connect_main_button_benefits = 2131821569;
  
  public static final int connect_main_button_cert = 2131821570;
  
  public static final int connect_main_button_signal = 2131821571;
  
  public static final int connect_main_checking_network_valid = 2131821572;
  
  public static final int connect_main_current_mobile_net = 2131821573;
  
  public static final int connect_main_current_mobile_net_perf_complete = 2131821574;
  
  public static final int connect_main_current_mobile_net_perf_complete_sub = 2131821575;
  
  public static final int connect_main_current_mobile_net_perfing = 2131821576;
  
  public static final int connect_main_current_mobile_net_tips = 2131821577;
  
  public static final int connect_main_delay_unit = 2131821578;
  
  public static final int connect_main_guide_permission_subtitle = 2131821579;
  
  public static final int connect_main_info_default = 2131821580;
  
  public static final int connect_main_info_net_delay = 2131821581;
  
  public static final int connect_main_info_transmission_rate = 2131821582;
  
  public static final int connect_main_list_wifi = 2131821583;
  
  public static final int connect_main_lost_unit = 2131821584;
  
  public static final int connect_main_net_access_complete_title = 2131821585;
  
  public static final int connect_main_network_access = 2131821586;
  
  public static final int connect_main_no_net = 2131821587;
  
  public static final int connect_main_packet_loss_rate = 2131821588;
  
  public static final int connect_main_perf_now = 2131821589;
  
  /**
   * connect_main_rate_unit_k is entry 1046 and connect_main_rate_unit_m is 1047. Entries follow
   * name order, not the size of the unit. The same holds for the main_home unit fields further
   * down.
   */
  public static final int connect_main_rate_unit_k = 2131821590;
  
  public static final int connect_main_rate_unit_m = 2131821591;
  
  public static final int connect_main_reserve_access_now = 2131821592;
  
  public static final int connect_main_reserve_ssid_success = 2131821593;
  
  public static final int connect_main_reserve_ssid_watting = 2131821594;
  
  public static final int connect_main_too_much_equip = 2131821595;
  
  public static final int connect_main_too_much_equip_check = 2131821596;
  
  public static final int connect_main_wifi_blue_key_count = 2131821597;
  
  public static final int connect_main_wifi_connected = 2131821598;
  
  public static final int connect_main_wifi_connected_2 = 2131821599;
  
  public static final int connect_main_wifi_connecting = 2131821600;
  
  public static final int connect_main_wifi_invalid = 2131821601;
  
  public static final int connect_main_wifi_need_cert = 2131821602;
  
  public static final int connect_main_wifi_signal_weak = 2131821603;
  
  public static final int connect_main_wifi_swich_off = 2131821604;
  
  /**
   * connect_open_cellular_network is entry 1071, eleven past 1060. It is the last connect_ field;
   * date_time follows at 1121.
   */
  public static final int connect_open_cellular_network = 2131821615;
  
  /**
   * date_time is entry 1121 (0x461). Despite its name it is a string resource id like the rest: an
   * int to be resolved, not a timestamp, and arithmetic on it yields nothing meaningful.
   */
  public static final int date_time = 2131821665;
  
  public static final int default_filedownloader_notification_title = 2131821668;
  
  public static final int description_ad = 2131821678;
  
  public static final int description_ad_title = 2131821679;
  
  public static final int description_call_us = 2131821681;
  
  public static final int description_mail = 2131821684;
  
  public static final int description_mail_open_fail = 2131821685;
  
  public static final int description_quick_load = 2131821688;
  
  public static final int description_quick_load_title = 2131821689;
  
  public static final int desk_cleanpop__confirm = 2131821692;
  
  public static final int desk_cleanpop_cancel = 2131821693;
  
  public static final int desk_cleanpop_content = 2131821694;
  
  public static final int desk_cleanpop_warning = 2131821695;
  
  public static final int desk_download_dialog_cancel = 2131821696;
  
  public static final int desk_download_dialog_confirm = 2131821697;
  
  public static final int desk_download_dialog_content = 2131821698;
  
  public static final int desk_download_dialog_title = 2131821699;
  
  public static final int desk_download_op = 2131821700;
  
  public static final int desk_lock_dialog_no_apk_toast = 2131821701;
  
  public static final int desk_start_download = 2131821702;
  
  public static final int desk_toutiao_first_character = 2131821703;
  
  public static final int dev_mode = 2131821706;
  
  public static final int dialog_praise_message = 2131821724;
  
  public static final int dialog_praise_title = 2131821725;
  
  public static final int disable_popwin = 2131821734;
  
  /**
   * Entry 1199. The 15 fields from here through download_activity_title run 1199 to 1213 without a
   * break, crossing the dm_, dnld_, dnt and download_ prefixes.
   */
  public static final int dm_downloading = 2131821743;
  
  public static final int dnld_dialog_info_empty = 2131821744;
  
  public static final int dnld_dialog_perm_appname = 2131821745;
  
  public static final int dnld_dialog_perm_developer = 2131821746;
  
  public static final int dnld_dialog_perm_empty = 2131821747;
  
  public static final int dnld_dialog_perm_pre_privacy = 2131821748;
  
  public static final int dnld_dialog_perm_privacy = 2131821749;
  
  public static final int dnld_dialog_perm_privacy_perm = 2131821750;
  
  public static final int dnld_dialog_perm_title = 2131821751;
  
  public static final int dnld_dialog_perm_version = 2131821752;
  
  public static final int dnld_dialog_title = 2131821753;
  
  public static final int dnld_info_show = 2131821754;
  
  /**
   * dnld_info_show_92567 is entry 1211, one past dnld_info_show at 1210. The digits are only part
   * of the name and do not enter into the id.
   */
  public static final int dnld_info_show_92567 = 2131821755;
  
  public static final int dnt = 2131821756;
  
  public static final int download_activity_title = 2131821757;
  
  public static final int download_actvity_download_no_task_tips = 2131821758;
  
  public static final int download_again = 2131821759;
  
  public static final int download_alert_network = 2131821760;
  
  public static final int download_apk_file_notfound = 2131821761;
  
  public static final int download_apk_file_select_all = 2131821762;
  
  public static final int download_cancel_list = 2131821764;
  
  public static final int download_complete_notification = 2131821765;
  
  public static final int download_continu_file = 2131821766;
  
  public static final int download_continue = 2131821767;
  
  public static final int download_delete = 2131821768;
  
  public static final int download_delete_file = 2131821769;
  
  public static final int download_deleting = 2131821770;
  
  public static final int download_dialog_warm_prompt = 2131821771;
  
  public static final int download_edit_list = 2131821772;
  
  public static final int download_entry_title = 2131821773;
  
  public static final int download_error = 2131821774;
  
  public static final int download_failed = 2131821775;
  
  public static final int download_failed_network = 2131821776;
  
  public static final int download_failed_storage = 2131821777;
  
  public static final int download_file_again = 2131821778;
  
  public static final int download_file_delete = 2131821779;
  
  public static final int download_file_delete_auto = 2131821780;
  
  public static final int download_file_delete_redownload_title = 2131821781;
  
  public static final int download_file_manager = 2131821782;
  
  public static final int download_filesize_unknown = 2131821783;
  
  public static final int download_from_web_button = 2131821784;
  
  public static final int download_immediately = 2131821785;
  
  public static final int download_inner_outofmemmory_tip = 2131821786;
  
  public static final int download_installed = 2131821787;
  
  /**
   * download_more_more_text is entry 1246, three past download_installed at 1243. Within the
   * download_ group, steps of one resume after this point until the next jump.
   */
  public static final int download_more_more_text = 2131821790;
  
  public static final int download_more_redownload = 2131821791;
  
  public static final int download_more_share_text = 2131821792;
  
  public static final int download_more_task_detail_title = 2131821793;
  
  public static final int download_msg_no_enough_space = 2131821794;
  
  public static final int download_netbroken_tips = 2131821795;
  
  public static final int download_newwork_failed = 2131821796;
  
  public static final int download_not_installed = 2131821797;
  
  public static final int download_open = 2131821798;
  
  public static final int download_operation_frequent = 2131821799;
  
  public static final int download_path_setting = 2131821800;
  
  public static final int download_pause = 2131821801;
  
  public static final int download_pause_file = 2131821802;
  
  public static final int download_paused = 2131821803;
  
  public static final int download_paused_file = 2131821804;
  
  public static final int download_photo_fail_tips = 2131821805;
  
  public static final int download_rename_cancel = 2131821806;
  
  public static final int download_rename_save = 2131821807;
  
  public static final int download_rename_title = 2131821808;
  
  public static final int download_resume_download = 2131821809;
  
  public static final int download_running_file = 2131821810;
  
  public static final int download_setting = 2131821811;
  
  public static final int download_source_page = 2131821813;
  
  public static final int download_speed = 2131821814;
  
  public static final int download_start = 2131821815;
  
  public static final int download_status = 2131821816;
  
  public static final int download_waited_file = 2131821818;
  
  public static final int download_waiting = 2131821819;
  
  public static final int download_waiting_file = 2131821820;
  
  public static final int downloaded = 2131821821;
  
  public static final int enable_permission_guide_type_text = 2131821827;
  
  public static final int entrance_accelerate = 2131821829;
  
  public static final int entrance_camera_detect = 2131821830;
  
  public static final int entrance_clean = 2131821831;
  
  public static final int entrance_enhance_signal = 2131821832;
  
  public static final int entrance_security = 2131821833;
  
  public static final int entrance_temperature = 2131821834;
  
  /**
   * external_app is entry 1338 (0x53A), and external_app_description is 1339. The two fields that
   * follow continue at 1340 and 1341.
   */
  public static final int external_app = 2131821882;
  
  public static final int external_app_description = 2131821883;
  
  public static final int fab_transformation_scrim_behavior = 2131821884;
  
  public static final int fab_transformation_sheet_behavior = 2131821885;
  
  public static final int farmore_sync_label = 2131821894;
  
  public static final int farmore_sync_provider = 2131821895;
  
  public static final int farmore_sync_type = 2131821896;
  
  public static final int favorite_history_edit_favorite_same_url = 2131821907;
  
  public static final int favorite_history_empty_history = 2131821908;
  
  public static final int favorite_history_favorite = 2131821909;
  
  public static final int favorite_history_history = 2131821910;
  
  public static final int favorite_history_subtitle_website = 2131821912;
  
  public static final int favorite_history_the_day_before_yesterday = 2131821913;
  
  public static final int favorite_history_today = 2131821914;
  
  public static final int favorite_history_yesterday = 2131821915;
  
  public static final int feed_ad_agreement_title_92567B = 2131821916;
  
  public static final int feed_attach_download = 2131821917;
  
  public static final int feed_attach_download_install = 2131821918;
  
  public static final int feed_attach_download_installed = 2131821919;
  
  public static final int feed_attach_download_pause = 2131821920;
  
  public static final int feed_attach_download_resume = 2131821921;
  
  public static final int feed_attach_download_retry = 2131821922;
  
  public static final int feed_attach_download_retry_ex = 2131821923;
  
  public static final int feed_attach_reload = 2131821924;
  
  public static final int feed_attach_title_download_pause = 2131821925;
  
  public static final int feed_attach_title_download_pause_ex = 2131821926;
  
  public static final int feed_attach_title_download_resume_ex = 2131821927;
  
  public static final int feed_btn_ok = 2131821928;
  
  public static final int feed_dislike_tip = 2131821929;
  
  public static final int feed_dislike_tip_end = 2131821930;
  
  public static final int feed_dislike_tip_start = 2131821931;
  
  public static final int feed_download_dlg_msg = 2131821932;
  
  public static final int feed_download_dlg_msg_install = 2131821933;
  
  public static final int feed_download_dlg_msg_pause = 2131821934;
  
  public static final int feed_download_dlg_msg_resume = 2131821935;
  
  public static final int feed_download_dlg_title = 2131821936;
  
  public static final int feed_news_comment_report_edit = 2131821937;
  
  public static final int feed_video_ad_text = 2131821938;
  
  /**
   * feedback is entry 1395 (0x573), sitting between feed_video_ad_text at 1394 and
   * feedback_contact_hint at 1396. That places it inside an unbroken stretch even though its name
   * sorts apart from both.
   */
  public static final int feedback = 2131821939;
  
  public static final int feedback_contact_hint = 2131821940;
  
  public static final int feedback_content_hint = 2131821941;
  
  public static final int feedback_send_failed = 2131821942;
  
  public static final int feedback_send_ok = 2131821943;
  
  public static final int file_activity_title = 2131821945;
  
  public static final int file_clean_amount_label = 2131821946;
  
  public static final int file_cleanup = 2131821947;
  
  public static final int file_entry_title = 2131821948;
  
  public static final int file_manager_apk_version = 2131821949;
  
  public static final int file_manager_delete_files_loading_tip = 2131821950;
  
  public static final int file_manager_delete_files_tips_confirm_button = 2131821951;
  
  public static final int file_manager_delete_files_tips_content = 2131821952;
  
  public static final int file_manager_delete_files_tips_title = 2131821953;
  
  public static final int file_manager_detail_activity_date = 2131821954;
  
  public static final int file_manager_detail_activity_file_number = 2131821955;
  
  public static final int file_manager_detail_activity_link = 2131821956;
  
  public static final int file_manager_detail_activity_open_path = 2131821957;
  
  public static final int file_manager_detail_activity_path = 2131821958;
  
  public static final int file_manager_detail_activity_rename = 2131821959;
  
  public static final int file_manager_detail_activity_share_link = 2131821960;
  
  public static final int file_manager_detail_activity_size = 2131821961;
  
  public static final int file_manager_detail_activity_type = 2131821962;
  
  public static final int file_manager_detail_title = 2131821963;
  
  public static final int file_manager_installed = 2131821964;
  
  public static final int file_manager_more_operaion_detail = 2131821965;
  
  public static final int file_manager_more_operaion_open_other = 2131821966;
  
  public static final int file_manager_more_operaion_rename = 2131821967;
  
  public static final int file_manager_no_activity_open = 2131821968;
  
  public static final int file_manager_no_related_file = 2131821969;
  
  public static final int file_manager_not_find_app_open = 2131821970;
  
  public static final int file_manager_recent_txt_activity_title = 2131821971;
  
  public static final int file_manager_recent_txt_enter_more = 2131821972;
  
  public static final int file_manager_search_activity_result_tips = 2131821973;
  
  public static final int file_manager_search_activity_result_txt = 2131821974;
  
  public static final int file_manager_search_activity_result_txt_doing = 2131821975;
  
  public static final int file_manager_select_file_show = 2131821976;
  
  public static final int file_manager_share_fail_tips = 2131821977;
  
  public static final int file_manager_txt_not_exist = 2131821978;
  
  public static final int file_manager_uninstall = 2131821979;
  
  public static final int file_picker_go_back = 2131821981;
  
  public static final int file_picker_request_permission_failed = 2131821982;
  
  public static final int file_picker_selected_count = 2131821983;
  
  public static final int file_picker_tv_count_time_multi = 2131821984;
  
  public static final int file_picker_tv_count_time_single = 2131821985;
  
  public static final int file_picker_tv_sd_card = 2131821986;
  
  public static final int file_picker_tv_select_all = 2131821987;
  
  public static final int file_picker_tv_selected = 2131821988;
  
  public static final int file_picker_tv_unselect_all = 2131821989;
  
  public static final int first_open_button_cancel = 2131821992;
  
  public static final int first_open_button_text = 2131821993;
  
  public static final int float_install_btn = 2131821994;
  
  public static final int float_install_desc = 2131821995;
  
  public static final int float_install_doinstall = 2131821996;
  
  /**
   * fontsize is entry 1482 and fontsize_title below is 1484. The step of two means fontsize + 1 is
   * not fontsize_title.
   */
  public static final int fontsize = 2131822026;
  
  public static final int fontsize_title = 2131822028;
  
  /**
   * framework_activity_not_found is entry 1486. The nine framework_ fields take 1486 to 1494. They
   * differ from their araapp_framework_ counterparts (378 to 387) and are not interchangeable with
   * them.
   */
  public static final int framework_activity_not_found = 2131822030;
  
  public static final int framework_activity_security = 2131822031;
  
  public static final int framework_cancel = 2131822032;
  
  public static final int framework_empty_str = 2131822033;
  
  public static final int framework_just_now = 2131822034;
  
  public static final int framework_loading = 2131822035;
  
  public static final int framework_ok = 2131822036;
  
  public static final int framework_upgrade_not_enough_storage = 2131822037;
  
  public static final int framework_yesterday = 2131822038;
  
  public static final int game_acc_set_app = 2131822042;
  
  public static final int gesture_backorforward = 2131822043;
  
  public static final int gesture_scrollbyvolume = 2131822044;
  
  public static final int goahead = 2131822048;
  
  public static final int headview_ap_key_found = 2131822050;
  
  /**
   * hide_bottom_view_on_scroll_behavior is entry 1532. Like the other *_behavior fields, it is
   * typed here only as a string resource id, and the class records nothing else about it.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131822076;
  
  public static final int home_access_normal = 2131822082;
  
  public static final int home_access_warning = 2131822083;
  
  public static final int home_dialog_camera_permission_dec = 2131822084;
  
  public static final int home_dialog_camera_permission_title = 2131822085;
  
  public static final int home_privacy_mode = 2131822088;
  
  public static final int home_un_privacy_mode = 2131822089;
  
  public static final int http_auth_native_network_activity_tittle = 2131822100;
  
  public static final int http_auth_native_network_activity_tittle1 = 2131822101;
  
  public static final int huawei_notification_post_guide_key = 2131822102;
  
  public static final int image_scan_info = 2131822110;
  
  public static final int imagemode = 2131822111;
  
  public static final int imagemode_disable = 2131822112;
  
  public static final int imagemode_wifi = 2131822113;
  
  public static final int input_search_website = 2131822115;
  
  /**
   * install is entry 1572 and install_immediately is 1573. The next field,
   * integral_conn_task_complete, is 1574, so these two sit inside a longer unbroken run.
   */
  public static final int install = 2131822116;
  
  public static final int install_immediately = 2131822117;
  
  public static final int integral_conn_task_complete = 2131822118;
  
  public static final int integral_play_egg_task_complete = 2131822119;
  
  public static final int integral_read_feed_task_complete = 2131822120;
  
  public static final int integral_read_video_task_complete = 2131822121;
  
  public static final int integral_refresh_feed_task_complete = 2131822122;
  
  public static final int integral_text_confirm = 2131822123;
  
  public static final int integral_text_egg = 2131822124;
  
  public static final int integral_text_egg_toast = 2131822125;
  
  public static final int integral_text_exp = 2131822126;
  
  public static final int integral_text_exp_toast = 2131822127;
  
  public static final int integral_text_goto_video = 2131822128;
  
  public static final int integral_toast_conn_success = 2131822129;
  
  public static final int integral_toast_egg_success = 2131822130;
  
  public static final int integral_toast_read_success = 2131822131;
  
  public static final int integral_toast_refresh_success = 2131822132;
  
  public static final int integral_toast_video_success = 2131822133;
  
  public static final int integral_welcome_task_complete = 2131822134;
  
  public static final int jad_ad_txt = 2131822139;
  
  public static final int jad_download_now = 2131822140;
  
  public static final int jad_logo_txt = 2131822141;
  
  public static final int jad_sdk_name = 2131822142;
  
  public static final int key_is_protecting_connection = 2131822143;
  
  public static final int key_querying = 2131822145;
  
  /**
   * Entry 1692, a jump of 91 past key_querying at 1601. The 31 fields from here through the
   * watch_continue field run 1692 to 1722 without a break.
   */
  public static final int ksad_ad_default_username_normal = 2131822236;
  
  public static final int ksad_card_tips_interested = 2131822237;
  
  public static final int ksad_card_tips_pre = 2131822238;
  
  public static final int ksad_click_immediate = 2131822239;
  
  public static final int ksad_data_error_toast = 2131822240;
  
  public static final int ksad_deep_link_dialog_content = 2131822241;
  
  public static final int ksad_default_no_more_tip_or_toast_txt = 2131822242;
  
  public static final int ksad_download_kwai_waiting = 2131822243;
  
  public static final int ksad_half_page_loading_error_tip = 2131822244;
  
  public static final int ksad_install_tips = 2131822245;
  
  public static final int ksad_launch_tips = 2131822246;
  
  public static final int ksad_leave_persist = 2131822247;
  
  public static final int ksad_left_slide_to_next = 2131822248;
  
  public static final int ksad_network_error_toast = 2131822249;
  
  public static final int ksad_no_title_common_dialog_negativebtn_title = 2131822250;
  
  public static final int ksad_no_title_common_dialog_positivebtn_title = 2131822251;
  
  public static final int ksad_page_load_no_more_tip = 2131822252;
  
  public static final int ksad_page_loading_data_error_sub_title = 2131822253;
  
  public static final int ksad_page_loading_data_error_title = 2131822254;
  
  public static final int ksad_page_loading_error_retry = 2131822255;
  
  public static final int ksad_page_loading_network_error_sub_title = 2131822256;
  
  public static final int ksad_page_loading_network_error_title = 2131822257;
  
  public static final int ksad_request_install_content = 2131822258;
  
  public static final int ksad_request_install_nagative = 2131822259;
  
  public static final int ksad_request_install_positive = 2131822260;
  
  public static final int ksad_request_install_title = 2131822261;
  
  public static final int ksad_reward_playable_load_error_toast = 2131822262;
  
  public static final int ksad_reward_success_tip = 2131822263;
  
  public static final int ksad_right_slide_to_return = 2131822264;
  
  public static final int ksad_see_detail = 2131822265;
  
  public static final int ksad_skip_text = 2131822266;
  
  public static final int ksad_watch_continue = 2131822267;
  
  /**
   * language_change is entry 1725, three past the end of the previous run at 1722. The launcher_
   * fields that follow continue from 1726.
   */
  public static final int language_change = 2131822269;
  
  public static final int launcher_bind_app_install = 2131822270;
  
  public static final int launcher_lower_version_tip_content = 2131822271;
  
  public static final int launcher_lower_version_tip_download_url = 2131822272;
  
  public static final int launcher_lower_version_tip_title = 2131822273;
  
  public static final int launcher_perm_location_pop_content = 2131822274;
  
  public static final int launcher_perm_location_pop_title = 2131822275;
  
  public static final int launcher_perm_pop_content = 2131822276;
  
  public static final int launcher_perm_pop_title = 2131822277;
  
  public static final int launcher_verify_msg = 2131822278;
  
  /**
   * Entry 1735. The nine library_ fields from here take 1735 to 1743 consecutively. Each is an
   * ordinary string id; nothing in this class interprets the text they resolve to.
   */
  public static final int library_android_database_sqlcipher_author = 2131822279;
  
  public static final int library_android_database_sqlcipher_authorWebsite = 2131822280;
  
  public static final int library_android_database_sqlcipher_isOpenSource = 2131822281;
  
  public static final int library_android_database_sqlcipher_libraryDescription = 2131822282;
  
  public static final int library_android_database_sqlcipher_libraryName = 2131822283;
  
  public static final int library_android_database_sqlcipher_libraryVersion = 2131822284;
  
  public static final int library_android_database_sqlcipher_libraryWebsite = 2131822285;
  
  public static final int library_android_database_sqlcipher_licenseLink = 2131822286;
  
  public static final int library_android_database_sqlcipher_repositoryLink = 2131822287;
  
  public static final int listview_header_hint_normal = 2131822297;
  
  public static final int listview_header_hint_release = 2131822298;
  
  public static final int listview_header_last_time = 2131822299;
  
  public static final int loginguide_btn = 2131822316;
  
  public static final int loginguide_desc = 2131822317;
  
  public static final int loginguide_success = 2131822318;
  
  /**
   * main_home_ad_garbage is entry 1782. The 30 fields from here through main_tab_more_label hold
   * 1782 to 1811 with no break.
   */
  public static final int main_home_ad_garbage = 2131822326;
  
  public static final int main_home_cache_garbage = 2131822327;
  
  public static final int main_home_card_access_finish = 2131822328;
  
  public static final int main_home_clean_memory = 2131822329;
  
  public static final int main_home_default_button = 2131822330;
  
  public static final int main_home_default_place_holder = 2131822331;
  
  public static final int main_home_default_subtitle = 2131822332;
  
  public static final int main_home_memory_place_holder = 2131822333;
  
  public static final int main_home_memory_place_holder2 = 2131822334;
  
  public static final int main_home_no_need_to_clean = 2131822335;
  
  public static final int main_home_one_key_access = 2131822336;
  
  public static final int main_home_one_key_clean_subtitle_place_holder = 2131822337;
  
  public static final int main_home_point_unit = 2131822338;
  
  public static final int main_home_redundant_apk = 2131822339;
  
  public static final int main_home_safe_to_clean = 2131822340;
  
  public static final int main_home_safe_to_clean_detail = 2131822341;
  
  public static final int main_home_score_default_subtitle = 2131822342;
  
  public static final int main_home_score_experience = 2131822343;
  
  public static final int main_home_score_scan_path = 2131822344;
  
  public static final int main_home_score_start_unit = 2131822345;
  
  public static final int main_home_score_zero = 2131822346;
  
  public static final int main_home_space_place_holder = 2131822347;
  
  public static final int main_home_top_clean_state_blue = 2131822348;
  
  public static final int main_home_uninstall_residual = 2131822349;
  
  /**
   * main_home_unit_gb, _kb and _mb are entries 1806, 1807 and 1808: alphabetical, not ordered by
   * size. Code that picks a unit id by magnitude has to map each case explicitly rather than add
   * an offset to one of them.
   */
  public static final int main_home_unit_gb = 2131822350;
  
  public static final int main_home_unit_kb = 2131822351;
  
  public static final int main_home_unit_mb = 2131822352;
  
  public static final int main_tab_benefit_label = 2131822353;
  
  public static final int main_tab_home_label = 2131822354;
  
  public static final int main_tab_more_label = 2131822355;
  
  public static final int media_photo_title = 2131822361;
  
  public static final int media_sd_free_total_size = 2131822362;
  
  public static final int menu_exit = 2131822377;
  
  public static final int menu_full = 2131822379;
  
  public static final int menu_privacy_on = 2131822380;
  
  public static final int menu_refresh = 2131822381;
  
  public static final int menu_share = 2131822383;
  
  public static final int menu_tools_box = 2131822385;
  
  public static final int menu_tools_fullscreen = 2131822386;
  
  public static final int menu_tools_no_image = 2131822387;
  
  public static final int menu_tools_save_page = 2131822388;
  
  public static final int mine_coins_title = 2131822389;
  
  public static final int mine_coins_title_114436 = 2131822390;
  
  public static final int mine_coins_tixian = 2131822391;
  
  public static final int mine_setting_title = 2131822396;
  
  public static final int mine_sign_in = 2131822397;
  
  public static final int mine_sign_in_btn = 2131822398;
  
  public static final int mine_sign_in_day = 2131822399;
  
  public static final int mine_sign_in_days = 2131822400;
  
  public static final int mine_sign_in_label = 2131822401;
  
  public static final int mine_sign_in_leave_day = 2131822402;
  
  public static final int mine_sign_in_tixian_day = 2131822403;
  
  public static final int mine_sign_in_today = 2131822404;
  
  public static final int mine_sign_in_zero_day_tip = 2131822405;
  
  public static final int mine_title = 2131822406;
  
  public static final int msg_bookmark_already_added = 2131822424;
  
  public static final int msg_copy_success = 2131822431;
  
  public static final int msg_exit_browser = 2131822433;
  
  public static final int msg_ignore_mode_close = 2131822435;
  
  public static final int msg_ignore_mode_open = 2131822436;
  
  public static final int msg_save_error = 2131822439;
  
  public static final int msg_save_success = 2131822440;
  
  public static final int msg_tab_max_window_limit = 2131822441;
  
  /**
   * mtrl_chip_close_icon_content_description is entry 1898, directly after
   * msg_tab_max_window_limit at 1897. The multi_files and name_ fields after it continue from
   * 1899.
   */
  public static final int mtrl_chip_close_icon_content_description = 2131822442;
  
  public static final int multi_files = 2131822443;
  
  public static final int name_more = 2131822444;
  
  public static final int name_movie = 2131822445;
  
  public static final int name_taxi = 2131822446;
  
  public static final int net_mobile_guide_btn_text = 2131822449;
  
  public static final int net_mobile_guide_btn_text_known = 2131822450;
  
  public static final int net_state_btn01 = 2131822452;
  
  public static final int net_state_btn02 = 2131822453;
  
  public static final int net_state_btn03 = 2131822454;
  
  public static final int net_state_des01 = 2131822455;
  
  public static final int net_state_des02 = 2131822456;
  
  public static final int net_state_title01 = 2131822457;
  
  public static final int net_state_title02 = 2131822458;
  
  public static final int net_state_title03 = 2131822459;
  
  public static final int netacc_app = 2131822460;
  
  public static final int netacc_has_acc = 2131822461;
  
  public static final int netacc_start = 2131822462;
  
  public static final int netacc_status = 2131822463;
  
  public static final int netacc_status_reserved = 2131822464;
  
  public static final int netacc_subtitle_four = 2131822465;
  
  public static final int netacc_subtitle_one = 2131822466;
  
  public static final int netacc_subtitle_three = 2131822467;
  
  public static final int netacc_subtitle_two = 2131822468;
  
  public static final int netacc_subtitle_zero = 2131822469;
  
  public static final int netacc_title = 2131822470;
  
  public static final int netacc_title_four = 2131822471;
  
  public static final int netacc_title_one = 2131822472;
  
  public static final int netacc_title_reserve = 2131822473;
  
  public static final int netacc_title_three = 2131822474;
  
  public static final int netacc_title_two = 2131822475;
  
  public static final int netacc_title_zero = 2131822476;
  
  /**
   * notif_check_app is entry 1965, 33 past netacc_title_zero at 1932. The notif_ and notification_
   * fields then run unbroken to notification_status_resume at 1982.
   */
  public static final int notif_check_app = 2131822509;
  
  public static final int notif_connected_msg = 2131822510;
  
  public static final int notif_default = 2131822511;
  
  public static final int notif_wifi_connected = 2131822512;
  
  public static final int notif_wifi_connected_btn_v2 = 2131822513;
  
  public static final int notif_wifi_connected_title_v2 = 2131822514;
  
  public static final int notif_wifi_unauth = 2131822515;
  
  public static final int notification_download_progress = 2131822518;
  
  public static final int notification_news_channel_dec = 2131822519;
  
  public static final int notification_news_channel_name = 2131822520;
  
  public static final int notification_search_channel_dec = 2131822521;
  
  public static final int notification_search_channel_name = 2131822522;
  
  public static final int notification_status_complete = 2131822523;
  
  public static final int notification_status_downloading = 2131822524;
  
  public static final int notification_status_pause = 2131822525;
  
  public static final int notification_status_resume = 2131822526;
  
  public static final int oppo_boot_guidekey = 2131822533;
  
  public static final int oppo_notification_post_guide_key = 2131822534;
  
  public static final int oppo_pop_guidekey = 2131822535;
  
  public static final int oppo_run_background_guide_key = 2131822536;
  
  public static final int outer_banner_countdownbtn = 2131822537;
  
  public static final int outer_banner_countdownword = 2131822538;
  
  public static final int outer_connect_failed_tip = 2131822540;
  
  public static final int outer_connect_timeout_tip = 2131822546;
  
  public static final int outer_desk_cancel = 2131822547;
  
  public static final int outer_desk_confirm = 2131822548;
  
  public static final int outer_desk_confirm_cd = 2131822549;
  
  public static final int outer_desk_warning = 2131822550;
  
  public static final int outer_dialog_left_content = 2131822551;
  
  public static final int outer_install_btn = 2131822561;
  
  public static final int outer_install_content = 2131822562;
  
  public static final int outer_install_content_default = 2131822563;
  
  public static final int outer_key_is_protecting_connection = 2131822564;
  
  public static final int outer_today = 2131822569;
  
  public static final int outer_tomorrow = 2131822570;
  
  public static final int outer_yesterday = 2131822571;
  
  public static final int password_toggle_content_description = 2131822572;
  
  public static final int path_password_eye = 2131822573;
  
  public static final int path_password_eye_mask_strike_through = 2131822574;
  
  public static final int path_password_eye_mask_visible = 2131822575;
  
  public static final int path_password_strike_through = 2131822576;
  
  /**
   * pause is entry 2033 and pause_immediately is 2034. The group from perm_cancel at 2040 follows
   * after a small jump.
   */
  public static final int pause = 2131822577;
  
  public static final int pause_immediately = 2131822578;
  
  /**
   * Entry 2040. From here through the last perms_pref_ field at 2157, 118 declarations fill
   * entries 2040 to 2157 without a break (6 perm_, 41 permission_ and 71 perms_ fields).
   */
  public static final int perm_cancel = 2131822584;
  
  public static final int perm_dialog_title = 2131822585;
  
  public static final int perm_guide_desc = 2131822586;
  
  public static final int perm_guide_step_1 = 2131822587;
  
  public static final int perm_guide_step_2 = 2131822588;
  
  public static final int perm_open = 2131822589;
  
  /**
   * permission_audio_text is entry 2046, the first of the 41 permission_ fields that end at
   * permission_wifi_query, 2086.
   */
  public static final int permission_audio_text = 2131822590;
  
  public static final int permission_btn_go_setting = 2131822591;
  
  public static final int permission_camera_takephoto = 2131822592;
  
  public static final int permission_camera_text = 2131822593;
  
  public static final int permission_confirm_desc = 2131822594;
  
  public static final int permission_denied_desc = 2131822595;
  
  public static final int permission_denied_desc_one = 2131822596;
  
  public static final int permission_desc = 2131822597;
  
  public static final int permission_dialog_location_dec = 2131822598;
  
  public static final int permission_dialog_location_title = 2131822599;
  
  public static final int permission_dialog_reject_title = 2131822600;
  
  public static final int permission_dialog_sdcard_dec = 2131822601;
  
  public static final int permission_dialog_sdcard_title = 2131822602;
  
  public static final int permission_dialog_title = 2131822603;
  
  public static final int permission_feed_title = 2131822604;
  
  public static final int permission_guide_step_text = 2131822605;
  
  public static final int permission_imei_desc = 2131822606;
  
  public static final int permission_imei_title = 2131822607;
  
  public static final int permission_loc_desc = 2131822608;
  
  public static final int permission_location_text = 2131822609;
  
  public static final int permission_mac_desc = 2131822610;
  
  public static final int permission_mac_title = 2131822611;
  
  public static final int permission_macimei_desc = 2131822612;
  
  public static final int permission_need_camera_scan = 2131822613;
  
  public static final int permission_need_camera_takephoto = 2131822614;
  
  public static final int permission_need_loc = 2131822615;
  
  public static final int permission_need_phone = 2131822616;
  
  public static final int permission_need_storage = 2131822617;
  
  public static final int permission_need_storage_avatar = 2131822618;
  
  public static final int permission_phone_desc = 2131822619;
  
  public static final int permission_photo_text = 2131822620;
  
  public static final int permission_rationale_desc = 2131822621;
  
  public static final int permission_request = 2131822622;
  
  public static final int permission_reset_alert = 2131822623;
  
  public static final int permission_storage_album = 2131822624;
  
  public static final int permission_storage_desc = 2131822625;
  
  public static final int permission_storage_text = 2131822626;
  
  public static final int permission_voice_text = 2131822627;
  
  public static final int permission_wifi_desc = 2131822628;
  
  public static final int permission_wifi_notneed = 2131822629;
  
  public static final int permission_wifi_query = 2131822630;
  
  /**
   * perms_access_overlay_desc is entry 2087, directly after 2086. The 71 perms_ fields from here
   * end at 2157.
   */
  public static final int perms_access_overlay_desc = 2131822631;
  
  public static final int perms_access_overlay_loading = 2131822632;
  
  public static final int perms_access_overlay_title = 2131822633;
  
  public static final int perms_accessibility_service_desc = 2131822634;
  
  public static final int perms_accessibility_service_label = 2131822635;
  
  public static final int perms_bubble_tip_text = 2131822636;
  
  public static final int perms_category_basic_desc = 2131822637;
  
  public static final int perms_category_basic_title = 2131822638;
  
  public static final int perms_category_granted_title = 2131822639;
  
  public static final int perms_category_must_desc = 2131822640;
  
  public static final int perms_category_must_title = 2131822641;
  
  public static final int perms_dialog_cn_fail_btn_cancel = 2131822642;
  
  public static final int perms_dialog_cn_fail_btn_ok = 2131822643;
  
  public static final int perms_dialog_cn_fail_msg = 2131822644;
  
  public static final int perms_dialog_cn_fail_title = 2131822645;
  
  public static final int perms_dialog_grant_fail_desc = 2131822646;
  
  public static final int perms_dialog_grant_fail_title = 2131822647;
  
  public static final int perms_dialog_grant_failt_btn_ok = 2131822648;
  
  public static final int perms_dialog_guide_back_btn = 2131822649;
  
  public static final int perms_dialog_guide_back_desc = 2131822650;
  
  public static final int perms_dialog_guide_back_title = 2131822651;
  
  public static final int perms_dialog_guide_con_fail_btn = 2131822652;
  
  public static final int perms_dialog_guide_con_fail_desc = 2131822653;
  
  public static final int perms_dialog_guide_con_fail_title = 2131822654;
  
  public static final int perms_dialog_guide_feed_back_btn = 2131822655;
  
  public static final int perms_dialog_guide_feed_back_desc = 2131822656;
  
  public static final int perms_dialog_guide_wel_normal_btn = 2131822657;
  
  public static final int perms_dialog_guide_wel_normal_desc = 2131822658;
  
  public static final int perms_dialog_guide_wel_normal_title = 2131822659;
  
  public static final int perms_dialog_guide_wel_warn_btn = 2131822660;
  
  public static final int perms_dialog_guide_wel_warn_desc = 2131822661;
  
  public static final int perms_dialog_guide_wel_warn_title = 2131822662;
  
  public static final int perms_dialog_guide_welcome_btn = 2131822663;
  
  public static final int perms_dialog_guide_welcome_desc = 2131822664;
  
  public static final int perms_dialog_guide_welcome_title = 2131822665;
  
  public static final int perms_frag_bigpage_btn_ok = 2131822666;
  
  public static final int perms_frag_bigpage_header_desc = 2131822667;
  
  public static final int perms_frag_bigpage_header_title = 2131822668;
  
  public static final int perms_frag_onekey_btn_ok = 2131822669;
  
  public static final int perms_grant_guide_label = 2131822670;
  
  public static final int perms_grant_guide_tip_desc = 2131822671;
  
  public static final int perms_grant_guide_tip_desc_success = 2131822672;
  
  public static final int perms_grant_guide_tip_title = 2131822673;
  
  public static final int perms_grant_guide_tip_title_success = 2131822674;
  
  public static final int perms_guide_overlay_title = 2131822675;
  
  public static final int perms_item_bootself = 2131822676;
  
  public static final int perms_item_lockscreen = 2131822677;
  
  public static final int perms_item_pop = 2131822678;
  
  public static final int perms_notification_welcome_desc = 2131822679;
  
  public static final int perms_permission_enable_off = 2131822680;
  
  public static final int perms_permission_enable_on = 2131822681;
  
  public static final int perms_pref_boot_desc = 2131822682;
  
  public static final int perms_pref_boot_title = 2131822683;
  
  public static final int perms_pref_install_desc = 2131822684;
  
  public static final int perms_pref_install_title = 2131822685;
  
  public static final int perms_pref_location_desc = 2131822686;
  
  public static final int perms_pref_location_title = 2131822687;
  
  public static final int perms_pref_notification_desc = 2131822688;
  
  public static final int perms_pref_notification_title = 2131822689;
  
  public static final int perms_pref_pop_desc = 2131822690;
  
  public static final int perms_pref_pop_title = 2131822691;
  
  public static final int perms_pref_shortcut_desc = 2131822692;
  
  public static final int perms_pref_shortcut_title = 2131822693;
  
  public static final int perms_pref_survival_desc = 2131822694;
  
  public static final int perms_pref_survival_title = 2131822695;
  
  public static final int perms_pref_usage_desc = 2131822696;
  
  public static final int perms_pref_usage_title = 2131822697;
  
  public static final int perms_pref_vivo_bg_start_desc = 2131822698;
  
  public static final int perms_pref_vivo_bg_start_title = 2131822699;
  
  public static final int perms_pref_vivo_lock_screen_desc = 2131822700;
  
  public static final int perms_pref_vivo_lock_screen_title = 2131822701;
  
  /**
   * privacy_guide_terms is entry 2172, fifteen past 2157. privacy_setting follows at 2173.
   */
  public static final int privacy_guide_terms = 2131822716;
  
  public static final int privacy_setting = 2131822717;
  
  public static final int promote_install_body = 2131822719;
  
  public static final int promote_install_body_default = 2131822720;
  
  public static final int promote_install_title = 2131822721;
  
  public static final int pseudo_lock_dialog_cancel = 2131822724;
  
  public static final int pseudo_lock_dialog_confirm = 2131822725;
  
  public static final int pseudo_lock_dialog_content = 2131822726;
  
  public static final int pseudo_lock_dialog_no_apk_toast = 2131822727;
  
  public static final int pseudo_lock_dialog_title = 2131822728;
  
  public static final int pull_to_refresh_footer_refreshing_label = 2131822729;
  
  public static final int recent_lock_banner_btn = 2131822740;
  
  public static final int recent_lock_banner_desc = 2131822741;
  
  public static final int recent_lock_banner_no_net = 2131822742;
  
  public static final int recent_lock_banner_tips = 2131822743;
  
  public static final int recent_lock_banner_title = 2131822744;
  
  public static final int recent_lock_detail_btn_know = 2131822745;
  
  public static final int recent_lock_detail_btn_next = 2131822746;
  
  public static final int recommend_submit = 2131822747;
  
  public static final int refresh_done = 2131822748;
  
  public static final int refreshing = 2131822749;
  
  public static final int reset = 2131822754;
  
  public static final int reset_adblock_count = 2131822755;
  
  public static final int reset_ok = 2131822757;
  
  public static final int reset_prompt = 2131822758;
  
  public static final int restartapp = 2131822766;
  
  public static final int restore_off = 2131822767;
  
  public static final int restore_on = 2131822768;
  
  public static final int restorelasttabs = 2131822769;
  
  public static final int resume = 2131822770;
  
  public static final int retain01_cn_content = 2131822771;
  
  public static final int retain_chip_btn = 2131822772;
  
  public static final int retain_chip_tip = 2131822773;
  
  public static final int retain_chip_title = 2131822774;
  
  public static final int retain_chip_top = 2131822775;
  
  public static final int retain_cool_btn = 2131822776;
  
  public static final int retain_cool_tip = 2131822777;
  
  public static final int retain_cool_title = 2131822778;
  
  public static final int retain_cool_top = 2131822779;
  
  public static final int retrying = 2131822780;
  
  public static final int reward_ad_close = 2131822781;
  
  public static final int reward_channel = 2131822782;
  
  /**
   * search_button_enter is entry 2280, 78 past reward_channel at 2202. Its search_ neighbours then
   * step irregularly: 2281, 2287, 2288, 2290, 2291.
   */
  public static final int search_button_enter = 2131822824;
  
  public static final int search_button_search = 2131822825;
  
  public static final int search_engine = 2131822831;
  
  public static final int search_engine_bd = 2131822832;
  
  public static final int search_engine_google = 2131822834;
  
  public static final int search_engine_sogou = 2131822835;
  
  public static final int search_entry_title = 2131822837;
  
  public static final int search_history_title = 2131822849;
  
  public static final int search_menu_title = 2131822854;
  
  /**
   * Entry 2318. A name suggesting a service does not change what the number is: like every field
   * here, it carries type byte 0x11 and is resolved as a string resource.
   */
  public static final int service_name_plugin_manager_service = 2131822862;
  
  public static final int set_about_us = 2131822863;
  
  public static final int set_algorithm = 2131822864;
  
  public static final int set_app = 2131822865;
  
  public static final int set_default_browser_failed = 2131822866;
  
  public static final int set_default_browser_success = 2131822868;
  
  public static final int set_evaluation = 2131822869;
  
  public static final int set_feedback = 2131822870;
  
  public static final int set_intelligent_recommendation = 2131822871;
  
  public static final int set_loading = 2131822872;
  
  public static final int set_mine = 2131822873;
  
  public static final int set_pref_account_safe = 2131822874;
  
  public static final int set_privacy = 2131822875;
  
  public static final int set_privacy_policy = 2131822876;
  
  public static final int set_private_agreement = 2131822877;
  
  public static final int set_service_agreement = 2131822878;
  
  public static final int set_version_is_latest = 2131822880;
  
  public static final int set_version_network_error = 2131822881;
  
  public static final int set_version_update = 2131822882;
  
  public static final int setdefault = 2131822884;
  
  public static final int setting = 2131822885;
  
  public static final int setting_mine_login_tip = 2131822894;
  
  public static final int setting_mine_login_tip_noname = 2131822895;
  
  public static final int setting_no_network = 2131822899;
  
  public static final int setting_set_download_thread_num_tips = 2131822904;
  
  public static final int settings_about_no_market_installed = 2131822908;
  
  /**
   * settings_about_title is entry 2366, and settings_pref_about_title below is 2444. These are two
   * separate entries with overlapping names, 78 apart.
   */
  public static final int settings_about_title = 2131822910;
  
  public static final int settings_pref_about_title = 2131822988;
  
  public static final int settings_pref_dialog_application_account_msg = 2131822995;
  
  public static final int settings_pref_dialog_camera_msg = 2131822996;
  
  public static final int settings_pref_dialog_location_msg = 2131822997;
  
  public static final int settings_pref_dialog_microphone_msg = 2131822998;
  
  public static final int settings_pref_dialog_phone_msg = 2131822999;
  
  public static final int settings_pref_dialog_storage_msg = 2131823000;
  
  public static final int settings_pref_register_title = 2131823052;
  
  public static final int settings_pref_unbind_wx = 2131823064;
  
  /**
   * settings_version_network_error is entry 2585. set_version_network_error, earlier, is 2337.
   * Choosing between the set_ and settings_ spellings selects a different entry.
   */
  public static final int settings_version_network_error = 2131823129;
  
  public static final int share_item_tips = 2131823150;
  
  public static final int share_rule_list_footer_3 = 2131823164;
  
  public static final int share_to_friends = 2131823193;
  
  public static final int software_service_terms = 2131823202;
  
  /**
   * splash_ad_action_desc is entry 2681. The 12 splash_ fields from here run unbroken to 2692.
   */
  public static final int splash_ad_action_desc = 2131823225;
  
  public static final int splash_ad_btn_desc = 2131823226;
  
  public static final int splash_ad_btn_desc_default = 2131823227;
  
  public static final int splash_ad_btn_title = 2131823228;
  
  public static final int splash_ad_csj_hotspot_def = 2131823229;
  
  public static final int splash_ad_rock_click = 2131823230;
  
  public static final int splash_ad_slide_click = 2131823231;
  
  public static final int splash_ad_slide_click_desc = 2131823232;
  
  public static final int splash_ad_slide_desc = 2131823233;
  
  public static final int splash_loading_show_text_end = 2131823234;
  
  public static final int splash_loading_show_text_middle = 2131823235;
  
  public static final int splash_loading_show_text_start = 2131823236;
  
  public static final int src_connect_check_notification_result_nosafe_title = 2131823261;
  
  public static final int ssid_wifi_disable = 2131823273;
  
  public static final int ssid_wifi_disconnect = 2131823274;
  
  public static final int ssid_wifi_disconnect_findhotspot_btn_v2 = 2131823275;
  
  public static final int ssid_wifi_disconnect_findhotspot_title_v2 = 2131823276;
  
  public static final int ssid_wifi_disconnect_nohotspot_desc_v2 = 2131823277;
  
  public static final int ssid_wifi_disconnect_nohotspot_title_decorated_v2 = 2131823278;
  
  public static final int ssid_wifi_disconnect_nohotspot_title_v2 = 2131823279;
  
  public static final int ssid_wifi_internet = 2131823280;
  
  public static final int ssid_wifi_internet_clean_mem_desc1_v2 = 2131823281;
  
  public static final int ssid_wifi_internet_clean_mem_desc2_v2 = 2131823282;
  
  public static final int ssid_wifi_need_login = 2131823283;
  
  public static final int ssid_wifi_need_login_btn_v2 = 2131823284;
  
  public static final int ssl_err_alert = 2131823285;
  
  public static final int ssl_err_alert_detail = 2131823286;
  
  public static final int ssl_error_ignore = 2131823287;
  
  public static final int ssl_error_msg = 2131823288;
  
  public static final int ssl_error_title = 2131823289;
  
  public static final int star_widget_no_socre = 2131823290;
  
  public static final int star_widget_socre = 2131823291;
  
  public static final int start_set = 2131823294;
  
  public static final int status_bar_notification_info_overflow = 2131823295;
  
  public static final int str_benefit_newuser_wait_btn = 2131823299;
  
  public static final int str_benefit_newuser_wait_label1 = 2131823300;
  
  public static final int str_benefit_newuser_wait_label2 = 2131823301;
  
  public static final int str_benefit_newuser_wait_line2 = 2131823302;
  
  /**
   * stub_name_activity is entry 2759, with stub_name_provider and stub_name_service at 2760 and
   * 2761. Despite the names, all three are string resource ids.
   */
  public static final int stub_name_activity = 2131823303;
  
  public static final int stub_name_provider = 2131823304;
  
  public static final int stub_name_service = 2131823305;
  
  public static final int sync_account_name = 2131823312;
  
  public static final int sync_account_type = 2131823313;
  
  public static final int sync_content_authority = 2131823314;
  
  public static final int tab_card_style = 2131823315;
  
  public static final int tab_home_title = 2131823316;
  
  public static final int tab_list_style = 2131823317;
  
  public static final int tab_style = 2131823318;
  
  public static final int third_sdk_usage = 2131823320;
  
  public static final int tips_ad_income_text = 2131823345;
  
  public static final int tips_apk_extension_filename = 2131823346;
  
  public static final int tips_bidding = 2131823370;
  
  public static final int tips_body_delete_origin_file = 2131823371;
  
  public static final int tips_body_delete_select_dialog_title = 2131823372;
  
  public static final int tips_data_network_cancel = 2131823381;
  
  public static final int tips_data_network_message_with_size = 2131823382;
  
  public static final int tips_data_network_message_without_size = 2131823383;
  
  public static final int tips_data_network_not_alert = 2131823384;
  
  public static final int tips_data_network_ok = 2131823385;
  
  public static final int tips_data_network_title = 2131823386;
  
  public static final int tips_edit_adx_cpm = 2131823394;
  
  public static final int tips_edit_bd_callback = 2131823395;
  
  public static final int tips_edit_csj_callback = 2131823396;
  
  public static final int tips_edit_from = 2131823397;
  
  public static final int tips_edit_gdt_callback = 2131823398;
  
  public static final int tips_edit_group = 2131823399;
  
  public static final int tips_edit_strategy = 2131823400;
  
  public static final int tips_edit_taichi = 2131823401;
  
  public static final int tips_empty_filename = 2131823402;
  
  public static final int tips_network_status_auth = 2131823414;
  
  public static final int tips_network_status_checking_new = 2131823416;
  
  public static final int tips_network_status_g = 2131823417;
  
  public static final int tips_network_status_mobile_data_guide = 2131823418;
  
  public static final int tips_network_status_nonetwork = 2131823419;
  
  public static final int tips_network_status_offline = 2131823420;
  
  public static final int tips_network_status_wifi = 2131823422;
  
  public static final int tips_wifi_perm_wlan_disable = 2131823432;
  
  public static final int too_many_files_tips = 2131823436;
  
  /**
   * Entry 2961, 69 past too_many_files_tips at 2892. The 49 fields from here through the
   * wifi_required_title field run 2961 to 3009 without a break.
   */
  public static final int tt_appdownloader_button_cancel_download = 2131823505;
  
  public static final int tt_appdownloader_button_queue_for_wifi = 2131823506;
  
  public static final int tt_appdownloader_button_start_now = 2131823507;
  
  public static final int tt_appdownloader_download_percent = 2131823508;
  
  public static final int tt_appdownloader_download_remaining = 2131823509;
  
  public static final int tt_appdownloader_download_unknown_title = 2131823510;
  
  public static final int tt_appdownloader_duration_hours = 2131823511;
  
  public static final int tt_appdownloader_duration_minutes = 2131823512;
  
  public static final int tt_appdownloader_duration_seconds = 2131823513;
  
  public static final int tt_appdownloader_jump_unknown_source = 2131823514;
  
  public static final int tt_appdownloader_label_cancel = 2131823515;
  
  public static final int tt_appdownloader_label_cancel_directly = 2131823516;
  
  public static final int tt_appdownloader_label_ok = 2131823517;
  
  public static final int tt_appdownloader_label_reserve_wifi = 2131823518;
  
  public static final int tt_appdownloader_notification_download = 2131823519;
  
  public static final int tt_appdownloader_notification_download_complete_open = 2131823520;
  
  public static final int tt_appdownloader_notification_download_complete_with_install = 2131823521;
  
  public static final int tt_appdownloader_notification_download_complete_without_install = 2131823522;
  
  public static final int tt_appdownloader_notification_download_continue = 2131823523;
  
  public static final int tt_appdownloader_notification_download_delete = 2131823524;
  
  public static final int tt_appdownloader_notification_download_failed = 2131823525;
  
  public static final int tt_appdownloader_notification_download_install = 2131823526;
  
  public static final int tt_appdownloader_notification_download_open = 2131823527;
  
  public static final int tt_appdownloader_notification_download_pause = 2131823528;
  
  public static final int tt_appdownloader_notification_download_restart = 2131823529;
  
  public static final int tt_appdownloader_notification_download_resume = 2131823530;
  
  public static final int tt_appdownloader_notification_download_space_failed = 2131823531;
  
  public static final int tt_appdownloader_notification_download_waiting_net = 2131823532;
  
  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131823533;
  
  public static final int tt_appdownloader_notification_downloading = 2131823534;
  
  public static final int tt_appdownloader_notification_install_finished_open = 2131823535;
  
  public static final int tt_appdownloader_notification_insufficient_space_error = 2131823536;
  
  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131823537;
  
  public static final int tt_appdownloader_notification_no_internet_error = 2131823538;
  
  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131823539;
  
  public static final int tt_appdownloader_notification_paused_in_background = 2131823540;
  
  public static final int tt_appdownloader_notification_pausing = 2131823541;
  
  public static final int tt_appdownloader_notification_prepare = 2131823542;
  
  public static final int tt_appdownloader_notification_request_btn_no = 2131823543;
  
  public static final int tt_appdownloader_notification_request_btn_yes = 2131823544;
  
  public static final int tt_appdownloader_notification_request_message = 2131823545;
  
  public static final int tt_appdownloader_notification_request_title = 2131823546;
  
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131823547;
  
  public static final int tt_appdownloader_resume_in_wifi = 2131823548;
  
  public static final int tt_appdownloader_tip = 2131823549;
  
  public static final int tt_appdownloader_wifi_recommended_body = 2131823550;
  
  public static final int tt_appdownloader_wifi_recommended_title = 2131823551;
  
  public static final int tt_appdownloader_wifi_required_body = 2131823552;
  
  public static final int tt_appdownloader_wifi_required_title = 2131823553;
  
  /**
   * tv_upgrading is entry 3010, one past the previous run's end, and it continues straight into
   * the type_ fields at 3011.
   */
  public static final int tv_upgrading = 2131823554;
  
  public static final int type_apk = 2131823555;
  
  public static final int type_html = 2131823556;
  
  public static final int type_image = 2131823557;
  
  public static final int type_music = 2131823558;
  
  public static final int type_other = 2131823559;
  
  public static final int type_phone = 2131823560;
  
  public static final int type_recent = 2131823561;
  
  public static final int type_text = 2131823562;
  
  public static final int type_unknown = 2131823563;
  
  public static final int type_video = 2131823564;
  
  public static final int type_zip = 2131823565;
  
  public static final int ua_android = 2131823566;
  
  public static final int ua_ipad = 2131823567;
  
  public static final int ua_iphone = 2131823568;
  
  public static final int ua_pc = 2131823569;
  
  public static final int ua_use_guide = 2131823570;
  
  public static final int uaswitch = 2131823571;
  
  public static final int upgrade_dialog_title = 2131823574;
  
  public static final int upgrade_forced_for_default = 2131823575;
  
  public static final int upgrade_forced_for_now = 2131823576;
  
  public static final int upgrade_forced_for_wifi = 2131823577;
  
  public static final int upgrade_phone_card_not_exist = 2131823578;
  
  public static final int user_info_collect_explain = 2131823579;
  
  public static final int video_tab_ad_detail_replay = 2131823586;
  
  public static final int video_tab_download_play_text = 2131823587;
  
  public static final int video_tab_downloaded_fail_tip = 2131823588;
  
  public static final int video_tab_install_now = 2131823589;
  
  /**
   * vip_adfree_toast is entry 3046. The 213 vip_ fields from here hold 3046 to 3259 with exactly
   * one skip. Since 3259 − 3046 + 1 = 214, one number in the span is not held by any vip_ field.
   */
  public static final int vip_adfree_toast = 2131823590;
  
  public static final int vip_agreement = 2131823591;
  
  public static final int vip_agreementquote = 2131823592;
  
  public static final int vip_autoconnect_dialog_trial_vip = 2131823593;
  
  public static final int vip_autoconnect_dialog_trial_vip_activate = 2131823594;
  
  public static final int vip_autoconnect_dialog_trial_vip_tips = 2131823595;
  
  public static final int vip_autoconnect_dialog_vip_speed = 2131823596;
  
  public static final int vip_buy_get_red_envelopes = 2131823597;
  
  public static final int vip_buy_my_page_vip_tips = 2131823598;
  
  public static final int vip_buy_newuser_discount_buttontips = 2131823599;
  
  public static final int vip_buy_newuser_discount_maintitle = 2131823600;
  
  public static final int vip_buy_newuser_discount_middletitle = 2131823601;
  
  public static final int vip_buy_newuser_discount_subtitle = 2131823602;
  
  public static final int vip_buy_newuser_discount_tipsone = 2131823603;
  
  public static final int vip_buy_newuser_discount_tipsthree = 2131823604;
  
  public static final int vip_buy_newuser_discount_tipstwo = 2131823605;
  
  public static final int vip_buy_red_envelopes_discounts = 2131823606;
  
  public static final int vip_buy_retainpopup_bottomtips = 2131823607;
  
  public static final int vip_buy_retainpopup_leftbutton = 2131823608;
  
  public static final int vip_buy_retainpopup_middletips = 2131823609;
  
  public static final int vip_buy_retainpopup_rightbutton = 2131823610;
  
  public static final int vip_buy_retainpopup_toptips = 2131823611;
  
  public static final int vip_buy_savingcalculator_entrancetips = 2131823612;
  
  public static final int vip_buy_savingcalculator_pay_button = 2131823613;
  
  public static final int vip_buy_savingcalculator_remove_button = 2131823614;
  
  public static final int vip_buy_savingcalculator_retainpopup_leftbutton2 = 2131823615;
  
  public static final int vip_buy_savingcalculator_retainpopup_rightbutton2 = 2131823616;
  
  public static final int vip_buy_savingcalculator_topmoney = 2131823617;
  
  public static final int vip_buy_savingcalculator_toptips = 2131823618;
  
  public static final int vip_buy_savingcalculator_toptitle = 2131823619;
  
  public static final int vip_buy_vip = 2131823620;
  
  public static final int vip_buy_vip_rights = 2131823621;
  
  public static final int vip_cancel = 2131823622;
  
  public static final int vip_cancel_renew = 2131823623;
  
  public static final int vip_cancel_renew_message = 2131823624;
  
  public static final int vip_config_rights_desc = 2131823625;
  
  public static final int vip_config_rights_desc2 = 2131823626;
  
  public static final int vip_config_rights_dot = 2131823627;
  
  public static final int vip_config_rights_title = 2131823628;
  
  public static final int vip_config_vip_desc = 2131823629;
  
  public static final int vip_config_vip_title = 2131823630;
  
  public static final int vip_connect_limit_dialog_content = 2131823631;
  
  public static final int vip_connect_limit_dialog_content_2 = 2131823632;
  
  public static final int vip_connect_limit_open_g_toast = 2131823633;
  
  public static final int vip_connect_limit_remaining_number_out = 2131823634;
  
  public static final int vip_connect_limit_reward_connect_times = 2131823635;
  
  public static final int vip_connect_limit_reward_network_error = 2131823636;
  
  public static final int vip_connect_limit_watch_reward_ad_message = 2131823637;
  
  public static final int vip_connect_limit_wifi_header_tips_prev = 2131823638;
  
  public static final int vip_connect_limit_wifi_header_tips_suffix = 2131823639;
  
  public static final int vip_connect_limit_wifi_header_tips_suffix_2 = 2131823640;
  
  public static final int vip_connectfirst = 2131823641;
  
  public static final int vip_contract_manager_renew = 2131823642;
  
  public static final int vip_contract_manager_renew_des = 2131823643;
  
  public static final int vip_contract_pay_not_support = 2131823644;
  
  public static final int vip_contract_result_back = 2131823645;
  
  public static final int vip_contract_result_contract_failed = 2131823646;
  
  public static final int vip_contract_result_contract_success = 2131823647;
  
  public static final int vip_contract_result_failed = 2131823648;
  
  public static final int vip_contract_result_network_error = 2131823649;
  
  public static final int vip_contract_result_network_error_tips = 2131823650;
  
  public static final int vip_contract_result_network_timeout = 2131823651;
  
  public static final int vip_contract_result_network_timeout_tips = 2131823652;
  
  public static final int vip_contract_result_pay_failed = 2131823653;
  
  public static final int vip_contract_result_pay_success = 2131823654;
  
  public static final int vip_contract_result_reload = 2131823655;
  
  public static final int vip_contract_result_success = 2131823656;
  
  public static final int vip_contract_waiting_text = 2131823657;
  
  public static final int vip_coupon_coupon_toast = 2131823658;
  
  public static final int vip_coupon_in_coupon_empty = 2131823659;
  
  public static final int vip_coupon_in_unselect_coupon = 2131823660;
  
  public static final int vip_coupon_in_use = 2131823661;
  
  public static final int vip_coupon_in_use_coupon = 2131823662;
  
  public static final int vip_coupon_time_deadLine = 2131823663;
  
  public static final int vip_coupon_time_interval = 2131823664;
  
  public static final int vip_coupon_time_interval_time = 2131823665;
  
  public static final int vip_coupon_to_use = 2131823666;
  
  public static final int vip_date = 2131823667;
  
  public static final int vip_date_2 = 2131823668;
  
  public static final int vip_date_3 = 2131823669;
  
  public static final int vip_date_4 = 2131823670;
  
  public static final int vip_date_5 = 2131823671;
  
  public static final int vip_deadtime = 2131823672;
  
  public static final int vip_discount = 2131823673;
  
  public static final int vip_discountmoney = 2131823674;
  
  public static final int vip_discout_firstmonth_freshman = 2131823675;
  
  public static final int vip_discout_firstyear_freshman = 2131823676;
  
  public static final int vip_exit = 2131823677;
  
  public static final int vip_expecttitle = 2131823678;
  
  public static final int vip_expire_days = 2131823679;
  
  public static final int vip_expire_days_svip = 2131823680;
  
  public static final int vip_expire_days_vip = 2131823681;
  
  public static final int vip_expiretip = 2131823682;
  
  public static final int vip_expiretip_svip = 2131823683;
  
  public static final int vip_expiretip_vip = 2131823684;
  
  public static final int vip_freewifi = 2131823685;
  
  public static final int vip_limited_time_activities = 2131823686;
  
  public static final int vip_loading = 2131823687;
  
  public static final int vip_login = 2131823688;
  
  public static final int vip_login_1 = 2131823689;
  
  public static final int vip_login_2 = 2131823690;
  
  public static final int vip_logintip = 2131823691;
  
  public static final int vip_logintip_2 = 2131823692;
  
  public static final int vip_logintip_3 = 2131823693;
  
  public static final int vip_member = 2131823694;
  
  public static final int vip_member_profile = 2131823695;
  
  public static final int vip_member_profile_2 = 2131823696;
  
  public static final int vip_member_service = 2131823697;
  
  public static final int vip_member_service_2 = 2131823698;
  
  public static final int vip_moneylabel = 2131823699;
  
  public static final int vip_networkacc = 2131823700;
  
  public static final int vip_nikename_hint = 2131823701;
  
  public static final int vip_noad = 2131823702;
  
  public static final int vip_number = 2131823703;
  
  public static final int vip_obtainingvipinfo = 2131823704;
  
  public static final int vip_obtainingvipinfo_failed = 2131823705;
  
  public static final int vip_open_vip_membership = 2131823706;
  
  public static final int vip_originPrice = 2131823707;
  
  public static final int vip_originPrice_2 = 2131823708;
  
  public static final int vip_pay_ali = 2131823709;
  
  public static final int vip_pay_contract = 2131823710;
  
  public static final int vip_pay_melrara = 2131823711;
  
  public static final int vip_pay_now = 2131823712;
  
  public static final int vip_pay_way = 2131823713;
  
  public static final int vip_pay_wechat = 2131823714;
  
  public static final int vip_paytip = 2131823715;
  
  public static final int vip_paytip_b = 2131823716;
  
  public static final int vip_per_ad_btn1 = 2131823717;
  
  public static final int vip_per_ad_btn2 = 2131823718;
  
  public static final int vip_pop_ad_btn = 2131823719;
  
  public static final int vip_qa = 2131823720;
  
  public static final int vip_register = 2131823721;
  
  public static final int vip_remain_time = 2131823722;
  
  public static final int vip_remain_time_new = 2131823723;
  
  public static final int vip_renew_now = 2131823724;
  
  public static final int vip_right_desc = 2131823725;
  
  public static final int vip_right_detail_title = 2131823726;
  
  public static final int vip_right_package = 2131823727;
  
  public static final int vip_right_package_2 = 2131823728;
  
  public static final int vip_right_package_svip = 2131823729;
  
  public static final int vip_right_title = 2131823730;
  
  public static final int vip_set = 2131823731;
  
  public static final int vip_set_share_tip1 = 2131823732;
  
  public static final int vip_set_share_tip2 = 2131823733;
  
  public static final int vip_set_share_vip = 2131823734;
  
  public static final int vip_set_svip = 2131823735;
  
  public static final int vip_set_vip = 2131823736;
  
  public static final int vip_setrenew_tip = 2131823737;
  
  public static final int vip_share_ap_guide_step1 = 2131823738;
  
  public static final int vip_share_ap_guide_step1_info = 2131823739;
  
  public static final int vip_share_ap_guide_step2 = 2131823740;
  
  public static final int vip_share_ap_guide_step2_info = 2131823741;
  
  public static final int vip_share_ap_guide_step3 = 2131823742;
  
  public static final int vip_share_ap_guide_step3_info = 2131823743;
  
  public static final int vip_share_ap_guide_step4 = 2131823744;
  
  public static final int vip_share_ap_guide_step4_info = 2131823745;
  
  public static final int vip_share_ap_guide_title = 2131823746;
  
  public static final int vip_share_ap_right_now = 2131823747;
  
  public static final int vip_sharer_feedback_days = 2131823748;
  
  public static final int vip_sharer_request_vip_card_accept_btn = 2131823749;
  
  public static final int vip_sharer_request_vip_card_accept_msg = 2131823750;
  
  public static final int vip_sharer_request_vip_card_give_msg = 2131823751;
  
  public static final int vip_sharer_request_vip_card_msg = 2131823752;
  
  public static final int vip_sharer_request_vip_card_refuse_btn = 2131823753;
  
  public static final int vip_sharer_request_vip_card_refuse_msg = 2131823754;
  
  public static final int vip_succ_congrats = 2131823755;
  
  public static final int vip_succ_congrats_2 = 2131823756;
  
  /**
   * vip_succ_tip is entry 3214, two past vip_succ_congrats_2 at 3212. This is the single skip
   * inside the vip_ block; every other step there is one.
   */
  public static final int vip_succ_tip = 2131823758;
  
  public static final int vip_succ_tip_2 = 2131823759;
  
  public static final int vip_sure = 2131823760;
  
  public static final int vip_sure_request = 2131823761;
  
  public static final int vip_sure_share = 2131823762;
  
  public static final int vip_surepay = 2131823763;
  
  public static final int vip_surepay_2 = 2131823764;
  
  public static final int vip_surepay_b = 2131823765;
  
  public static final int vip_temp_auth_expire = 2131823766;
  
  public static final int vip_terminate_failed = 2131823767;
  
  public static final int vip_terminate_succ = 2131823768;
  
  public static final int vip_terminate_tip = 2131823769;
  
  public static final int vip_terminating = 2131823770;
  
  public static final int vip_tip_open_vip_hotspot_name = 2131823771;
  
  public static final int vip_tip_open_vip_membership_more_hotspot = 2131823772;
  
  public static final int vip_tip_open_vip_membership_rights = 2131823773;
  
  public static final int vip_tips = 2131823774;
  
  public static final int vip_tips_dialog_btn_iknow = 2131823775;
  
  public static final int vip_tips_dialog_msg_1 = 2131823776;
  
  public static final int vip_tips_dialog_msg_2 = 2131823777;
  
  public static final int vip_tips_dialog_msg_3 = 2131823778;
  
  public static final int vip_tips_dialog_title_1 = 2131823779;
  
  public static final int vip_tips_dialog_title_2 = 2131823780;
  
  public static final int vip_tips_dialog_title_3 = 2131823781;
  
  public static final int vip_total = 2131823782;
  
  public static final int vip_trial_vip_free_get = 2131823783;
  
  public static final int vip_trial_vip_get_right_now = 2131823784;
  
  public static final int vip_trial_vip_get_right_now_2 = 2131823785;
  
  public static final int vip_trial_vip_grant_bottom_tips_subtitle = 2131823786;
  
  public static final int vip_trial_vip_grant_bottom_tips_title = 2131823787;
  
  public static final int vip_trial_vip_grant_top_tips = 2131823788;
  
  public static final int vip_trial_vip_need_login = 2131823789;
  
  public static final int vip_trial_vip_reward_error = 2131823790;
  
  public static final int vip_trial_vip_reward_message = 2131823791;
  
  public static final int vip_trial_vip_reward_success = 2131823792;
  
  public static final int vip_trial_vip_reward_times_over = 2131823793;
  
  public static final int vip_trial_vip_rewarding = 2131823794;
  
  public static final int vip_trial_vip_watch_reward_video = 2131823795;
  
  public static final int vip_trial_vip_wont_buy = 2131823796;
  
  public static final int vip_use_now = 2131823797;
  
  public static final int vip_vip_goto_login = 2131823798;
  
  public static final int vip_vip_login_title = 2131823799;
  
  public static final int vip_wx_pay_guide_sign_give_svip_time = 2131823800;
  
  public static final int vip_wx_pay_guide_sign_give_time = 2131823801;
  
  public static final int vip_wx_pay_guide_sign_open_switch = 2131823802;
  
  public static final int vip_wx_pay_guide_sign_present_svip_time = 2131823803;
  
  public static final int vivo_notification_post_guide_key = 2131823804;
  
  public static final int waiting = 2131823805;
  
  public static final int weather_landing_alert_text = 2131823806;
  
  public static final int weather_landing_ok = 2131823807;
  
  public static final int weather_landing_title = 2131823808;
  
  public static final int weather_landing_to_feed = 2131823809;
  
  public static final int weather_pop_win_btn = 2131823810;
  
  public static final int weather_pop_win_title = 2131823811;
  
  public static final int weather_template = 2131823812;
  
  public static final int web_choose_upload = 2131823813;
  
  public static final int web_errorpage_not_connect = 2131823818;
  
  public static final int web_errorpage_not_connect_try = 2131823819;
  
  public static final int web_menu_copy_link = 2131823824;
  
  public static final int web_menu_open_image = 2131823825;
  
  public static final int web_menu_open_in_background = 2131823826;
  
  public static final int web_menu_open_new_window = 2131823827;
  
  public static final int web_menu_save_image = 2131823828;
  
  public static final int web_menu_save_image_fail = 2131823829;
  
  public static final int web_menu_save_image_success = 2131823830;
  
  public static final int web_menu_save_web = 2131823831;
  
  public static final int web_menu_save_web_fail = 2131823832;
  
  public static final int web_menu_save_web_success = 2131823833;
  
  public static final int web_menu_share_image = 2131823834;
  
  public static final int web_permission_action_allow = 2131823835;
  
  public static final int web_permission_action_dont_allow = 2131823836;
  
  public static final int web_permission_gps_location_message = 2131823837;
  
  public static final int web_permission_gps_location_title = 2131823838;
  
  /**
   * Entry 3298. This field is declared after web_permission_gps_location_title (3294) and before
   * wifi_connected (3310), although its name sorts much earlier. Declarations follow ascending
   * value, not the alphabet.
   */
  public static final int belsara_authz_copyright = 2131823842;
  
  public static final int belsara_authz_notification = 2131823845;
  
  /**
   * wifi_connected is entry 3310 (0xCEE). wifi_connecting follows at 3311, then the wifi_ numbers
   * jump to 3320.
   */
  public static final int wifi_connected = 2131823854;
  
  public static final int wifi_connecting = 2131823855;
  
  public static final int wifi_disabled = 2131823864;
  
  public static final int wifi_enabled_scaning = 2131823868;
  
  public static final int wifi_enabling = 2131823869;
  
  public static final int wifi_found = 2131823873;
  
  public static final int wifi_key_provide_protection = 2131823875;
  
  public static final int wifi_not_found = 2131823876;
  
  public static final int wifi_online = 2131823878;
  
  public static final int wifi_recommendad = 2131823883;
  
  public static final int wifi_sdk_ad_dislike_toast = 2131823885;
  
  public static final int wifi_sdk_ad_dislike_toast2 = 2131823886;
  
  public static final int wifi_sdk_choose_your_want = 2131823887;
  
  public static final int wifi_sdk_dislike = 2131823888;
  
  public static final int wifi_sdk_interstitial_close_text = 2131823889;
  
  public static final int wifi_sdk_why_show = 2131823890;
  
  /**
   * wifitools_app_manager is entry 3890, a jump of 544 past wifi_sdk_why_show at 3346. This is the
   * widest step between neighbouring declarations in the class.
   */
  public static final int wifitools_app_manager = 2131824434;
  
  public static final int wifitools_app_manager_perm_app_desc = 2131824435;
  
  public static final int wifitools_app_manager_perm_app_title = 2131824436;
  
  public static final int wifitools_clean = 2131824437;
  
  public static final int wifitools_clean_ad = 2131824438;
  
  public static final int wifitools_clean_apk = 2131824439;
  
  public static final int wifitools_clean_appname = 2131824440;
  
  public static final int wifitools_clean_back_scan_agree = 2131824441;
  
  public static final int wifitools_clean_back_scan_refuse = 2131824442;
  
  public static final int wifitools_clean_back_scan_title = 2131824443;
  
  public static final int wifitools_clean_btn_clean1 = 2131824444;
  
  public static final int wifitools_clean_btn_cleaning = 2131824445;
  
  public static final int wifitools_clean_btn_cleaning2 = 2131824446;
  
  public static final int wifitools_clean_btn_jump = 2131824447;
  
  public static final int wifitools_clean_btn_jump1 = 2131824448;
  
  public static final int wifitools_clean_cache = 2131824449;
  
  public static final int wifitools_clean_can_clean = 2131824450;
  
  public static final int wifitools_clean_can_path = 2131824451;
  
  public static final int wifitools_clean_cancel = 2131824452;
  
  public static final int wifitools_clean_confirm = 2131824453;
  
  public static final int wifitools_clean_defragmentation_brand_default = 2131824454;
  
  public static final int wifitools_clean_defragmentation_btn_back = 2131824455;
  
  public static final int wifitools_clean_defragmentation_btn_scan_counts = 2131824456;
  
  public static final int wifitools_clean_defragmentation_btn_scaning = 2131824457;
  
  public static final int wifitools_clean_defragmentation_btn_scaning_counts = 2131824458;
  
  public static final int wifitools_clean_defragmentation_cleaning = 2131824459;
  
  public static final int wifitools_clean_defragmentation_complete_title = 2131824460;
  
  public static final int wifitools_clean_defragmentation_continue_subtitle = 2131824461;
  
  public static final int wifitools_clean_defragmentation_cooling_off_title = 2131824462;
  
  public static final int wifitools_clean_defragmentation_default_title = 2131824463;
  
  public static final int wifitools_clean_defragmentation_init_subtitle = 2131824464;
  
  public static final int wifitools_clean_defragmentation_item_subtitl1 = 2131824465;
  
  public static final int wifitools_clean_defragmentation_item_subtitl2 = 2131824466;
  
  public static final int wifitools_clean_defragmentation_item_subtitl3 = 2131824467;
  
  public static final int wifitools_clean_defragmentation_item_subtitl4 = 2131824468;
  
  public static final int wifitools_clean_defragmentation_item_subtitl5 = 2131824469;
  
  public static final int wifitools_clean_defragmentation_item_subtitl6 = 2131824470;
  
  public static final int wifitools_clean_defragmentation_item_subtitl7 = 2131824471;
  
  public static final int wifitools_clean_defragmentation_item_subtitl8 = 2131824472;
  
  public static final int wifitools_clean_defragmentation_item_subtitl9 = 2131824473;
  
  public static final int wifitools_clean_defragmentation_item_titl1 = 2131824474;
  
  public static final int wifitools_clean_defragmentation_item_titl2 = 2131824475;
  
  public static final int wifitools_clean_defragmentation_item_titl3 = 2131824476;
  
  public static final int wifitools_clean_defragmentation_item_titl4 = 2131824477;
  
  public static final int wifitools_clean_defragmentation_item_titl5 = 2131824478;
  
  public static final int wifitools_clean_defragmentation_item_titl6 = 2131824479;
  
  public static final int wifitools_clean_defragmentation_item_titl7 = 2131824480;
  
  public static final int wifitools_clean_defragmentation_item_titl8 = 2131824481;
  
  public static final int wifitools_clean_defragmentation_item_titl9 = 2131824482;
  
  public static final int wifitools_clean_defragmentation_limit_subtitle = 2131824483;
  
  public static final int wifitools_clean_defragmentation_menu_subtitle = 2131824484;
  
  public static final int wifitools_clean_defragmentation_menu_title = 2131824485;
  
  public static final int wifitools_clean_defragmentation_place_holder = 2131824486;
  
  public static final int wifitools_clean_defragmentation_scan_piece = 2131824487;
  
  public static final int wifitools_clean_defragmentation_scan_select_subtitle = 2131824488;
  
  public static final int wifitools_clean_defragmentation_scan_select_title = 2131824489;
  
  public static final int wifitools_clean_defragmentation_scan_subtitle = 2131824490;
  
  public static final int wifitools_clean_defragmentation_scan_unit = 2131824491;
  
  public static final int wifitools_clean_defragmentation_title = 2131824492;
  
  public static final int wifitools_clean_diversion_ad = 2131824493;
  
  public static final int wifitools_clean_diversion_btn_down = 2131824494;
  
  public static final int wifitools_clean_diversion_btn_down1 = 2131824495;
  
  public static final int wifitools_clean_diversion_con = 2131824496;
  
  public static final int wifitools_clean_diversion_con_tip3 = 2131824497;
  
  public static final int wifitools_clean_diversion_desc = 2131824498;
  
  public static final int wifitools_clean_diversion_desc1 = 2131824499;
  
  public static final int wifitools_clean_diversion_desc2 = 2131824500;
  
  public static final int wifitools_clean_diversion_line1 = 2131824501;
  
  public static final int wifitools_clean_diversion_line2 = 2131824502;
  
  public static final int wifitools_clean_diversion_percent = 2131824503;
  
  public static final int wifitools_clean_diversion_title = 2131824504;
  
  public static final int wifitools_clean_download = 2131824505;
  
  public static final int wifitools_clean_download1 = 2131824506;
  
  public static final int wifitools_clean_download_complete = 2131824507;
  
  public static final int wifitools_clean_download_error = 2131824508;
  
  public static final int wifitools_clean_download_pause = 2131824509;
  
  public static final int wifitools_clean_download_retry = 2131824510;
  
  public static final int wifitools_clean_download_start = 2131824511;
  
  public static final int wifitools_clean_main_guide_button = 2131824512;
  
  public static final int wifitools_clean_not_clean = 2131824513;
  
  /**
   * Entry 3970. Whatever the name suggests, the value carries type byte 0x11 like every field
   * here, so a lookup treats it as a string entry.
   */
  public static final int wifitools_clean_notification_array = 2131824514;
  
  public static final int wifitools_clean_notification_content = 2131824515;
  
  public static final int wifitools_clean_notification_content1 = 2131824516;
  
  public static final int wifitools_clean_notification_title = 2131824517;
  
  public static final int wifitools_clean_notification_title1 = 2131824518;
  
  public static final int wifitools_clean_now = 2131824519;
  
  public static final int wifitools_clean_out_cleanpop_content = 2131824520;
  
  public static final int wifitools_clean_out_cleanpop_content1 = 2131824521;
  
  public static final int wifitools_clean_out_install_content01 = 2131824522;
  
  public static final int wifitools_clean_out_install_content02 = 2131824523;
  
  public static final int wifitools_clean_path_prefix = 2131824524;
  
  public static final int wifitools_clean_permission_tip = 2131824525;
  
  public static final int wifitools_clean_prepare = 2131824526;
  
  public static final int wifitools_clean_process = 2131824527;
  
  public static final int wifitools_clean_recommend = 2131824528;
  
  public static final int wifitools_clean_result_cool_btn = 2131824529;
  
  public static final int wifitools_clean_result_cool_tip = 2131824530;
  
  public static final int wifitools_clean_result_cool_title = 2131824531;
  
  public static final int wifitools_clean_result_safe_btn = 2131824532;
  
  public static final int wifitools_clean_result_safe_tip = 2131824533;
  
  public static final int wifitools_clean_result_safe_title = 2131824534;
  
  public static final int wifitools_clean_result_tip = 2131824535;
  
  public static final int wifitools_clean_result_title = 2131824536;
  
  public static final int wifitools_clean_skip_result = 2131824537;
  
  public static final int wifitools_clean_soft = 2131824538;
  
  public static final int wifitools_clean_special_app_back = 2131824539;
  
  public static final int wifitools_clean_special_app_clean_one_key = 2131824540;
  
  public static final int wifitools_clean_special_app_cleaning = 2131824541;
  
  public static final int wifitools_clean_special_app_default_size = 2131824542;
  
  public static final int wifitools_clean_special_app_main_replace = 2131824543;
  
  public static final int wifitools_clean_special_app_main_replace_clean = 2131824544;
  
  public static final int wifitools_clean_special_app_no_found = 2131824545;
  
  public static final int wifitools_clean_special_app_offical = 2131824546;
  
  public static final int wifitools_clean_special_app_place_holder = 2131824547;
  
  public static final int wifitools_clean_special_app_result_peace_of_mind = 2131824548;
  
  public static final int wifitools_clean_special_app_result_peace_of_mind2 = 2131824549;
  
  public static final int wifitools_clean_special_app_scan_peace_of_mind = 2131824550;
  
  public static final int wifitools_clean_special_app_scan_peace_of_mind2 = 2131824551;
  
  public static final int wifitools_clean_special_app_scaning = 2131824552;
  
  public static final int wifitools_clean_special_app_scaning2 = 2131824553;
  
  public static final int wifitools_clean_special_app_scaning_result = 2131824554;
  
  public static final int wifitools_clean_special_app_wechat_title = 2131824555;
  
  public static final int wifitools_clean_tip = 2131824556;
  
  public static final int wifitools_clean_title = 2131824557;
  
  public static final int wifitools_clean_unclean_tip = 2131824558;
  
  public static final int wifitools_clean_unclean_tip1 = 2131824559;
  
  public static final int wifitools_clean_uninstall = 2131824560;
  
  public static final int wifitools_clean_v3_btn_clean = 2131824561;
  
  public static final int wifitools_clean_v3_btn_optimize = 2131824562;
  
  public static final int wifitools_clean_v3_clean_tip1 = 2131824563;
  
  public static final int wifitools_clean_v3_download = 2131824564;
  
  public static final int wifitools_clean_v3_noclean_tip = 2131824565;
  
  public static final int wifitools_clean_v3_noclean_tip2 = 2131824566;
  
  /**
   * Entry 4043, 21 past wifitools_clean_v3_noclean_tip2 at 4022.
   */
  public static final int wkac_accessibility_service_name = 2131824587;
  
  /**
   * wm_cancel is entry 4209 and wm_ok below is 4349, 140 apart. The seven wm_permission_ fields
   * then run 4352 to 4361.
   */
  public static final int wm_cancel = 2131824753;
  
  public static final int wm_ok = 2131824893;
  
  public static final int wm_permission_desc_calendar = 2131824896;
  
  public static final int wm_permission_desc_camera = 2131824897;
  
  public static final int wm_permission_desc_location = 2131824898;
  
  public static final int wm_permission_desc_storage = 2131824899;
  
  public static final int wm_permission_desc_title = 2131824900;
  
  public static final int wm_permission_guide_all = 2131824901;
  
  public static final int wm_permission_guide_calendar = 2131824902;
  
  public static final int wm_permission_guide_camera = 2131824903;
  
  public static final int wm_permission_guide_location = 2131824904;
  
  public static final int wm_permission_guide_storage = 2131824905;
  
  /**
   * Entry 4470, a jump of 109 past the last wm_permission_ field at 4361.
   */
  public static final int xiaomi_notification_post_guide_key = 2131825014;
  
  /**
   * xtinstall_cancel is entry 4471, and the five xtinstall_ fields run unbroken to 4475.
   */
  public static final int xtinstall_cancel = 2131825015;
  
  public static final int xtinstall_confirm = 2131825016;
  
  public static final int xtinstall_confirm_force = 2131825017;
  
  public static final int xtinstall_content = 2131825018;
  
  /**
   * Entry 4475 (0x117B), id 0x7F11117B = 2131825019, the largest value in the class. It stays
   * below Integer.MAX_VALUE (2147483647) because the top byte 0x7F keeps the sign bit clear, so
   * every id here is positive.
   */
  public static final int xtinstall_title = 2131825019;
  
  /**
   * A private no-argument constructor stops any other class from creating an instance. With the
   * class being final, that leaves static field access as the only use, and no object state ever
   * exists to keep in step.
   */
  private R$string() {}
}
