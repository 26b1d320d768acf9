/*
 * Maps 1,337 color names to int IDs, one public static final int per name. The values run without
 * gaps from 0x7f060000 to 0x7f060538, rising by exactly one per field, and the names follow ASCII
 * order. Callers pass these numbers to any lookup that takes an int resource ID. The class holds
 * no state and runs no logic. Because each field is a compile-time constant, javac copies its
 * literal into every class that reads it, so a changed value reaches a caller only after that
 * caller is recompiled.
 */
package com.zenvirel.alone.app;

/**
 * Field names are case-sensitive Java identifiers. Pairs that differ only in letter case, such as
 * white_4D and white_4d or wifipay_color_0285F0 and wifipay_color_0285f0, are separate constants
 * with separate values. Code that picks a constant by name must match the case exactly, or it gets
 * the neighbouring ID.
 */
public final class R$color {
  /**
   * First and lowest entry, with low 16 bits 0x0000. Each later field is one higher, so
   * subtracting 0x7f060000 from any value gives its zero-based position. For example,
   * abc_tint_switch_track holds 0x7f060017, which is 23, so it is the 24th field, the last of the
   * 24 abc_ entries (0x7f060000 to 0x7f060017).
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000 ;

  /**
   * A name ending in _dark sorts before its _light twin because 'd' precedes 'l'. Each such pair
   * therefore gets adjacent IDs with dark first, as here: 0x7f060000 for dark and 0x7f060001 for
   * light.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060001 ;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060002 ;

  public static final int abc_btn_colored_text_material = 0x7f060003 ;

  public static final int abc_color_highlight_material = 0x7f060004 ;

  public static final int abc_hint_foreground_material_dark = 0x7f060005 ;

  public static final int abc_hint_foreground_material_light = 0x7f060006 ;

  public static final int abc_input_method_navigation_guard = 0x7f060007 ;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060008 ;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060009 ;

  public static final int abc_primary_text_material_dark = 0x7f06000a ;

  public static final int abc_primary_text_material_light = 0x7f06000b ;

  /**
   * abc_search_url_text (0x7f06000c) comes before abc_search_url_text_normal (0x7f06000d) because
   * a name that is a prefix of another always sorts first. Its _normal, _pressed and _selected
   * variants then follow in alphabetical order of the suffix.
   */
  public static final int abc_search_url_text = 0x7f06000c ;

  public static final int abc_search_url_text_normal = 0x7f06000d ;

  public static final int abc_search_url_text_pressed = 0x7f06000e ;

  public static final int abc_search_url_text_selected = 0x7f06000f ;

  public static final int abc_secondary_text_material_dark = 0x7f060010 ;

  public static final int abc_secondary_text_material_light = 0x7f060011 ;

  public static final int abc_tint_btn_checkable = 0x7f060012 ;

  public static final int abc_tint_default = 0x7f060013 ;

  public static final int abc_tint_edittext = 0x7f060014 ;

  public static final int abc_tint_seek_thumb = 0x7f060015 ;

  public static final int abc_tint_spinner = 0x7f060016 ;

  public static final int abc_tint_switch_track = 0x7f060017 ;

  /**
   * about_software_text_color (0x7f060018) sits between the abc_ and acc_ blocks. "abo" sorts
   * after "abc" ('o' after 'c') and before "acc" ('b' before 'c' in the second letter).
   */
  public static final int about_software_text_color = 0x7f060018 ;

  /**
   * The acc_ block spans 0x7f060019 to 0x7f06002d, which is 21 entries. Its first entry sits 0x19
   * (25) places into the table, after the 24 abc_ names and about_software_text_color.
   */
  public static final int acc_app_black_color = 0x7f060019 ;

  public static final int acc_app_grey_color = 0x7f06001a ;

  public static final int acc_app_more_grey_color = 0x7f06001b ;

  public static final int acc_app_setting_desc_color = 0x7f06001c ;

  public static final int acc_app_setting_divider_color = 0x7f06001d ;

  public static final int acc_button_acc = 0x7f06001e ;

  public static final int acc_button_unacc = 0x7f06001f ;

  public static final int acc_common_transparent = 0x7f060020 ;

  public static final int acc_game_acc_boost_error_color = 0x7f060021 ;

  public static final int acc_game_acc_boosting_status_color = 0x7f060022 ;

  public static final int acc_game_acc_feature_text_color = 0x7f060023 ;

  public static final int acc_game_white = 0x7f060024 ;

  public static final int acc_rsb_color_seek_bar_default = 0x7f060025 ;

  public static final int acc_rsb_color_thumb_border = 0x7f060026 ;

  public static final int acc_rsb_color_thumb_default = 0x7f060027 ;

  public static final int acc_rsb_color_thumb_pressed = 0x7f060028 ;

  public static final int acc_seek_default_bg_color = 0x7f060029 ;

  public static final int acc_seek_progress_color = 0x7f06002a ;

  public static final int acc_seek_step_color = 0x7f06002b ;

  public static final int acc_seek_step_transparent_color = 0x7f06002c ;

  public static final int acc_switch_custom_track_selector = 0x7f06002d ;

  /**
   * The accelerator_ block begins right after acc_switch_custom_track_selector because '_' (0x5F)
   * sorts below 'e' (0x65), so every "acc_" name precedes every "acce" name. It spans 0x7f06002e
   * to 0x7f060044, which is 23 entries.
   */
  public static final int accelerator_app_item_sub_title_text_color = 0x7f06002e ;

  public static final int accelerator_clean_btn_holder_bg_color_end = 0x7f06002f ;

  public static final int accelerator_clean_btn_holder_bg_color_start = 0x7f060030 ;

  public static final int accelerator_clean_btn_text_bg_color = 0x7f060031 ;

  public static final int accelerator_content_bg_color = 0x7f060032 ;

  public static final int accelerator_content_bg_color_pressed = 0x7f060033 ;

  public static final int accelerator_content_divider_color = 0x7f060034 ;

  public static final int accelerator_permission_view_btn_bg_color = 0x7f060035 ;

  public static final int accelerator_permission_view_btn_ripple_color = 0x7f060036 ;

  public static final int accelerator_permission_view_btn_text_color = 0x7f060037 ;

  public static final int accelerator_permission_view_sub_title_color = 0x7f060038 ;

  public static final int accelerator_permission_view_title_color = 0x7f060039 ;

  public static final int accelerator_progress_color = 0x7f06003a ;

  public static final int accelerator_progress_running_tip_bg_color = 0x7f06003b ;

  public static final int accelerator_running_app_count_bg_color = 0x7f06003c ;

  public static final int accelerator_running_app_count_color = 0x7f06003d ;

  public static final int accelerator_running_app_text_color = 0x7f06003e ;

  public static final int accelerator_scanning_text_color = 0x7f06003f ;

  public static final int accelerator_speed_up_text_color = 0x7f060040 ;

  public static final int accelerator_title_text_color = 0x7f060041 ;

  /**
   * The three accelerator_white_list_item_action_btn_ names differ only in their last word. They
   * get consecutive IDs in the order border, solid, text (0x42, 0x43, 0x44), because that is their
   * alphabetical order.
   */
  public static final int accelerator_white_list_item_action_btn_border_color = 0x7f060042 ;

  public static final int accelerator_white_list_item_action_btn_solid_color = 0x7f060043 ;

  public static final int accelerator_white_list_item_action_btn_text_color = 0x7f060044 ;

  /**
   * accent_material_dark and accent_material_light (0x45, 0x46) follow the accelerator_ block
   * because "accel" sorts before "accen" ('l' before 'n').
   */
  public static final int accent_material_dark = 0x7f060045 ;

  public static final int accent_material_light = 0x7f060046 ;

  public static final int actionbar_divider = 0x7f060047 ;

  public static final int activity_bg = 0x7f060048 ;

  /**
   * The ad_ block spans 0x7f060049 to 0x7f060054, which is 12 entries and includes the ad_araapp_
   * names. address_bar_color comes only after ad_img_bg because '_' sorts below 'd', so "ad_"
   * names precede "add" names.
   */
  public static final int ad_araapp_feed_apply_info_bg = 0x7f060049 ;

  public static final int ad_araapp_feed_apply_info_border = 0x7f06004a ;

  public static final int ad_araapp_feed_attach_btn_text = 0x7f06004b ;

  public static final int ad_araapp_feed_attach_title = 0x7f06004c ;

  public static final int ad_araapp_feed_download_text = 0x7f06004d ;

  public static final int ad_araapp_feed_downloaded_text = 0x7f06004e ;

  public static final int ad_attach_red = 0x7f06004f ;

  public static final int ad_block_text = 0x7f060050 ;

  public static final int ad_click_btn_selector = 0x7f060051 ;

  public static final int ad_dislike_pop_bg = 0x7f060052 ;

  public static final int ad_feed_download_text = 0x7f060053 ;

  public static final int ad_img_bg = 0x7f060054 ;

  /**
   * The address_bar_ block spans 0x7f060055 to 0x7f06005a, which is 6 entries. In it,
   * address_bar_progress_bg, _end and _start sit at 0x57, 0x58 and 0x59 in alphabetical order, not
   * in any start-to-end order.
   */
  public static final int address_bar_color = 0x7f060055 ;

  public static final int address_bar_input_bg = 0x7f060056 ;

  public static final int address_bar_progress_bg = 0x7f060057 ;

  public static final int address_bar_progress_end = 0x7f060058 ;

  public static final int address_bar_progress_start = 0x7f060059 ;

  public static final int address_bar_title_color = 0x7f06005a ;

  /**
   * The algo_ block spans 0x7f06005b to 0x7f06005f, which is 5 entries, and ends just before the
   * first araapp_ name at 0x7f060060.
   */
  public static final int algo_actionbar_back_bg = 0x7f06005b ;

  public static final int algo_cancel_grey = 0x7f06005c ;

  public static final int algo_result_blank_bg = 0x7f06005d ;

  public static final int algo_result_divider_bg = 0x7f06005e ;

  public static final int algo_result_tip_bg = 0x7f06005f ;

  /**
   * The araapp_feed_ names span 0x7f060060 to 0x7f06006c, which is 13 entries. The
   * araapp_framework_ names follow at once, since "araapp_fe" sorts before "araapp_fr".
   */
  public static final int araapp_feed_download_text = 0x7f060060 ;

  public static final int araapp_feed_downloaded_text = 0x7f060061 ;

  public static final int araapp_feed_img_bg = 0x7f060062 ;

  public static final int araapp_feed_list_divider = 0x7f060063 ;

  public static final int araapp_feed_share_bg_color = 0x7f060064 ;

  public static final int araapp_feed_share_dark_button_bg = 0x7f060065 ;

  public static final int araapp_feed_share_dark_text_color = 0x7f060066 ;

  public static final int araapp_feed_share_dialog_btn_normal = 0x7f060067 ;

  public static final int araapp_feed_share_dialog_btn_press = 0x7f060068 ;

  public static final int araapp_feed_ssxinheihui3 = 0x7f060069 ;

  public static final int araapp_feed_ssxinheihui4 = 0x7f06006a ;

  public static final int araapp_feed_ssxinheihui6 = 0x7f06006b ;

  public static final int araapp_feed_white = 0x7f06006c ;

  /**
   * The araapp_framework_ block spans 0x7f06006d to 0x7f0600d1, which is 101 entries. Many of its
   * names reappear without the araapp_ prefix in the framework_ block further down, and each copy
   * has its own value. For example, araapp_framework_black_color is 0x7f060073 while
   * framework_black_color is 0x7f060259, so the two cannot be swapped by ID.
   */
  public static final int araapp_framework_action_bar_text = 0x7f06006d ;

  public static final int araapp_framework_action_bar_text_color_disabled = 0x7f06006e ;

  public static final int araapp_framework_action_bar_text_color_normal = 0x7f06006f ;

  public static final int araapp_framework_action_bar_text_color_pressed = 0x7f060070 ;

  public static final int araapp_framework_action_bar_text_color_selected = 0x7f060071 ;

  public static final int araapp_framework_alert_dialog_item_color = 0x7f060072 ;

  public static final int araapp_framework_black_color = 0x7f060073 ;

  /**
   * A bare name such as araapp_framework_bottom_bar_text (0x74) sorts ahead of its _color_
   * variants, which then fall in alphabetical order: disabled 0x75, normal 0x76, pressed 0x77,
   * selected 0x78. The same five-step layout repeats for the action_bar, button, button_warn and
   * tab families.
   */
  public static final int araapp_framework_bottom_bar_text = 0x7f060074 ;

  public static final int araapp_framework_bottom_bar_text_color_disabled = 0x7f060075 ;

  public static final int araapp_framework_bottom_bar_text_color_normal = 0x7f060076 ;

  public static final int araapp_framework_bottom_bar_text_color_pressed = 0x7f060077 ;

  public static final int araapp_framework_bottom_bar_text_color_selected = 0x7f060078 ;

  /**
   * Within araapp_framework_button_, "negative" sorts before "normal" and "positive" after it. The
   * solid-color entries are therefore interleaved rather than grouped: negative_warn pair at
   * 0x79/0x7a, normal at 0x7b, positive_warn pair at 0x7c/0x7d, pressed at 0x7e.
   */
  public static final int araapp_framework_button_negative_warn_normal_solid_color = 0x7f060079 ;

  public static final int araapp_framework_button_negative_warn_pressed_solid_color = 0x7f06007a ;

  public static final int araapp_framework_button_normal_solid_color = 0x7f06007b ;

  public static final int araapp_framework_button_positive_warn_normal_solid_color = 0x7f06007c ;

  public static final int araapp_framework_button_positive_warn_pressed_solid_color = 0x7f06007d ;

  public static final int araapp_framework_button_pressed_solid_color = 0x7f06007e ;

  public static final int araapp_framework_button_stroke_color = 0x7f06007f ;

  public static final int araapp_framework_button_text = 0x7f060080 ;

  public static final int araapp_framework_button_text_color_disabled = 0x7f060081 ;

  public static final int araapp_framework_button_text_color_normal = 0x7f060082 ;

  public static final int araapp_framework_button_text_color_pressed = 0x7f060083 ;

  public static final int araapp_framework_button_text_color_selected = 0x7f060084 ;

  public static final int araapp_framework_button_warn_text = 0x7f060085 ;

  public static final int araapp_framework_button_warn_text_color_disabled = 0x7f060086 ;

  public static final int araapp_framework_button_warn_text_color_normal = 0x7f060087 ;

  public static final int araapp_framework_button_warn_text_color_pressed = 0x7f060088 ;

  public static final int araapp_framework_button_warn_text_color_selected = 0x7f060089 ;

  public static final int araapp_framework_cs_green_color = 0x7f06008a ;

  public static final int araapp_framework_cs_red_color = 0x7f06008b ;

  public static final int araapp_framework_desciption_color = 0x7f06008c ;

  public static final int araapp_framework_dialog_bg_color = 0x7f06008d ;

  public static final int araapp_framework_dialog_btn_bg_color = 0x7f06008e ;

  public static final int araapp_framework_dialog_list_view_divider_color = 0x7f06008f ;

  /**
   * normal_checked (0x90) precedes plain normal (0x91) here because the names compare "normal_c"
   * against "normal_color", and 'c' followed by 'h' beats "co". The same happens for
   * pressed_checked (0x92) and pressed (0x93).
   */
  public static final int araapp_framework_dialog_list_view_item_normal_checked_color = 0x7f060090 ;

  public static final int araapp_framework_dialog_list_view_item_normal_color = 0x7f060091 ;

  public static final int araapp_framework_dialog_list_view_item_pressed_checked_color = 0x7f060092 ;

  public static final int araapp_framework_dialog_list_view_item_pressed_color = 0x7f060093 ;

  public static final int araapp_framework_dialog_message_color = 0x7f060094 ;

  public static final int araapp_framework_dialog_positive_button_text = 0x7f060095 ;

  public static final int araapp_framework_dialog_title_color = 0x7f060096 ;

  public static final int araapp_framework_green_color = 0x7f060097 ;

  public static final int araapp_framework_important_color = 0x7f060098 ;

  public static final int araapp_framework_list_fragment_tips_text_color = 0x7f060099 ;

  /**
   * The list_primary_text family (0x9a to 0x9f) has six names because it adds a _checked state.
   * "checked" sorts first among the suffixes, so it takes 0x9b ahead of disabled, normal, pressed
   * and selected.
   */
  public static final int araapp_framework_list_primary_text = 0x7f06009a ;

  public static final int araapp_framework_list_primary_text_color_checked = 0x7f06009b ;

  public static final int araapp_framework_list_primary_text_color_disabled = 0x7f06009c ;

  public static final int araapp_framework_list_primary_text_color_normal = 0x7f06009d ;

  public static final int araapp_framework_list_primary_text_color_pressed = 0x7f06009e ;

  public static final int araapp_framework_list_primary_text_color_selected = 0x7f06009f ;

  public static final int araapp_framework_list_secondary_text = 0x7f0600a0 ;

  public static final int araapp_framework_list_secondary_text_color_checked = 0x7f0600a1 ;

  public static final int araapp_framework_list_secondary_text_color_disabled = 0x7f0600a2 ;

  public static final int araapp_framework_list_secondary_text_color_normal = 0x7f0600a3 ;

  public static final int araapp_framework_list_secondary_text_color_pressed = 0x7f0600a4 ;

  public static final int araapp_framework_list_secondary_text_color_selected = 0x7f0600a5 ;

  public static final int araapp_framework_list_view_divider_color = 0x7f0600a6 ;

  public static final int araapp_framework_preference_category_text_color = 0x7f0600a7 ;

  public static final int araapp_framework_preference_primary_text = 0x7f0600a8 ;

  public static final int araapp_framework_preference_primary_text_color_disabled = 0x7f0600a9 ;

  public static final int araapp_framework_preference_primary_text_color_normal = 0x7f0600aa ;

  public static final int araapp_framework_preference_primary_text_color_pressed = 0x7f0600ab ;

  public static final int araapp_framework_preference_secondary_text = 0x7f0600ac ;

  public static final int araapp_framework_preference_secondary_text_color_disabled = 0x7f0600ad ;

  public static final int araapp_framework_preference_secondary_text_color_normal = 0x7f0600ae ;

  public static final int araapp_framework_preference_secondary_text_color_pressed = 0x7f0600af ;

  /**
   * araapp_framework_primary_color (0xb0) precedes araapp_framework_primary_text (0xb1) because
   * "primary_c" sorts before "primary_t". The primary_text family then runs through 0xb6.
   */
  public static final int araapp_framework_primary_color = 0x7f0600b0 ;

  public static final int araapp_framework_primary_text = 0x7f0600b1 ;

  public static final int araapp_framework_primary_text_checked_color = 0x7f0600b2 ;

  public static final int araapp_framework_primary_text_disabled_color = 0x7f0600b3 ;

  public static final int araapp_framework_primary_text_normal_color = 0x7f0600b4 ;

  public static final int araapp_framework_primary_text_pressed_color = 0x7f0600b5 ;

  public static final int araapp_framework_primary_text_selected_color = 0x7f0600b6 ;

  public static final int araapp_framework_secondary_text = 0x7f0600b7 ;

  public static final int araapp_framework_secondary_text_checked_color = 0x7f0600b8 ;

  public static final int araapp_framework_secondary_text_disabled_color = 0x7f0600b9 ;

  public static final int araapp_framework_secondary_text_normal_color = 0x7f0600ba ;

  public static final int araapp_framework_secondary_text_pressed_color = 0x7f0600bb ;

  public static final int araapp_framework_secondary_text_selected_color = 0x7f0600bc ;

  public static final int araapp_framework_statusbar_color = 0x7f0600bd ;

  public static final int araapp_framework_stroke_color = 0x7f0600be ;

  public static final int araapp_framework_tab_bg_color = 0x7f0600bf ;

  public static final int araapp_framework_tab_bg_color_line = 0x7f0600c0 ;

  public static final int araapp_framework_tab_text = 0x7f0600c1 ;

  public static final int araapp_framework_tab_text_color_disabled = 0x7f0600c2 ;

  public static final int araapp_framework_tab_text_color_normal = 0x7f0600c3 ;

  public static final int araapp_framework_tab_text_color_pressed = 0x7f0600c4 ;

  public static final int araapp_framework_tab_text_color_selected = 0x7f0600c5 ;

  public static final int araapp_framework_tab_title_color_white = 0x7f0600c6 ;

  public static final int araapp_framework_text_color_disable = 0x7f0600c7 ;

  public static final int araapp_framework_text_color_hint = 0x7f0600c8 ;

  public static final int araapp_framework_text_editor_bg_color = 0x7f0600c9 ;

  public static final int araapp_framework_title_bar_color = 0x7f0600ca ;

  public static final int araapp_framework_title_color_white = 0x7f0600cb ;

  public static final int araapp_framework_translucent = 0x7f0600cc ;

  public static final int araapp_framework_transparent = 0x7f0600cd ;

  public static final int araapp_framework_transparent_title_bar_color = 0x7f0600ce ;

  public static final int araapp_framework_white_color = 0x7f0600cf ;

  public static final int araapp_framework_wifi_primary_color = 0x7f0600d0 ;

  /**
   * araapp_framework_window_background, at 0x7f0600d1, closes the araapp_ block. The next name,
   * audio_record_delete_red_color, takes 0x7f0600d2.
   */
  public static final int araapp_framework_window_background = 0x7f0600d1 ;

  public static final int audio_record_delete_red_color = 0x7f0600d2 ;

  public static final int audio_record_selector_normal_color = 0x7f0600d3 ;

  public static final int audio_record_selector_pressed_color = 0x7f0600d4 ;

  public static final int auth_agree_color = 0x7f0600d5 ;

  public static final int auth_inputline_1 = 0x7f0600d6 ;

  public static final int auth_inputline_2 = 0x7f0600d7 ;

  public static final int auth_sms_guide = 0x7f0600d8 ;

  public static final int auth_text_color_normal = 0x7f0600d9 ;

  /**
   * background (0x7f0600da) precedes background_floating_material_dark (0xdb) because a name that
   * is a prefix of another sorts first. The floating pair then precedes the plain
   * background_material pair, since 'f' sorts before 'm'.
   */
  public static final int background = 0x7f0600da ;

  public static final int background_floating_material_dark = 0x7f0600db ;

  public static final int background_floating_material_light = 0x7f0600dc ;

  public static final int background_material_dark = 0x7f0600dd ;

  public static final int background_material_light = 0x7f0600de ;

  /**
   * The base_ names span 0x7f0600df to 0x7f0600ea, which is 12 entries. Digits inside a name such
   * as base_black_333333 only affect where it sorts; the stored value 0x7f0600e0 comes from that
   * position alone.
   */
  public static final int base_background = 0x7f0600df ;

  public static final int base_black_333333 = 0x7f0600e0 ;

  public static final int base_color_1 = 0x7f0600e1 ;

  public static final int base_edit_high_light_color = 0x7f0600e2 ;

  public static final int base_edit_hint_color = 0x7f0600e3 ;

  public static final int base_edit_text_color = 0x7f0600e4 ;

  public static final int base_image_placeholder_color = 0x7f0600e5 ;

  public static final int base_line_color = 0x7f0600e6 ;

  public static final int base_text_color = 0x7f0600e7 ;

  public static final int base_text_grey_color = 0x7f0600e8 ;

  public static final int base_theme_color = 0x7f0600e9 ;

  public static final int base_white = 0x7f0600ea ;

  public static final int benefit_sign_dialog_coin = 0x7f0600eb ;

  public static final int benefit_sign_dialog_red = 0x7f0600ec ;

  public static final int benefit_switch_custom_track_selector = 0x7f0600ed ;

  public static final int benefit_task_btn_text_selector = 0x7f0600ee ;

  /**
   * black (0xef) and its suffixed forms black_242424, black_333333 and black_666666 (0xf0 to 0xf2)
   * sort by the digits compared as characters, which here also matches their numeric order.
   */
  public static final int black = 0x7f0600ef ;

  public static final int black_242424 = 0x7f0600f0 ;

  public static final int black_333333 = 0x7f0600f1 ;

  public static final int black_666666 = 0x7f0600f2 ;

  /**
   * blue (0xf3) heads the blue_ names. blue_0285F0 and blue_9ED3FF come before blue_bg_1971FF
   * because digits sort below lowercase letters, and blue_color follows at 0xf7.
   */
  public static final int blue = 0x7f0600f3 ;

  public static final int blue_0285F0 = 0x7f0600f4 ;

  public static final int blue_9ED3FF = 0x7f0600f5 ;

  public static final int blue_bg_1971FF = 0x7f0600f6 ;

  public static final int blue_color = 0x7f0600f7 ;

  public static final int bottom_bar_driver_color = 0x7f0600f8 ;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600f9 ;

  public static final int bright_foreground_disabled_material_light = 0x7f0600fa ;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600fb ;

  public static final int bright_foreground_inverse_material_light = 0x7f0600fc ;

  public static final int bright_foreground_material_dark = 0x7f0600fd ;

  public static final int bright_foreground_material_light = 0x7f0600fe ;

  public static final int browser_detail_release_background = 0x7f0600ff ;

  public static final int browser_maincolor_click = 0x7f060100 ;

  public static final int browser_search_context_bg = 0x7f060101 ;

  public static final int button_material_dark = 0x7f060102 ;

  public static final int button_material_light = 0x7f060103 ;

  public static final int camera_scanner_bg_end = 0x7f060104 ;

  public static final int camera_scanner_bg_start = 0x7f060105 ;

  public static final int camera_scanner_blue = 0x7f060106 ;

  public static final int cancel_text_color = 0x7f060107 ;

  /**
   * The cardview_ names span 0x108 to 0x10b. cardview_shadow_end_color (0x10a) precedes
   * cardview_shadow_start_color (0x10b) because 'e' sorts before 's', not because of any start/end
   * relation.
   */
  public static final int cardview_dark_background = 0x7f060108 ;

  public static final int cardview_light_background = 0x7f060109 ;

  public static final int cardview_shadow_end_color = 0x7f06010a ;

  public static final int cardview_shadow_start_color = 0x7f06010b ;

  public static final int circle_color = 0x7f06010c ;

  public static final int clean_main_guide_image_fill = 0x7f06010d ;

  /**
   * colorAccent (0x10e), colorPrimary, colorPrimaryDark and colorTrafficPrimary (0x111) all
   * precede color_000600 (0x112). Their uppercase letters (0x41 to 0x54) sort below '_' (0x5F).
   * colorPrimary precedes colorPrimaryDark as its prefix.
   */
  public static final int colorAccent = 0x7f06010e ;

  public static final int colorPrimary = 0x7f06010f ;

  public static final int colorPrimaryDark = 0x7f060110 ;

  public static final int colorTrafficPrimary = 0x7f060111 ;

  /**
   * The color_ block spans 0x7f060112 to 0x7f06012f, which is 30 entries. Inside it, color_1971FF
   * (0x116) precedes color_1AFFFFFF (0x117) because '9' (0x39) sorts below 'A' (0x41) in the
   * second character.
   */
  public static final int color_000600 = 0x7f060112 ;

  public static final int color_0080FF = 0x7f060113 ;

  public static final int color_0285F0 = 0x7f060114 ;

  public static final int color_06C581 = 0x7f060115 ;

  public static final int color_1971FF = 0x7f060116 ;

  public static final int color_1AFFFFFF = 0x7f060117 ;

  public static final int color_222222 = 0x7f060118 ;

  public static final int color_2F3030 = 0x7f060119 ;

  public static final int color_323232 = 0x7f06011a ;

  public static final int color_333333 = 0x7f06011b ;

  public static final int color_4E535A = 0x7f06011c ;

  public static final int color_727374 = 0x7f06011d ;

  public static final int color_93CEFF = 0x7f06011e ;

  public static final int color_999999 = 0x7f06011f ;

  public static final int color_B0B0B0 = 0x7f060120 ;

  public static final int color_BDBAB8 = 0x7f060121 ;

  public static final int color_BDBEBF = 0x7f060122 ;

  public static final int color_DBDBDB = 0x7f060123 ;

  public static final int color_F2F2F2 = 0x7f060124 ;

  public static final int color_FB913D = 0x7f060125 ;

  /**
   * color_auth_yellow (0x126) follows color_FB913D (0x125) because every uppercase letter sorts
   * below every lowercase one. The lowercase-led color_ names therefore close the block, ending
   * with color_v_suc at 0x12f.
   */
  public static final int color_auth_yellow = 0x7f060126 ;

  public static final int color_cc222222 = 0x7f060127 ;

  public static final int color_d8d8d8 = 0x7f060128 ;

  public static final int color_f4f6fa = 0x7f060129 ;

  public static final int color_red_packet = 0x7f06012a ;

  public static final int color_select_bg = 0x7f06012b ;

  public static final int color_unselect_bg = 0x7f06012c ;

  public static final int color_v_fail = 0x7f06012d ;

  public static final int color_v_ing = 0x7f06012e ;

  public static final int color_v_suc = 0x7f06012f ;

  /**
   * The comment_ block spans 0x7f060130 to 0x7f060138, which is 9 entries. common_img_bg follows
   * at 0x139, since "comme" sorts before "commo".
   */
  public static final int comment_count_bg = 0x7f060130 ;

  public static final int comment_divider = 0x7f060131 ;

  public static final int comment_input_border = 0x7f060132 ;

  public static final int comment_loading_text = 0x7f060133 ;

  public static final int comment_submit_disable_bg = 0x7f060134 ;

  public static final int comment_submit_enable_bg = 0x7f060135 ;

  public static final int comment_toolbar_bg = 0x7f060136 ;

  public static final int comment_toolbar_border = 0x7f060137 ;

  public static final int comment_top_text = 0x7f060138 ;

  public static final int common_img_bg = 0x7f060139 ;

  /**
   * con_bg_start (0x13a) precedes all connect_ names because '_' sorts below 'n'. The
   * connect_main_divider_ trio then orders middle, start_end, start_middle (0x13b to 0x13d).
   */
  public static final int con_bg_start = 0x7f06013a ;

  public static final int connect_main_divider_middle = 0x7f06013b ;

  public static final int connect_main_divider_start_end = 0x7f06013c ;

  public static final int connect_main_divider_start_middle = 0x7f06013d ;

  public static final int connect_main_scan_anim_end_color = 0x7f06013e ;

  public static final int connect_title_color_white = 0x7f06013f ;

  /**
   * The design_ block spans 0x7f060140 to 0x7f06014c, which is 13 entries. The four
   * design_fab_stroke_ names order end_inner, end_outer, top_inner, top_outer (0x147 to 0x14a),
   * following the letters alone.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060140 ;

  public static final int design_default_color_primary = 0x7f060141 ;

  public static final int design_default_color_primary_dark = 0x7f060142 ;

  public static final int design_error = 0x7f060143 ;

  public static final int design_fab_shadow_end_color = 0x7f060144 ;

  public static final int design_fab_shadow_mid_color = 0x7f060145 ;

  public static final int design_fab_shadow_start_color = 0x7f060146 ;

  public static final int design_fab_stroke_end_inner_color = 0x7f060147 ;

  public static final int design_fab_stroke_end_outer_color = 0x7f060148 ;

  public static final int design_fab_stroke_top_inner_color = 0x7f060149 ;

  public static final int design_fab_stroke_top_outer_color = 0x7f06014a ;

  public static final int design_snackbar_background_color = 0x7f06014b ;

  public static final int design_tint_password_toggle = 0x7f06014c ;

  public static final int desption_title = 0x7f06014d ;

  public static final int detail_release_view_text_color = 0x7f06014e ;

  /**
   * The dialog_ names span 0x14f to 0x154, which is 6 entries. dialog_bg_color_outer sits first
   * and dialog_title_color last in pure alphabetical order.
   */
  public static final int dialog_bg_color_outer = 0x7f06014f ;

  public static final int dialog_border_line = 0x7f060150 ;

  public static final int dialog_cancel_text_color = 0x7f060151 ;

  public static final int dialog_confirm_text_color = 0x7f060152 ;

  public static final int dialog_message_color = 0x7f060153 ;

  public static final int dialog_title_color = 0x7f060154 ;

  public static final int dim_foreground_disabled_material_dark = 0x7f060155 ;

  public static final int dim_foreground_disabled_material_light = 0x7f060156 ;

  public static final int dim_foreground_material_dark = 0x7f060157 ;

  public static final int dim_foreground_material_light = 0x7f060158 ;

  /**
   * disable_color (0x159) precedes disabled (0x15a) because '_' (0x5F) sorts below 'd' (0x64) at
   * the eighth character.
   */
  public static final int disable_color = 0x7f060159 ;

  public static final int disabled = 0x7f06015a ;

  public static final int discover_item_click_ed = 0x7f06015b ;

  /**
   * down_detail_text (0x15c) precedes the download_ names for the same reason: '_' sorts below
   * 'l'. The download_ block then spans 0x15d to 0x167, which is 11 entries.
   */
  public static final int down_detail_text = 0x7f06015c ;

  public static final int download_ad_tips_color = 0x7f06015d ;

  public static final int download_cancel = 0x7f06015e ;

  public static final int download_dialog_delete_origin = 0x7f06015f ;

  public static final int download_dialog_title = 0x7f060160 ;

  public static final int download_error = 0x7f060161 ;

  public static final int download_item_sofar = 0x7f060162 ;

  public static final int download_item_status = 0x7f060163 ;

  public static final int download_item_title = 0x7f060164 ;

  /**
   * download_more_bottom (0x165) precedes download_more_bottom_grey (0x166) as its prefix, and
   * download_ok closes the block at 0x167.
   */
  public static final int download_more_bottom = 0x7f060165 ;

  public static final int download_more_bottom_grey = 0x7f060166 ;

  public static final int download_ok = 0x7f060167 ;

  /**
   * The dynamic_ block spans 0x7f060168 to 0x7f060170, which is 9 entries. dynamic_title_color2
   * (0x170) comes last, immediately after dynamic_title_color (0x16f), which is its prefix.
   */
  public static final int dynamic_btn_selector = 0x7f060168 ;

  public static final int dynamic_color_333333 = 0x7f060169 ;

  public static final int dynamic_color_999999 = 0x7f06016a ;

  public static final int dynamic_item_press = 0x7f06016b ;

  public static final int dynamic_red_bg = 0x7f06016c ;

  public static final int dynamic_scroll_color = 0x7f06016d ;

  public static final int dynamic_scrollbar_color = 0x7f06016e ;

  public static final int dynamic_title_color = 0x7f06016f ;

  public static final int dynamic_title_color2 = 0x7f060170 ;

  /**
   * error_color_material_dark and _light (0x171, 0x172) precede error_red and error_text, since
   * "error_c" sorts before "error_r" and "error_t".
   */
  public static final int error_color_material_dark = 0x7f060171 ;

  public static final int error_color_material_light = 0x7f060172 ;

  public static final int error_red = 0x7f060173 ;

  public static final int error_text = 0x7f060174 ;

  /**
   * The exam_ block spans 0x7f060175 to 0x7f060180, which is 12 entries. exam_red (0x17d) precedes
   * exam_red_style_b (0x17e) as its prefix, and exam_result_bg follows at 0x17f.
   */
  public static final int exam_bg = 0x7f060175 ;

  public static final int exam_black = 0x7f060176 ;

  public static final int exam_blue = 0x7f060177 ;

  public static final int exam_blue_divider = 0x7f060178 ;

  public static final int exam_dark_transparent = 0x7f060179 ;

  public static final int exam_divider = 0x7f06017a ;

  public static final int exam_gray = 0x7f06017b ;

  public static final int exam_offline = 0x7f06017c ;

  public static final int exam_red = 0x7f06017d ;

  public static final int exam_red_style_b = 0x7f06017e ;

  public static final int exam_result_bg = 0x7f06017f ;

  public static final int exam_yellow = 0x7f060180 ;

  /**
   * The favorite_ block spans 0x181 to 0x188, which is 8 entries.
   * favorite_history_bookmarkListFaviconBackground (0x182) precedes
   * favorite_history_bookmark_search_text_color (0x183) because 'L' (0x4C) sorts below '_' (0x5F).
   */
  public static final int favorite_add_folder_bg = 0x7f060181 ;

  public static final int favorite_history_bookmarkListFaviconBackground = 0x7f060182 ;

  public static final int favorite_history_bookmark_search_text_color = 0x7f060183 ;

  public static final int favorite_history_empty_text_background = 0x7f060184 ;

  public static final int favorite_history_item_text_color = 0x7f060185 ;

  public static final int favorite_history_tab_strip = 0x7f060186 ;

  public static final int favorite_history_tab_text = 0x7f060187 ;

  public static final int favorite_history_tab_text_select = 0x7f060188 ;

  /**
   * The feed_ block is the largest prefix group. It spans 0x7f060189 to 0x7f06023d, which is 181
   * entries. To place any member, subtract the base: feed_white at 0x23d is 573, so it is the
   * 574th field of the class.
   */
  public static final int feed_action_comment_text = 0x7f060189 ;

  public static final int feed_ap_tip_bg = 0x7f06018a ;

  public static final int feed_apply_dialog_err = 0x7f06018b ;

  public static final int feed_apply_info_bg = 0x7f06018c ;

  public static final int feed_apply_info_border = 0x7f06018d ;

  public static final int feed_attach_btn_text = 0x7f06018e ;

  public static final int feed_attach_divider = 0x7f06018f ;

  public static final int feed_attach_download_btn_text = 0x7f060190 ;

  public static final int feed_attach_title = 0x7f060191 ;

  public static final int feed_auther_playcnt = 0x7f060192 ;

  /**
   * The feed_auto_sign_ names come in _n/_s pairs. Because 'n' sorts before 's', each pair takes
   * adjacent IDs with _n first: coin at 0x193/0x194, day at 0x195/0x196, line at 0x197/0x198.
   */
  public static final int feed_auto_sign_coin_title_n = 0x7f060193 ;

  public static final int feed_auto_sign_coin_title_s = 0x7f060194 ;

  public static final int feed_auto_sign_day_title_n = 0x7f060195 ;

  public static final int feed_auto_sign_day_title_s = 0x7f060196 ;

  public static final int feed_auto_sign_line_title_n = 0x7f060197 ;

  public static final int feed_auto_sign_line_title_s = 0x7f060198 ;

  public static final int feed_auto_sign_todcoin_title = 0x7f060199 ;

  public static final int feed_auto_sign_todday_title = 0x7f06019a ;

  public static final int feed_black = 0x7f06019b ;

  public static final int feed_category_edit_background = 0x7f06019c ;

  public static final int feed_category_edit_background_pressed = 0x7f06019d ;

  public static final int feed_category_item_other = 0x7f06019e ;

  public static final int feed_channel_color = 0x7f06019f ;

  public static final int feed_channel_color_select = 0x7f0601a0 ;

  public static final int feed_channel_gray = 0x7f0601a1 ;

  /**
   * feed_colorPrimary (0x1a2) sits between feed_channel_gray and feed_comment_gray. "feed_ch"
   * sorts before "feed_co", and "colorP" sorts before "comme".
   */
  public static final int feed_colorPrimary = 0x7f0601a2 ;

  public static final int feed_comment_gray = 0x7f0601a3 ;

  public static final int feed_comment_time_text_color = 0x7f0601a4 ;

  public static final int feed_count_down_bg = 0x7f0601a5 ;

  public static final int feed_dark_mode_text = 0x7f0601a6 ;

  public static final int feed_dislike_bg = 0x7f0601a7 ;

  public static final int feed_dislike_item = 0x7f0601a8 ;

  public static final int feed_dislike_item_border = 0x7f0601a9 ;

  public static final int feed_dislike_publish_txtcolor = 0x7f0601aa ;

  public static final int feed_divider = 0x7f0601ab ;

  /**
   * The feed_download_ and feed_downloaded_ names interleave. feed_download_bg through
   * feed_download_text take 0x1ac to 0x1b2, then feed_downloaded_bg and _text take 0x1b3 and
   * 0x1b4, and feed_downloading_bg takes 0x1b5, because '_' sorts below both 'e' and 'i'.
   */
  public static final int feed_download_bg = 0x7f0601ac ;

  public static final int feed_download_desc = 0x7f0601ad ;

  public static final int feed_download_pause = 0x7f0601ae ;

  public static final int feed_download_pause_bg = 0x7f0601af ;

  public static final int feed_download_pendding_bg = 0x7f0601b0 ;

  public static final int feed_download_resume = 0x7f0601b1 ;

  public static final int feed_download_text = 0x7f0601b2 ;

  public static final int feed_downloaded_bg = 0x7f0601b3 ;

  public static final int feed_downloaded_text = 0x7f0601b4 ;

  public static final int feed_downloading_bg = 0x7f0601b5 ;

  public static final int feed_fav_delete_disable = 0x7f0601b6 ;

  public static final int feed_fav_delete_enable = 0x7f0601b7 ;

  public static final int feed_gray = 0x7f0601b8 ;

  public static final int feed_img_bg = 0x7f0601b9 ;

  public static final int feed_init_loading = 0x7f0601ba ;

  public static final int feed_item_title_disabled = 0x7f0601bb ;

  public static final int feed_list_bg = 0x7f0601bc ;

  public static final int feed_list_divider = 0x7f0601bd ;

  public static final int feed_list_divider_color = 0x7f0601be ;

  public static final int feed_list_scrollbar_color = 0x7f0601bf ;

  public static final int feed_load_failed_bg_press = 0x7f0601c0 ;

  public static final int feed_load_failed_text = 0x7f0601c1 ;

  public static final int feed_loading_text = 0x7f0601c2 ;

  public static final int feed_loading_text_press = 0x7f0601c3 ;

  /**
   * The feed_news_bg_ names span 0x1c4 to 0x1ce. feed_news_bg_press (0x1c8) precedes
   * feed_news_bg_press_black (0x1c9) as its prefix, and the yellow variants close the run in
   * alphabetical order.
   */
  public static final int feed_news_bg_black = 0x7f0601c4 ;

  public static final int feed_news_bg_blue = 0x7f0601c5 ;

  public static final int feed_news_bg_bluewhite = 0x7f0601c6 ;

  public static final int feed_news_bg_p = 0x7f0601c7 ;

  public static final int feed_news_bg_press = 0x7f0601c8 ;

  public static final int feed_news_bg_press_black = 0x7f0601c9 ;

  public static final int feed_news_bg_red = 0x7f0601ca ;

  public static final int feed_news_bg_redwhite = 0x7f0601cb ;

  public static final int feed_news_bg_yellow = 0x7f0601cc ;

  public static final int feed_news_bg_yellowwhite = 0x7f0601cd ;

  public static final int feed_news_bg_yellowyellow = 0x7f0601ce ;

  public static final int feed_news_item_bg = 0x7f0601cf ;

  public static final int feed_news_item_bg_pressed = 0x7f0601d0 ;

  public static final int feed_news_read = 0x7f0601d1 ;

  public static final int feed_news_wechat_address = 0x7f0601d2 ;

  public static final int feed_news_wechat_content = 0x7f0601d3 ;

  public static final int feed_news_wechat_detail = 0x7f0601d4 ;

  public static final int feed_news_wechat_title = 0x7f0601d5 ;

  public static final int feed_news_wechat_toptag = 0x7f0601d6 ;

  public static final int feed_news_wechat_toptag_bg = 0x7f0601d7 ;

  public static final int feed_old_news_bg = 0x7f0601d8 ;

  public static final int feed_photo_dark = 0x7f0601d9 ;

  public static final int feed_photo_dark_desc = 0x7f0601da ;

  public static final int feed_photo_download_blue = 0x7f0601db ;

  public static final int feed_photo_scroll_bar = 0x7f0601dc ;

  public static final int feed_pop_bg = 0x7f0601dd ;

  public static final int feed_pop_win_bg = 0x7f0601de ;

  public static final int feed_red_500 = 0x7f0601df ;

  public static final int feed_reddot_bg = 0x7f0601e0 ;

  /**
   * feed_refreshBg (0x1e1) follows feed_reddot_bg (0x1e0) because "ref" sorts after "red". The
   * camel-case 'B' does not matter here, since the names already differ at the third letter of the
   * word.
   */
  public static final int feed_refreshBg = 0x7f0601e1 ;

  public static final int feed_ripple_highlight_color = 0x7f0601e2 ;

  public static final int feed_search_bg = 0x7f0601e3 ;

  public static final int feed_search_bg_p = 0x7f0601e4 ;

  public static final int feed_search_btn_enable = 0x7f0601e5 ;

  public static final int feed_search_btn_enable_pressed = 0x7f0601e6 ;

  public static final int feed_search_btn_normal = 0x7f0601e7 ;

  public static final int feed_search_hint_text_color = 0x7f0601e8 ;

  public static final int feed_search_layout_bg = 0x7f0601e9 ;

  public static final int feed_search_push_bg = 0x7f0601ea ;

  public static final int feed_search_text = 0x7f0601eb ;

  public static final int feed_search_text_color = 0x7f0601ec ;

  public static final int feed_search_text_new = 0x7f0601ed ;

  public static final int feed_service_grade = 0x7f0601ee ;

  public static final int feed_service_grade_tip = 0x7f0601ef ;

  public static final int feed_service_line = 0x7f0601f0 ;

  public static final int feed_service_msg = 0x7f0601f1 ;

  public static final int feed_service_tag_bg = 0x7f0601f2 ;

  public static final int feed_service_tag_text = 0x7f0601f3 ;

  public static final int feed_service_title = 0x7f0601f4 ;

  public static final int feed_share_bg_color = 0x7f0601f5 ;

  public static final int feed_share_dialog_btn_normal = 0x7f0601f6 ;

  public static final int feed_share_dialog_btn_press = 0x7f0601f7 ;

  public static final int feed_share_dialog_divider_color = 0x7f0601f8 ;

  public static final int feed_share_text = 0x7f0601f9 ;

  public static final int feed_small_video_status_bar_bg = 0x7f0601fa ;

  /**
   * The feed_ss names span 0x1fb to 0x206, which is 12 entries. feed_ssxinheihui3 (0x1fc) and
   * feed_ssxinheihui3_press (0x1fd) both precede feed_ssxinheihui4 (0x1fe), because the digit
   * decides before the suffix is reached.
   */
  public static final int feed_ssxinheihui1 = 0x7f0601fb ;

  public static final int feed_ssxinheihui3 = 0x7f0601fc ;

  public static final int feed_ssxinheihui3_press = 0x7f0601fd ;

  public static final int feed_ssxinheihui4 = 0x7f0601fe ;

  public static final int feed_ssxinheihui6 = 0x7f0601ff ;

  public static final int feed_ssxinhongse1 = 0x7f060200 ;

  public static final int feed_ssxinhongse1_press = 0x7f060201 ;

  public static final int feed_ssxinjiangexian2 = 0x7f060202 ;

  public static final int feed_ssxinmian7 = 0x7f060203 ;

  public static final int feed_ssxinxian1_disable = 0x7f060204 ;

  public static final int feed_ssxinxian2 = 0x7f060205 ;

  public static final int feed_ssxinzi3_press = 0x7f060206 ;

  public static final int feed_status_dark = 0x7f060207 ;

  public static final int feed_tab_bg_n = 0x7f060208 ;

  public static final int feed_tab_bg_p = 0x7f060209 ;

  public static final int feed_tab_text = 0x7f06020a ;

  public static final int feed_tab_text_select = 0x7f06020b ;

  public static final int feed_tab_text_select_tab = 0x7f06020c ;

  public static final int feed_tab_text_tab = 0x7f06020d ;

  public static final int feed_tablabel_search_bg = 0x7f06020e ;

  public static final int feed_tag_color = 0x7f06020f ;

  public static final int feed_tag_color_press = 0x7f060210 ;

  public static final int feed_tip_bg = 0x7f060211 ;

  public static final int feed_tip_text = 0x7f060212 ;

  public static final int feed_title_relate_text = 0x7f060213 ;

  public static final int feed_title_text_read = 0x7f060214 ;

  public static final int feed_title_text_video = 0x7f060215 ;

  public static final int feed_top_toast_bg = 0x7f060216 ;

  public static final int feed_top_toast_text = 0x7f060217 ;

  public static final int feed_transparent = 0x7f060218 ;

  public static final int feed_ui_dialog_divider = 0x7f060219 ;

  public static final int feed_user_divider_color = 0x7f06021a ;

  /**
   * The feed_video_ names run from 0x21b to 0x23c. feed_video_ad_ entries come first and the
   * feed_video_up_text/uped_text pair comes last, purely by letter order.
   */
  public static final int feed_video_ad_gray_bg = 0x7f06021b ;

  public static final int feed_video_ad_open_button_bg = 0x7f06021c ;

  public static final int feed_video_ad_pause_color = 0x7f06021d ;

  public static final int feed_video_ad_tag_color = 0x7f06021e ;

  public static final int feed_video_ad_tag_text = 0x7f06021f ;

  public static final int feed_video_audio_remind_bg = 0x7f060220 ;

  public static final int feed_video_bg = 0x7f060221 ;

  public static final int feed_video_big_ad_process_title_color = 0x7f060222 ;

  public static final int feed_video_bottom_bg = 0x7f060223 ;

  public static final int feed_video_comment_color = 0x7f060224 ;

  public static final int feed_video_comment_detail_text = 0x7f060225 ;

  public static final int feed_video_comment_margin_text = 0x7f060226 ;

  public static final int feed_video_comment_sofa_text = 0x7f060227 ;

  public static final int feed_video_comment_toolbar_bg = 0x7f060228 ;

  public static final int feed_video_comment_toolbar_line = 0x7f060229 ;

  public static final int feed_video_comment_toolbar_text = 0x7f06022a ;

  public static final int feed_video_comment_toolbar_text_bg = 0x7f06022b ;

  public static final int feed_video_comment_toolbar_text_edit = 0x7f06022c ;

  public static final int feed_video_comment_toolbar_text_hint = 0x7f06022d ;

  public static final int feed_video_detail_bg = 0x7f06022e ;

  public static final int feed_video_detail_shadow = 0x7f06022f ;

  public static final int feed_video_detail_text = 0x7f060230 ;

  public static final int feed_video_detail_text_color = 0x7f060231 ;

  public static final int feed_video_faved_text = 0x7f060232 ;

  public static final int feed_video_finish_ad_blue = 0x7f060233 ;

  public static final int feed_video_finish_ad_white = 0x7f060234 ;

  public static final int feed_video_full_list_bg = 0x7f060235 ;

  public static final int feed_video_loadmore = 0x7f060236 ;

  public static final int feed_video_share_bottom_bar = 0x7f060237 ;

  public static final int feed_video_thumb_bg = 0x7f060238 ;

  public static final int feed_video_time_bg = 0x7f060239 ;

  public static final int feed_video_top_line = 0x7f06023a ;

  public static final int feed_video_up_text = 0x7f06023b ;

  public static final int feed_video_uped_text = 0x7f06023c ;

  public static final int feed_white = 0x7f06023d ;

  /**
   * feedback_edit_border (0x23e) follows every feed_ name because '_' sorts below 'b'. It
   * therefore sits just past feed_white at 0x23d, outside the feed_ block.
   */
  public static final int feedback_edit_border = 0x7f06023e ;

  public static final int file_feed_share_dialog_btn_normal = 0x7f06023f ;

  public static final int file_feed_share_dialog_btn_press = 0x7f060240 ;

  public static final int file_share_text = 0x7f060241 ;

  public static final int find_in_page_query_color = 0x7f060242 ;

  public static final int find_in_page_results_status_color = 0x7f060243 ;

  /**
   * The fm_ block spans 0x7f060244 to 0x7f06024b, which is 8 entries. fm_lgray, fm_super_lgray and
   * fm_very_lgray are ordered by first letter, not by any shade relation.
   */
  public static final int fm_black = 0x7f060244 ;

  public static final int fm_divider = 0x7f060245 ;

  public static final int fm_gray = 0x7f060246 ;

  public static final int fm_item_bg_pressed = 0x7f060247 ;

  public static final int fm_lgray = 0x7f060248 ;

  public static final int fm_super_lgray = 0x7f060249 ;

  public static final int fm_very_lgray = 0x7f06024a ;

  public static final int fm_white = 0x7f06024b ;

  public static final int fontsize_line_color = 0x7f06024c ;

  public static final int fontsize_selector_text_color = 0x7f06024d ;

  public static final int fontsize_setting_color = 0x7f06024e ;

  public static final int foreground_material_dark = 0x7f06024f ;

  public static final int foreground_material_light = 0x7f060250 ;

  /**
   * The framework_ block spans 0x7f060251 to 0x7f0602b8, which is 104 entries. It uses the same
   * five-entry text-family layout as the araapp_framework_ block but with different values, for
   * example framework_button_text 0x26b against araapp_framework_button_text 0x80.
   */
  public static final int framework_action_bar_text = 0x7f060251 ;

  public static final int framework_action_bar_text_color_disabled = 0x7f060252 ;

  public static final int framework_action_bar_text_color_normal = 0x7f060253 ;

  public static final int framework_action_bar_text_color_pressed = 0x7f060254 ;

  public static final int framework_action_bar_text_color_selected = 0x7f060255 ;

  /**
   * The framework_actionbar_divider_ names (0x256 to 0x258) follow the framework_action_bar_text
   * family. "action_" sorts before "actionb" because '_' sorts below 'b'.
   */
  public static final int framework_actionbar_divider_important_color = 0x7f060256 ;

  public static final int framework_actionbar_divider_pale_color = 0x7f060257 ;

  public static final int framework_actionbar_divider_primary_color = 0x7f060258 ;

  public static final int framework_black_color = 0x7f060259 ;

  public static final int framework_bottom_bar_text = 0x7f06025a ;

  public static final int framework_bottom_bar_text_color_disabled = 0x7f06025b ;

  public static final int framework_bottom_bar_text_color_normal = 0x7f06025c ;

  public static final int framework_bottom_bar_text_color_pressed = 0x7f06025d ;

  public static final int framework_bottom_bar_text_color_selected = 0x7f06025e ;

  /**
   * framework_buttom_tab_text and its four variants (0x25f to 0x263) precede the framework_button_
   * names (from 0x264) because "buttom" sorts before "button" ('m' before 'n').
   */
  public static final int framework_buttom_tab_text = 0x7f06025f ;

  public static final int framework_buttom_tab_text_color_disabled = 0x7f060260 ;

  public static final int framework_buttom_tab_text_color_normal = 0x7f060261 ;

  public static final int framework_buttom_tab_text_color_pressed = 0x7f060262 ;

  public static final int framework_buttom_tab_text_color_selected = 0x7f060263 ;

  public static final int framework_button_negative_warn_normal_solid_color = 0x7f060264 ;

  public static final int framework_button_negative_warn_pressed_solid_color = 0x7f060265 ;

  public static final int framework_button_normal_solid_color = 0x7f060266 ;

  public static final int framework_button_positive_warn_normal_solid_color = 0x7f060267 ;

  public static final int framework_button_positive_warn_pressed_solid_color = 0x7f060268 ;

  public static final int framework_button_pressed_solid_color = 0x7f060269 ;

  public static final int framework_button_stroke_color = 0x7f06026a ;

  public static final int framework_button_text = 0x7f06026b ;

  public static final int framework_button_text_color_disabled = 0x7f06026c ;

  public static final int framework_button_text_color_normal = 0x7f06026d ;

  public static final int framework_button_text_color_pressed = 0x7f06026e ;

  public static final int framework_button_text_color_selected = 0x7f06026f ;

  public static final int framework_button_warn_text = 0x7f060270 ;

  public static final int framework_button_warn_text_color_disabled = 0x7f060271 ;

  public static final int framework_button_warn_text_color_normal = 0x7f060272 ;

  public static final int framework_button_warn_text_color_pressed = 0x7f060273 ;

  public static final int framework_button_warn_text_color_selected = 0x7f060274 ;

  public static final int framework_cs_green_color = 0x7f060275 ;

  public static final int framework_cs_red_color = 0x7f060276 ;

  public static final int framework_desciption_color = 0x7f060277 ;

  public static final int framework_dialog_bg_color = 0x7f060278 ;

  public static final int framework_dialog_btn_bg_color = 0x7f060279 ;

  public static final int framework_dialog_list_view_divider_color = 0x7f06027a ;

  public static final int framework_dialog_list_view_item_normal_color = 0x7f06027b ;

  public static final int framework_dialog_list_view_item_pressed_color = 0x7f06027c ;

  public static final int framework_dialog_positive_button_text = 0x7f06027d ;

  public static final int framework_green_color = 0x7f06027e ;

  public static final int framework_important_color = 0x7f06027f ;

  public static final int framework_list_fragment_tips_text_color = 0x7f060280 ;

  public static final int framework_list_primary_text = 0x7f060281 ;

  public static final int framework_list_primary_text_color_checked = 0x7f060282 ;

  public static final int framework_list_primary_text_color_disabled = 0x7f060283 ;

  public static final int framework_list_primary_text_color_normal = 0x7f060284 ;

  public static final int framework_list_primary_text_color_pressed = 0x7f060285 ;

  public static final int framework_list_primary_text_color_selected = 0x7f060286 ;

  public static final int framework_list_secondary_text = 0x7f060287 ;

  public static final int framework_list_secondary_text_color_checked = 0x7f060288 ;

  public static final int framework_list_secondary_text_color_disabled = 0x7f060289 ;

  public static final int framework_list_secondary_text_color_normal = 0x7f06028a ;

  public static final int framework_list_secondary_text_color_pressed = 0x7f06028b ;

  public static final int framework_list_secondary_text_color_selected = 0x7f06028c ;

  public static final int framework_list_view_divider_color = 0x7f06028d ;

  /**
   * framework_pale_color (0x28e) sits between the list-view entries and the preference entries.
   * "pa" sorts before "pr", so it splits what would otherwise be a run of 'l' and 'p' names.
   */
  public static final int framework_pale_color = 0x7f06028e ;

  public static final int framework_preference_category_text_color = 0x7f06028f ;

  public static final int framework_preference_primary_text = 0x7f060290 ;

  public static final int framework_preference_primary_text_color_disabled = 0x7f060291 ;

  public static final int framework_preference_primary_text_color_normal = 0x7f060292 ;

  public static final int framework_preference_primary_text_color_pressed = 0x7f060293 ;

  public static final int framework_preference_secondary_text = 0x7f060294 ;

  public static final int framework_preference_secondary_text_color_disabled = 0x7f060295 ;

  public static final int framework_preference_secondary_text_color_normal = 0x7f060296 ;

  public static final int framework_preference_secondary_text_color_pressed = 0x7f060297 ;

  public static final int framework_primary_color = 0x7f060298 ;

  public static final int framework_primary_text = 0x7f060299 ;

  public static final int framework_primary_text_checked_color = 0x7f06029a ;

  public static final int framework_primary_text_disabled_color = 0x7f06029b ;

  public static final int framework_primary_text_normal_color = 0x7f06029c ;

  public static final int framework_primary_text_pressed_color = 0x7f06029d ;

  public static final int framework_primary_text_selected_color = 0x7f06029e ;

  public static final int framework_secondary_text = 0x7f06029f ;

  public static final int framework_secondary_text_checked_color = 0x7f0602a0 ;

  public static final int framework_secondary_text_disabled_color = 0x7f0602a1 ;

  public static final int framework_secondary_text_normal_color = 0x7f0602a2 ;

  public static final int framework_secondary_text_pressed_color = 0x7f0602a3 ;

  public static final int framework_secondary_text_selected_color = 0x7f0602a4 ;

  public static final int framework_statusbar_color = 0x7f0602a5 ;

  public static final int framework_stroke_color = 0x7f0602a6 ;

  /**
   * framework_subtitle_text_pale_color (0x2a7) falls between framework_stroke_color and the
   * framework_tab_text family, since "st" < "su" < "ta".
   */
  public static final int framework_subtitle_text_pale_color = 0x7f0602a7 ;

  public static final int framework_tab_text = 0x7f0602a8 ;

  public static final int framework_tab_text_color_disabled = 0x7f0602a9 ;

  public static final int framework_tab_text_color_normal = 0x7f0602aa ;

  public static final int framework_tab_text_color_pressed = 0x7f0602ab ;

  public static final int framework_tab_text_color_selected = 0x7f0602ac ;

  public static final int framework_tab_title_color_white = 0x7f0602ad ;

  public static final int framework_text_color_disable = 0x7f0602ae ;

  public static final int framework_text_color_hint = 0x7f0602af ;

  public static final int framework_text_editor_bg_color = 0x7f0602b0 ;

  public static final int framework_title_bar_color = 0x7f0602b1 ;

  public static final int framework_title_color_white = 0x7f0602b2 ;

  public static final int framework_title_text_pale_color = 0x7f0602b3 ;

  public static final int framework_translucent = 0x7f0602b4 ;

  public static final int framework_transparent = 0x7f0602b5 ;

  public static final int framework_transparent_title_bar_color = 0x7f0602b6 ;

  public static final int framework_white_color = 0x7f0602b7 ;

  /**
   * framework_window_background, at 0x7f0602b8, closes the framework_ block.
   * generic_setting_phase_title_color follows at 0x2b9.
   */
  public static final int framework_window_background = 0x7f0602b8 ;

  public static final int generic_setting_phase_title_color = 0x7f0602b9 ;

  /**
   * The four google_ names (0x2ba to 0x2bd) are ordered blue, green, red, yellow, which is simply
   * alphabetical order.
   */
  public static final int google_blue = 0x7f0602ba ;

  public static final int google_green = 0x7f0602bb ;

  public static final int google_red = 0x7f0602bc ;

  public static final int google_yellow = 0x7f0602bd ;

  public static final int grade_gary_text = 0x7f0602be ;

  public static final int grade_yellow_text = 0x7f0602bf ;

  /**
   * The gray names (0x2c0 to 0x2c3) all precede the grey_ names (0x2c4 to 0x2ca) because 'a' sorts
   * before 'e'. Lookalike names such as gray_999999 and grey_999999 are therefore separate IDs
   * seven apart.
   */
  public static final int gray = 0x7f0602c0 ;

  public static final int gray_666666 = 0x7f0602c1 ;

  public static final int gray_999999 = 0x7f0602c2 ;

  public static final int gray_B0B0B0 = 0x7f0602c3 ;

  public static final int grey_999999 = 0x7f0602c4 ;

  public static final int grey_E5E5E5 = 0x7f0602c5 ;

  public static final int grey_F4F6FA = 0x7f0602c6 ;

  public static final int grey_aaaaaa = 0x7f0602c7 ;

  public static final int grey_b2b2b2 = 0x7f0602c8 ;

  public static final int grey_color = 0x7f0602c9 ;

  /**
   * grey_d3D2D2 (0x2ca) closes the grey_ names because "d" sorts after "c" in grey_color (0x2c9).
   * Mixed case later in the name has no effect once the first differing character is found.
   */
  public static final int grey_d3D2D2 = 0x7f0602ca ;

  public static final int header_tip_color = 0x7f0602cb ;

  public static final int highlighted_text_material_dark = 0x7f0602cc ;

  public static final int highlighted_text_material_light = 0x7f0602cd ;

  public static final int home_content_green = 0x7f0602ce ;

  public static final int home_content_red = 0x7f0602cf ;

  public static final int home_indicator_select = 0x7f0602d0 ;

  public static final int home_search_input_bg = 0x7f0602d1 ;

  public static final int home_search_input_stroke = 0x7f0602d2 ;

  /**
   * The hwtxtreader_ names span 0x2d3 to 0x2d8, which is 6 entries.
   * hwtxtreader_bottom_menu_textclor comes first, then styleclor1 through styleclor5, where single
   * digits sort in numeric order.
   */
  public static final int hwtxtreader_bottom_menu_textclor = 0x7f0602d3 ;

  public static final int hwtxtreader_styleclor1 = 0x7f0602d4 ;

  public static final int hwtxtreader_styleclor2 = 0x7f0602d5 ;

  public static final int hwtxtreader_styleclor3 = 0x7f0602d6 ;

  public static final int hwtxtreader_styleclor4 = 0x7f0602d7 ;

  public static final int hwtxtreader_styleclor5 = 0x7f0602d8 ;

  public static final int id_background_color = 0x7f0602d9 ;

  /**
   * indicator_selected (0x2da) precedes indicator_unselected (0x2db) because 's' sorts before 'u'.
   */
  public static final int indicator_selected = 0x7f0602da ;

  public static final int indicator_unselected = 0x7f0602db ;

  public static final int integral_dialog_background = 0x7f0602dc ;

  public static final int item_view_normal_color = 0x7f0602dd ;

  public static final int item_view_selected_color = 0x7f0602de ;

  /**
   * The jad_ block spans 0x2df to 0x2e5, which is 7 entries. jad_color_primary (0x2e0) precedes
   * jad_color_primary_dark (0x2e1) as its prefix.
   */
  public static final int jad_color_accent = 0x7f0602df ;

  public static final int jad_color_primary = 0x7f0602e0 ;

  public static final int jad_color_primary_dark = 0x7f0602e1 ;

  public static final int jad_common_half_alpha = 0x7f0602e2 ;

  public static final int jad_common_white = 0x7f0602e3 ;

  public static final int jad_default_window_bg = 0x7f0602e4 ;

  public static final int jad_white = 0x7f0602e5 ;

  /**
   * The km_ block spans 0x7f0602e6 to 0x7f06030c, which is 39 entries. km_black comes first and
   * km_white last, with the camel-case km_color* names in between.
   */
  public static final int km_black = 0x7f0602e6 ;

  public static final int km_colorAccent = 0x7f0602e7 ;

  public static final int km_colorMainBg = 0x7f0602e8 ;

  public static final int km_colorPrimary = 0x7f0602e9 ;

  public static final int km_colorPrimaryDark = 0x7f0602ea ;

  public static final int km_colorWarn = 0x7f0602eb ;

  /**
   * km_ct_collect_action_view_bg_10 (0x2ec) precedes _60 (0x2ed) by the first digit. Numeric
   * suffixes order correctly only while they have the same length.
   */
  public static final int km_ct_collect_action_view_bg_10 = 0x7f0602ec ;

  public static final int km_ct_collect_action_view_bg_60 = 0x7f0602ed ;

  /**
   * km_ct_cr_pwd (0x2ee) precedes km_ct_create_pwd_text_colors (0x2ef) because '_' sorts below 'e'
   * at the sixth character after the prefix.
   */
  public static final int km_ct_cr_pwd = 0x7f0602ee ;

  public static final int km_ct_create_pwd_text_colors = 0x7f0602ef ;

  public static final int km_ct_list_name_color = 0x7f0602f0 ;

  public static final int km_ct_list_num_color = 0x7f0602f1 ;

  public static final int km_ct_list_num_color_80 = 0x7f0602f2 ;

  public static final int km_display_bg_color = 0x7f0602f3 ;

  public static final int km_divider_color = 0x7f0602f4 ;

  public static final int km_framework_window_background = 0x7f0602f5 ;

  public static final int km_label_10 = 0x7f0602f6 ;

  public static final int km_login_check_color = 0x7f0602f7 ;

  public static final int km_login_input_bg_color = 0x7f0602f8 ;

  public static final int km_login_input_hint_color = 0x7f0602f9 ;

  public static final int km_login_lab_color = 0x7f0602fa ;

  public static final int km_login_tips_color = 0x7f0602fb ;

  public static final int km_mask_color = 0x7f0602fc ;

  public static final int km_normal_color = 0x7f0602fd ;

  public static final int km_normal_color_60 = 0x7f0602fe ;

  public static final int km_orange_color = 0x7f0602ff ;

  public static final int km_purple_200 = 0x7f060300 ;

  public static final int km_purple_500 = 0x7f060301 ;

  public static final int km_purple_700 = 0x7f060302 ;

  /**
   * km_register_password_status (0x303) precedes its _l and _s forms (0x304, 0x305) as their
   * prefix. _l precedes _s alphabetically.
   */
  public static final int km_register_password_status = 0x7f060303 ;

  public static final int km_register_password_status_l = 0x7f060304 ;

  public static final int km_register_password_status_s = 0x7f060305 ;

  public static final int km_tab_text_selected = 0x7f060306 ;

  public static final int km_tab_text_selector = 0x7f060307 ;

  public static final int km_teal_200 = 0x7f060308 ;

  public static final int km_teal_700 = 0x7f060309 ;

  public static final int km_toolbar_title_color = 0x7f06030a ;

  public static final int km_transparent = 0x7f06030b ;

  public static final int km_white = 0x7f06030c ;

  /**
   * The ksad_ block spans 0x7f06030d to 0x7f060329, which is 29 entries. Digit-led names come
   * first: ksad_88_white (0x30d) before ksad_99_black (0x30e) before ksad_99_white (0x30f).
   */
  public static final int ksad_88_white = 0x7f06030d ;

  public static final int ksad_99_black = 0x7f06030e ;

  public static final int ksad_99_white = 0x7f06030f ;

  public static final int ksad_black_6c = 0x7f060310 ;

  /**
   * ksad_black_alpha100 (0x311) precedes ksad_black_alpha20 (0x312) because the comparison is by
   * character. '1' sorts below '2', so 100 lands before 20 despite being larger.
   */
  public static final int ksad_black_alpha100 = 0x7f060311 ;

  public static final int ksad_black_alpha20 = 0x7f060312 ;

  public static final int ksad_black_alpha50 = 0x7f060313 ;

  public static final int ksad_default_dialog_bg_color = 0x7f060314 ;

  public static final int ksad_default_privacy_link_color = 0x7f060315 ;

  public static final int ksad_gray_9c = 0x7f060316 ;

  public static final int ksad_jinniu_end_origin_color = 0x7f060317 ;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f060318 ;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f060319 ;

  public static final int ksad_play_again_desc_text_color = 0x7f06031a ;

  public static final int ksad_play_again_desc_text_color_horizontal = 0x7f06031b ;

  public static final int ksad_play_again_horizontal_bg = 0x7f06031c ;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f06031d ;

  public static final int ksad_play_again_title_text_color = 0x7f06031e ;

  public static final int ksad_play_again_title_text_color_horizontal = 0x7f06031f ;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f060320 ;

  public static final int ksad_reward_main_color = 0x7f060321 ;

  public static final int ksad_reward_original_price = 0x7f060322 ;

  public static final int ksad_reward_undone_color = 0x7f060323 ;

  public static final int ksad_secondary_btn_color = 0x7f060324 ;

  public static final int ksad_shake_icon_bg_start_color = 0x7f060325 ;

  public static final int ksad_text_black_222 = 0x7f060326 ;

  public static final int ksad_translucent = 0x7f060327 ;

  public static final int ksad_white = 0x7f060328 ;

  public static final int ksad_white_alpha_20 = 0x7f060329 ;

  /**
   * lx_openapi_btn_text_negative (0x32a) precedes _positive (0x32b) by letter order alone.
   */
  public static final int lx_openapi_btn_text_negative = 0x7f06032a ;

  public static final int lx_openapi_btn_text_positive = 0x7f06032b ;

  /**
   * The main_ block spans 0x7f06032c to 0x7f06033b, which is 16 entries. main_blue (0x32c)
   * precedes main_blue_bg and main_blue_end, and main_btn_ names follow since "bl" sorts before
   * "bt".
   */
  public static final int main_blue = 0x7f06032c ;

  public static final int main_blue_bg = 0x7f06032d ;

  public static final int main_blue_end = 0x7f06032e ;

  public static final int main_btn_blue_front = 0x7f06032f ;

  public static final int main_btn_green_front = 0x7f060330 ;

  public static final int main_btn_red_front = 0x7f060331 ;

  public static final int main_btn_yellow_front = 0x7f060332 ;

  public static final int main_green_bg = 0x7f060333 ;

  public static final int main_green_end = 0x7f060334 ;

  public static final int main_red_bg = 0x7f060335 ;

  public static final int main_red_end_bg = 0x7f060336 ;

  /**
   * main_red_end_bg2 (0x337) immediately follows main_red_end_bg (0x336), its prefix.
   * main_red_start_bg then takes 0x338, so end precedes start.
   */
  public static final int main_red_end_bg2 = 0x7f060337 ;

  public static final int main_red_start_bg = 0x7f060338 ;

  public static final int main_subtitle = 0x7f060339 ;

  public static final int main_yellow_bg = 0x7f06033a ;

  public static final int main_yellow_end = 0x7f06033b ;

  /**
   * The material_ block spans 0x33c to 0x347, which is 12 entries: three blue_grey, two deep_teal,
   * then seven grey names.
   */
  public static final int material_blue_grey_800 = 0x7f06033c ;

  public static final int material_blue_grey_900 = 0x7f06033d ;

  public static final int material_blue_grey_950 = 0x7f06033e ;

  public static final int material_deep_teal_200 = 0x7f06033f ;

  public static final int material_deep_teal_500 = 0x7f060340 ;

  public static final int material_grey_100 = 0x7f060341 ;

  public static final int material_grey_300 = 0x7f060342 ;

  /**
   * material_grey_50 (0x343) comes after material_grey_300 (0x342) and before material_grey_600
   * (0x344). The suffixes compare as text, and '5' sorts between '3' and '6', so the IDs do not
   * follow numeric order of the suffix.
   */
  public static final int material_grey_50 = 0x7f060343 ;

  public static final int material_grey_600 = 0x7f060344 ;

  public static final int material_grey_800 = 0x7f060345 ;

  public static final int material_grey_850 = 0x7f060346 ;

  public static final int material_grey_900 = 0x7f060347 ;

  public static final int media_photo_title = 0x7f060348 ;

  public static final int menu_text_color = 0x7f060349 ;

  public static final int menu_text_disable_color = 0x7f06034a ;

  public static final int menu_text_select_color = 0x7f06034b ;

  public static final int menu_tools_desc_color = 0x7f06034c ;

  public static final int menu_tools_divider_color = 0x7f06034d ;

  public static final int menu_tools_protect_eye_select_border = 0x7f06034e ;

  public static final int menu_tv_item_selector = 0x7f06034f ;

  public static final int menu_tv_wifi_selector = 0x7f060350 ;

  /**
   * mi_focus_text_color and mi_normal_text_color (0x351, 0x352) precede mine_status_bar (0x353)
   * because '_' sorts below 'n'.
   */
  public static final int mi_focus_text_color = 0x7f060351 ;

  public static final int mi_normal_text_color = 0x7f060352 ;

  public static final int mine_status_bar = 0x7f060353 ;

  public static final int more_page_bg_color = 0x7f060354 ;

  /**
   * The mtrl_ block spans 0x7f060355 to 0x7f06036e, which is 26 entries.
   * mtrl_bottom_nav_colored_item_tint (0x355) precedes mtrl_bottom_nav_item_tint (0x356) because
   * 'c' sorts before 'i'.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060355 ;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060356 ;

  public static final int mtrl_btn_bg_color_disabled = 0x7f060357 ;

  public static final int mtrl_btn_bg_color_selector = 0x7f060358 ;

  public static final int mtrl_btn_ripple_color = 0x7f060359 ;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06035a ;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06035b ;

  public static final int mtrl_btn_text_color_disabled = 0x7f06035c ;

  public static final int mtrl_btn_text_color_selector = 0x7f06035d ;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06035e ;

  public static final int mtrl_chip_background_color = 0x7f06035f ;

  public static final int mtrl_chip_close_icon_tint = 0x7f060360 ;

  public static final int mtrl_chip_ripple_color = 0x7f060361 ;

  public static final int mtrl_chip_text_color = 0x7f060362 ;

  public static final int mtrl_fab_ripple_color = 0x7f060363 ;

  public static final int mtrl_scrim_color = 0x7f060364 ;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060365 ;

  /**
   * mtrl_tabs_icon_color_selector (0x366) precedes mtrl_tabs_icon_color_selector_colored (0x367)
   * as its prefix.
   */
  public static final int mtrl_tabs_icon_color_selector = 0x7f060366 ;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060367 ;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060368 ;

  public static final int mtrl_tabs_ripple_color = 0x7f060369 ;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06036a ;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06036b ;

  public static final int mtrl_textinput_disabled_color = 0x7f06036c ;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06036d ;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06036e ;

  public static final int new_auto_connect_full_dialog_style_bg_color = 0x7f06036f ;

  public static final int news_list_item_select = 0x7f060370 ;

  public static final int norm_activity_background = 0x7f060371 ;

  public static final int norm_notice_activity_bg = 0x7f060372 ;

  public static final int norm_notice_banner_bg = 0x7f060373 ;

  public static final int norm_notice_bottom_background = 0x7f060374 ;

  public static final int norm_tag_background = 0x7f060375 ;

  /**
   * The notification_ block spans 0x7f060376 to 0x7f060385, which is 16 entries.
   * notification_clean (0x379) precedes notification_cleand (0x37a) as its prefix.
   */
  public static final int notification_action_color_filter = 0x7f060376 ;

  public static final int notification_btn = 0x7f060377 ;

  public static final int notification_btn_bg = 0x7f060378 ;

  public static final int notification_clean = 0x7f060379 ;

  public static final int notification_cleand = 0x7f06037a ;

  public static final int notification_icon_bg = 0x7f06037b ;

  public static final int notification_icon_bg_color = 0x7f06037c ;

  public static final int notification_item_title = 0x7f06037d ;

  public static final int notification_material_background_media_default_color = 0x7f06037e ;

  public static final int notification_search_desc = 0x7f06037f ;

  public static final int notification_search_title = 0x7f060380 ;

  /**
   * The notification_ssid pair (0x381, 0x382) and notification_state trio (0x383 to 0x385) each
   * put the bare name first, then its suffixed forms. _v1 sorts after _bg because 'v' sorts after
   * 'b'.
   */
  public static final int notification_ssid = 0x7f060381 ;

  public static final int notification_ssid_v1 = 0x7f060382 ;

  public static final int notification_state = 0x7f060383 ;

  public static final int notification_state_bg = 0x7f060384 ;

  public static final int notification_state_v1 = 0x7f060385 ;

  public static final int orange_ff9700 = 0x7f060386 ;

  public static final int outer_feed_dark_cloud = 0x7f060387 ;

  /**
   * The perms_ block spans 0x388 to 0x38e, which is 7 entries. The black_40/60/80_percent names
   * are in numeric order because their two-digit suffixes have equal length.
   */
  public static final int perms_color_black = 0x7f060388 ;

  public static final int perms_color_black_40_percent = 0x7f060389 ;

  public static final int perms_color_black_60_percent = 0x7f06038a ;

  public static final int perms_color_black_80_percent = 0x7f06038b ;

  public static final int perms_color_blue = 0x7f06038c ;

  public static final int perms_color_white = 0x7f06038d ;

  public static final int perms_selector_color_text_white = 0x7f06038e ;

  public static final int popmenu_item_bg = 0x7f06038f ;

  /**
   * primary_dark_material_dark and _light (0x390, 0x391) precede primary_material_dark and _light
   * (0x392, 0x393) because "primary_d" sorts before "primary_m".
   */
  public static final int primary_dark_material_dark = 0x7f060390 ;

  public static final int primary_dark_material_light = 0x7f060391 ;

  public static final int primary_material_dark = 0x7f060392 ;

  public static final int primary_material_light = 0x7f060393 ;

  public static final int primary_text_default_material_dark = 0x7f060394 ;

  public static final int primary_text_default_material_light = 0x7f060395 ;

  public static final int primary_text_disabled_material_dark = 0x7f060396 ;

  public static final int primary_text_disabled_material_light = 0x7f060397 ;

  public static final int privacy_theme_color = 0x7f060398 ;

  public static final int pseudo_channel_background_color = 0x7f060399 ;

  public static final int pseudo_gallery_download_feed_bg = 0x7f06039a ;

  public static final int pseudo_item_unselected_color = 0x7f06039b ;

  public static final int purple_200 = 0x7f06039c ;

  public static final int purple_500 = 0x7f06039d ;

  public static final int purple_700 = 0x7f06039e ;

  /**
   * rail_textColor_Primary (0x3a3) precedes rail_text_color (0x3a4) because 'C' (0x43) sorts below
   * '_' (0x5F).
   */
  public static final int rail_button_focus = 0x7f06039f ;

  public static final int rail_color_accent = 0x7f0603a0 ;

  public static final int rail_color_primary = 0x7f0603a1 ;

  public static final int rail_color_primary_dark = 0x7f0603a2 ;

  public static final int rail_textColor_Primary = 0x7f0603a3 ;

  public static final int rail_text_color = 0x7f0603a4 ;

  public static final int red = 0x7f0603a5 ;

  public static final int ripple_material_dark = 0x7f0603a6 ;

  public static final int ripple_material_light = 0x7f0603a7 ;

  /**
   * The scr_ names span 0x3a8 to 0x3ac, which is 5 entries, ordered bg, black, gray, red, white by
   * letter.
   */
  public static final int scr_bg = 0x7f0603a8 ;

  public static final int scr_black = 0x7f0603a9 ;

  public static final int scr_gray = 0x7f0603aa ;

  public static final int scr_red = 0x7f0603ab ;

  public static final int scr_white = 0x7f0603ac ;

  /**
   * The search_ block spans 0x7f0603ad to 0x7f0603bd, which is 17 entries. search_divider (0x3b0)
   * precedes search_divider_view (0x3b1) as its prefix.
   */
  public static final int search_bar_edit_hint_color = 0x7f0603ad ;

  public static final int search_btn_clear_color = 0x7f0603ae ;

  public static final int search_category_title_color = 0x7f0603af ;

  public static final int search_divider = 0x7f0603b0 ;

  public static final int search_divider_view = 0x7f0603b1 ;

  public static final int search_history_item_bg = 0x7f0603b2 ;

  public static final int search_hotword = 0x7f0603b3 ;

  public static final int search_hotword_bg = 0x7f0603b4 ;

  public static final int search_hotword_title = 0x7f0603b5 ;

  public static final int search_input_bg = 0x7f0603b6 ;

  public static final int search_input_border = 0x7f0603b7 ;

  public static final int search_input_copy_title = 0x7f0603b8 ;

  public static final int search_input_copy_url = 0x7f0603b9 ;

  public static final int search_input_helper_view = 0x7f0603ba ;

  public static final int search_line_color = 0x7f0603bb ;

  public static final int search_recent_title_color = 0x7f0603bc ;

  public static final int search_suggest_item_color = 0x7f0603bd ;

  public static final int secondary_text_default_material_dark = 0x7f0603be ;

  public static final int secondary_text_default_material_light = 0x7f0603bf ;

  public static final int secondary_text_disabled_material_dark = 0x7f0603c0 ;

  public static final int secondary_text_disabled_material_light = 0x7f0603c1 ;

  /**
   * set_default_browser_ names (0x3c2, 0x3c3) precede setting_ names, which precede settings_
   * names. '_' sorts below 't' in "set_", and '_' sorts below 's' in "setting_".
   */
  public static final int set_default_browser_home_btn_bg = 0x7f0603c2 ;

  public static final int set_default_browser_home_cancel_bg = 0x7f0603c3 ;

  public static final int setting_adblock_end_color = 0x7f0603c4 ;

  public static final int setting_adblock_start_color = 0x7f0603c5 ;

  public static final int setting_bg_color = 0x7f0603c6 ;

  public static final int setting_text_color = 0x7f0603c7 ;

  /**
   * The settings_ block spans 0x3c8 to 0x3d2, which is 11 entries. settings_background comes first
   * and settings_white last.
   */
  public static final int settings_background = 0x7f0603c8 ;

  public static final int settings_btn_copy = 0x7f0603c9 ;

  public static final int settings_desption_text = 0x7f0603ca ;

  public static final int settings_feedback_btn_press = 0x7f0603cb ;

  public static final int settings_list_divide_line = 0x7f0603cc ;

  public static final int settings_main = 0x7f0603cd ;

  public static final int settings_photo_bg_floder_press = 0x7f0603ce ;

  public static final int settings_photo_floder_name_color_selector = 0x7f0603cf ;

  public static final int settings_red = 0x7f0603d0 ;

  public static final int settings_samll_text = 0x7f0603d1 ;

  public static final int settings_white = 0x7f0603d2 ;

  public static final int sg_primary_color = 0x7f0603d3 ;

  public static final int shrine_text_color = 0x7f0603d4 ;

  public static final int sniffer_icon_num = 0x7f0603d5 ;

  public static final int sound_green = 0x7f0603d6 ;

  public static final int sound_share_bg = 0x7f0603d7 ;

  public static final int splash_loading_view_color = 0x7f0603d8 ;

  public static final int star_gary_text = 0x7f0603d9 ;

  public static final int star_yellow_text = 0x7f0603da ;

  /**
   * The switch_thumb_ block spans 0x3db to 0x3e0, which is 6 entries. disabled_material comes
   * first, then material, then normal_material, each as a dark/light pair with dark first.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f0603db ;

  public static final int switch_thumb_disabled_material_light = 0x7f0603dc ;

  public static final int switch_thumb_material_dark = 0x7f0603dd ;

  public static final int switch_thumb_material_light = 0x7f0603de ;

  public static final int switch_thumb_normal_material_dark = 0x7f0603df ;

  public static final int switch_thumb_normal_material_light = 0x7f0603e0 ;

  /**
   * The tab_item_close_ names span 0x3e1 to 0x3e4. tab_item_close_bg precedes both ignore forms,
   * and tab_item_close_press_bg comes last, so the bg/press_bg pair is split by the ignore pair.
   */
  public static final int tab_item_close_bg = 0x7f0603e1 ;

  public static final int tab_item_close_ignore_bg = 0x7f0603e2 ;

  public static final int tab_item_close_ignore_press_bg = 0x7f0603e3 ;

  public static final int tab_item_close_press_bg = 0x7f0603e4 ;

  public static final int tab_pop_background = 0x7f0603e5 ;

  /**
   * The task_ names span 0x3e6 to 0x3ee, which is 9 entries. The task_detail_ group runs first
   * (0x3e6 to 0x3ec), then task_list_bg and task_top_user_text.
   */
  public static final int task_detail_button_finish = 0x7f0603e6 ;

  public static final int task_detail_des = 0x7f0603e7 ;

  public static final int task_detail_left_line = 0x7f0603e8 ;

  public static final int task_detail_line = 0x7f0603e9 ;

  public static final int task_detail_text_gold = 0x7f0603ea ;

  public static final int task_detail_text_red = 0x7f0603eb ;

  public static final int task_detail_title = 0x7f0603ec ;

  public static final int task_list_bg = 0x7f0603ed ;

  public static final int task_top_user_text = 0x7f0603ee ;

  public static final int teal_200 = 0x7f0603ef ;

  public static final int teal_700 = 0x7f0603f0 ;

  public static final int test_speed_color_progress = 0x7f0603f1 ;

  public static final int test_speed_color_stop = 0x7f0603f2 ;

  public static final int theme_color_2 = 0x7f0603f3 ;

  public static final int title_confirm_off_color = 0x7f0603f4 ;

  public static final int title_confirm_on_color = 0x7f0603f5 ;

  public static final int tooltip_background_dark = 0x7f0603f6 ;

  public static final int tooltip_background_light = 0x7f0603f7 ;

  /**
   * translucence1 (0x3f8) precedes translucent (0x3f9) because "translucenc" sorts before
   * "translucent" ('c' before 't').
   */
  public static final int translucence1 = 0x7f0603f8 ;

  public static final int translucent = 0x7f0603f9 ;

  /**
   * transparent (0x3fa) precedes transparent_grey (0x3fb) as its prefix.
   */
  public static final int transparent = 0x7f0603fa ;

  public static final int transparent_grey = 0x7f0603fb ;

  /**
   * The tt_appdownloader_ block spans 0x3fc to 0x402, which is 7 entries. Its s-suffixed names
   * order s1, s13, s18, s4, s8 (0x3fe to 0x402), so s13 takes 0x3ff ahead of s4 at 0x401.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f0603fc ;

  public static final int tt_appdownloader_notification_title_color = 0x7f0603fd ;

  public static final int tt_appdownloader_s1 = 0x7f0603fe ;

  public static final int tt_appdownloader_s13 = 0x7f0603ff ;

  public static final int tt_appdownloader_s18 = 0x7f060400 ;

  public static final int tt_appdownloader_s4 = 0x7f060401 ;

  public static final int tt_appdownloader_s8 = 0x7f060402 ;

  /**
   * ttdownloader_transparent (0x403) follows all tt_appdownloader_ names because '_' sorts below
   * 'd' at the third character.
   */
  public static final int ttdownloader_transparent = 0x7f060403 ;

  /**
   * video_tab_ad_active_background (0x404) precedes its _dark form (0x405) as its prefix.
   */
  public static final int video_tab_ad_active_background = 0x7f060404 ;

  public static final int video_tab_ad_active_background_dark = 0x7f060405 ;

  /**
   * The vip_ names span 0x406 to 0x409: deeptext, divider, golden, theme, in letter order.
   */
  public static final int vip_deeptext_color = 0x7f060406 ;

  public static final int vip_dividercolor = 0x7f060407 ;

  public static final int vip_goldencolor = 0x7f060408 ;

  public static final int vip_themecolor = 0x7f060409 ;

  public static final int web_statusbar_color = 0x7f06040a ;

  public static final int wh_ht_list_d = 0x7f06040b ;

  public static final int wh_ht_transparent = 0x7f06040c ;

  /**
   * white (0x40d) precedes white_4D (0x40e), which precedes white_4d (0x40f), because 'D' (0x44)
   * sorts below 'd' (0x64). The two 4D/4d constants are distinct IDs one apart.
   */
  public static final int white = 0x7f06040d ;

  public static final int white_4D = 0x7f06040e ;

  public static final int white_4d = 0x7f06040f ;

  public static final int white_80 = 0x7f060410 ;

  public static final int white_8c = 0x7f060411 ;

  public static final int white_99 = 0x7f060412 ;

  /**
   * The wifipay_ block spans 0x7f060413 to 0x7f0604be, which is 172 entries, the second largest
   * prefix group. wifipay_alertview_bgColor_overlay comes first and wifipay_transparent last.
   */
  public static final int wifipay_alertview_bgColor_overlay = 0x7f060413 ;

  public static final int wifipay_app_bg = 0x7f060414 ;

  /**
   * The wifipay_bgColor_ names (0x415 to 0x419) sort ahead of wifipay_btn_ because "bg" sorts
   * before "bt". They also sort after wifipay_app_bg, since 'b' follows 'a'.
   */
  public static final int wifipay_bgColor_actionsheet_cancel_nor = 0x7f060415 ;

  public static final int wifipay_bgColor_alert_button_press = 0x7f060416 ;

  public static final int wifipay_bgColor_alertview_alert = 0x7f060417 ;

  public static final int wifipay_bgColor_alertview_alert_start = 0x7f060418 ;

  public static final int wifipay_bgColor_divier = 0x7f060419 ;

  public static final int wifipay_btn_verify_sms = 0x7f06041a ;

  /**
   * The wifipay_color_ names run from 0x41b to 0x4a8. Names with digits after the prefix come
   * first, then uppercase-led ones, then lowercase-led ones, following the character codes.
   */
  public static final int wifipay_color_000000 = 0x7f06041b ;

  public static final int wifipay_color_005798 = 0x7f06041c ;

  public static final int wifipay_color_006055 = 0x7f06041d ;

  public static final int wifipay_color_0062b2 = 0x7f06041e ;

  public static final int wifipay_color_006cc5 = 0x7f06041f ;

  public static final int wifipay_color_007bda = 0x7f060420 ;

  public static final int wifipay_color_007cd9 = 0x7f060421 ;

  public static final int wifipay_color_0088f8 = 0x7f060422 ;

  public static final int wifipay_color_009687 = 0x7f060423 ;

  public static final int wifipay_color_0170ca = 0x7f060424 ;

  public static final int wifipay_color_0277d8 = 0x7f060425 ;

  /**
   * wifipay_color_0285F0 (0x426) and wifipay_color_0285f0 (0x427) are distinct constants one ID
   * apart. 'F' (0x46) sorts below 'f' (0x66).
   */
  public static final int wifipay_color_0285F0 = 0x7f060426 ;

  public static final int wifipay_color_0285f0 = 0x7f060427 ;

  public static final int wifipay_color_0286EE = 0x7f060428 ;

  public static final int wifipay_color_02a4f0 = 0x7f060429 ;

  public static final int wifipay_color_02c060 = 0x7f06042a ;

  public static final int wifipay_color_0378d8 = 0x7f06042b ;

  public static final int wifipay_color_060606 = 0x7f06042c ;

  public static final int wifipay_color_0B0B0B = 0x7f06042d ;

  public static final int wifipay_color_121212 = 0x7f06042e ;

  public static final int wifipay_color_1298FF = 0x7f06042f ;

  public static final int wifipay_color_161616 = 0x7f060430 ;

  public static final int wifipay_color_1766be = 0x7f060431 ;

  public static final int wifipay_color_20971f = 0x7f060432 ;

  public static final int wifipay_color_228b22 = 0x7f060433 ;

  public static final int wifipay_color_2C2C2C = 0x7f060434 ;

  public static final int wifipay_color_2e2e2e = 0x7f060435 ;

  public static final int wifipay_color_333333 = 0x7f060436 ;

  public static final int wifipay_color_33b5e6 = 0x7f060437 ;

  public static final int wifipay_color_33ffffff = 0x7f060438 ;

  public static final int wifipay_color_353535 = 0x7f060439 ;

  public static final int wifipay_color_393a3f = 0x7f06043a ;

  public static final int wifipay_color_40416c = 0x7f06043b ;

  public static final int wifipay_color_484848 = 0x7f06043c ;

  public static final int wifipay_color_484a50 = 0x7f06043d ;

  public static final int wifipay_color_4A90E2 = 0x7f06043e ;

  public static final int wifipay_color_535353 = 0x7f06043f ;

  public static final int wifipay_color_575e66 = 0x7f060440 ;

  public static final int wifipay_color_576b95 = 0x7f060441 ;

  public static final int wifipay_color_5a6b97 = 0x7f060442 ;

  public static final int wifipay_color_5a6d97 = 0x7f060443 ;

  public static final int wifipay_color_5d5d5d = 0x7f060444 ;

  public static final int wifipay_color_66006cc5 = 0x7f060445 ;

  public static final int wifipay_color_660088f8 = 0x7f060446 ;

  public static final int wifipay_color_666666 = 0x7f060447 ;

  /**
   * wifipay_color_666666 (0x447) precedes wifipay_color_666666_01 (0x448) as its prefix.
   */
  public static final int wifipay_color_666666_01 = 0x7f060448 ;

  public static final int wifipay_color_686f78 = 0x7f060449 ;

  public static final int wifipay_color_6e6e6e = 0x7f06044a ;

  public static final int wifipay_color_6ebfff = 0x7f06044b ;

  /**
   * wifipay_color_6f (0x44c) precedes wifipay_color_6f222222 (0x44d) as its prefix.
   * wifipay_color_6f6e74 comes next at 0x44e, since '2' sorts below '6'.
   */
  public static final int wifipay_color_6f = 0x7f06044c ;

  public static final int wifipay_color_6f222222 = 0x7f06044d ;

  public static final int wifipay_color_6f6e74 = 0x7f06044e ;

  public static final int wifipay_color_727272 = 0x7f06044f ;

  public static final int wifipay_color_73778A = 0x7f060450 ;

  public static final int wifipay_color_747474 = 0x7f060451 ;

  public static final int wifipay_color_767676 = 0x7f060452 ;

  public static final int wifipay_color_777777 = 0x7f060453 ;

  public static final int wifipay_color_800285f0 = 0x7f060454 ;

  public static final int wifipay_color_808080 = 0x7f060455 ;

  public static final int wifipay_color_818181 = 0x7f060456 ;

  public static final int wifipay_color_838383 = 0x7f060457 ;

  public static final int wifipay_color_848484 = 0x7f060458 ;

  public static final int wifipay_color_858585 = 0x7f060459 ;

  public static final int wifipay_color_86c8fe = 0x7f06045a ;

  public static final int wifipay_color_888888 = 0x7f06045b ;

  public static final int wifipay_color_898989 = 0x7f06045c ;

  public static final int wifipay_color_8a8a8a = 0x7f06045d ;

  public static final int wifipay_color_8acbff = 0x7f06045e ;

  public static final int wifipay_color_8c000000 = 0x7f06045f ;

  public static final int wifipay_color_92caf5 = 0x7f060460 ;

  public static final int wifipay_color_959595 = 0x7f060461 ;

  public static final int wifipay_color_999999 = 0x7f060462 ;

  public static final int wifipay_color_9a9a9a = 0x7f060463 ;

  public static final int wifipay_color_9d9d9d = 0x7f060464 ;

  /**
   * The uppercase-led wifipay_color_ names span 0x465 to 0x46b, from B2B2B2 to FCF9F9F8. They sit
   * after the last digit-led name, 9d9d9d at 0x464, and before the first lowercase-led name,
   * a1a1a1 at 0x46c.
   */
  public static final int wifipay_color_B2B2B2 = 0x7f060465 ;

  public static final int wifipay_color_CBCBCB = 0x7f060466 ;

  public static final int wifipay_color_E64340 = 0x7f060467 ;

  public static final int wifipay_color_ECECEC = 0x7f060468 ;

  public static final int wifipay_color_F0CE84 = 0x7f060469 ;

  public static final int wifipay_color_F7F7F7 = 0x7f06046a ;

  public static final int wifipay_color_FCF9F9F8 = 0x7f06046b ;

  public static final int wifipay_color_a1a1a1 = 0x7f06046c ;

  public static final int wifipay_color_a5a5a5 = 0x7f06046d ;

  public static final int wifipay_color_a5cbfe = 0x7f06046e ;

  public static final int wifipay_color_a8a8a8 = 0x7f06046f ;

  public static final int wifipay_color_acacac = 0x7f060470 ;

  public static final int wifipay_color_acdaff = 0x7f060471 ;

  public static final int wifipay_color_afafaf = 0x7f060472 ;

  public static final int wifipay_color_b4e6fa = 0x7f060473 ;

  public static final int wifipay_color_b6b6b6 = 0x7f060474 ;

  public static final int wifipay_color_b7b7b7 = 0x7f060475 ;

  public static final int wifipay_color_bbbbbb = 0x7f060476 ;

  public static final int wifipay_color_bcbcbc = 0x7f060477 ;

  public static final int wifipay_color_bebebe = 0x7f060478 ;

  /**
   * wifipay_color_bindcard_tips (0x479) and wifipay_color_black (0x47a) sort among the hex-like
   * lowercase names by their letters. "bi" follows "be" and "bl" follows "bi".
   */
  public static final int wifipay_color_bindcard_tips = 0x7f060479 ;

  public static final int wifipay_color_black = 0x7f06047a ;

  public static final int wifipay_color_cccccc = 0x7f06047b ;

  public static final int wifipay_color_cecece = 0x7f06047c ;

  public static final int wifipay_color_cfad59 = 0x7f06047d ;

  public static final int wifipay_color_cfcfcf = 0x7f06047e ;

  public static final int wifipay_color_d2d2d2 = 0x7f06047f ;

  public static final int wifipay_color_d6d6d6 = 0x7f060480 ;

  public static final int wifipay_color_d7d7d7 = 0x7f060481 ;

  public static final int wifipay_color_d81414 = 0x7f060482 ;

  public static final int wifipay_color_d8d8d8 = 0x7f060483 ;

  public static final int wifipay_color_d9d9d9 = 0x7f060484 ;

  public static final int wifipay_color_dbdbdb = 0x7f060485 ;

  public static final int wifipay_color_dcdcdd = 0x7f060486 ;

  public static final int wifipay_color_dd5337 = 0x7f060487 ;

  public static final int wifipay_color_dedede = 0x7f060488 ;

  public static final int wifipay_color_dfcb7e = 0x7f060489 ;

  public static final int wifipay_color_dfdfdf = 0x7f06048a ;

  public static final int wifipay_color_e1f1ff = 0x7f06048b ;

  public static final int wifipay_color_e2e2e2 = 0x7f06048c ;

  public static final int wifipay_color_e4e4e4 = 0x7f06048d ;

  public static final int wifipay_color_e6e6e6 = 0x7f06048e ;

  public static final int wifipay_color_ebebeb = 0x7f06048f ;

  public static final int wifipay_color_ed7d17 = 0x7f060490 ;

  public static final int wifipay_color_ededed = 0x7f060491 ;

  public static final int wifipay_color_eeeeee = 0x7f060492 ;

  public static final int wifipay_color_eeeff3 = 0x7f060493 ;

  public static final int wifipay_color_ef6f07 = 0x7f060494 ;

  public static final int wifipay_color_f1f1f1 = 0x7f060495 ;

  public static final int wifipay_color_f2f2f2 = 0x7f060496 ;

  public static final int wifipay_color_f4f4f4 = 0x7f060497 ;

  public static final int wifipay_color_f5ffffff = 0x7f060498 ;

  public static final int wifipay_color_f74237 = 0x7f060499 ;

  public static final int wifipay_color_f74238 = 0x7f06049a ;

  public static final int wifipay_color_fbfbfb = 0x7f06049b ;

  public static final int wifipay_color_ff0101 = 0x7f06049c ;

  public static final int wifipay_color_ff9c00 = 0x7f06049d ;

  public static final int wifipay_color_ffa939 = 0x7f06049e ;

  public static final int wifipay_color_fffcf1 = 0x7f06049f ;

  public static final int wifipay_color_ffffff = 0x7f0604a0 ;

  /**
   * wifipay_color_framework_transparent (0x4a1) lands after wifipay_color_ff... names and before
   * wifipay_color_keyboard_divider because "fr" sorts after "ff".
   */
  public static final int wifipay_color_framework_transparent = 0x7f0604a1 ;

  public static final int wifipay_color_keyboard_divider = 0x7f0604a2 ;

  public static final int wifipay_color_preview_mock = 0x7f0604a3 ;

  public static final int wifipay_color_protocol = 0x7f0604a4 ;

  public static final int wifipay_color_real_amount = 0x7f0604a5 ;

  public static final int wifipay_color_secret_999999 = 0x7f0604a6 ;

  public static final int wifipay_color_secret_F8F8F8 = 0x7f0604a7 ;

  public static final int wifipay_color_white = 0x7f0604a8 ;

  /**
   * The wifipay_framework_ names (0x4a9 to 0x4ab) follow all wifipay_color_ names because "f"
   * sorts after "c".
   */
  public static final int wifipay_framework_btn_text_color = 0x7f0604a9 ;

  public static final int wifipay_framework_edit_view_bg = 0x7f0604aa ;

  public static final int wifipay_framework_text_view_bg = 0x7f0604ab ;

  public static final int wifipay_line_212121 = 0x7f0604ac ;

  public static final int wifipay_line_b9b9b9 = 0x7f0604ad ;

  public static final int wifipay_line_c3c3c3 = 0x7f0604ae ;

  public static final int wifipay_line_dbdbdb = 0x7f0604af ;

  public static final int wifipay_line_dddddd = 0x7f0604b0 ;

  public static final int wifipay_list_primary_text_color_normal = 0x7f0604b1 ;

  public static final int wifipay_pickerview_bg_topbar = 0x7f0604b2 ;

  public static final int wifipay_pickerview_timebtn_nor = 0x7f0604b3 ;

  public static final int wifipay_pickerview_timebtn_pre = 0x7f0604b4 ;

  public static final int wifipay_pickerview_topbar_title = 0x7f0604b5 ;

  public static final int wifipay_textColor_actionsheet_msg = 0x7f0604b6 ;

  public static final int wifipay_textColor_actionsheet_title = 0x7f0604b7 ;

  public static final int wifipay_textColor_alert_button_cancel = 0x7f0604b8 ;

  public static final int wifipay_textColor_alert_button_destructive = 0x7f0604b9 ;

  public static final int wifipay_textColor_alert_button_others = 0x7f0604ba ;

  public static final int wifipay_textColor_alert_msg = 0x7f0604bb ;

  public static final int wifipay_textColor_alert_title = 0x7f0604bc ;

  public static final int wifipay_transfer_submit_btn_color = 0x7f0604bd ;

  /**
   * wifipay_transparent, at 0x4be, closes the wifipay_ block. wifipswd_ names follow from 0x4bf
   * because "wifipa" sorts before "wifips".
   */
  public static final int wifipay_transparent = 0x7f0604be ;

  public static final int wifipswd_btn_text_selector = 0x7f0604bf ;

  public static final int wifipswd_dialog_password_back_color = 0x7f0604c0 ;

  public static final int wifipswd_dialog_wifi_name_text_color = 0x7f0604c1 ;

  /**
   * The wifitools_clean_ block spans 0x4c2 to 0x4ce, which is 13 entries. wifitools_clean_1971FF
   * comes first since digits sort below letters, and wifitools_clean_white comes last.
   */
  public static final int wifitools_clean_1971FF = 0x7f0604c2 ;

  public static final int wifitools_clean_bg_end = 0x7f0604c3 ;

  public static final int wifitools_clean_bg_start = 0x7f0604c4 ;

  public static final int wifitools_clean_blue = 0x7f0604c5 ;

  public static final int wifitools_clean_btn2_selector = 0x7f0604c6 ;

  public static final int wifitools_clean_btn_selector = 0x7f0604c7 ;

  public static final int wifitools_clean_ff4d00 = 0x7f0604c8 ;

  public static final int wifitools_clean_primary = 0x7f0604c9 ;

  public static final int wifitools_clean_scan_blue = 0x7f0604ca ;

  public static final int wifitools_clean_scan_green = 0x7f0604cb ;

  public static final int wifitools_clean_scan_orange = 0x7f0604cc ;

  public static final int wifitools_clean_scan_red = 0x7f0604cd ;

  public static final int wifitools_clean_white = 0x7f0604ce ;

  /**
   * wifpay_color_eeeeee (0x4cf) and wiifpay_color_202020 (0x4d0) sort after the wifitools_ names,
   * outside the wifipay_ block. "wifp" sorts after "wifi" and "wii" after "wif", so a scan of
   * 0x413 to 0x4be will not find them.
   */
  public static final int wifpay_color_eeeeee = 0x7f0604cf ;

  public static final int wiifpay_color_202020 = 0x7f0604d0 ;

  /**
   * The wk_ht_ block spans 0x4d1 to 0x4d9, which is 9 entries. The wkac_ names (0x4da to 0x4df)
   * follow because '_' sorts below 'a', and the wkscan_ names (0x4e0 to 0x4e4) follow those.
   */
  public static final int wk_ht_bg = 0x7f0604d1 ;

  public static final int wk_ht_c33 = 0x7f0604d2 ;

  public static final int wk_ht_ccc = 0x7f0604d3 ;

  public static final int wk_ht_indicator = 0x7f0604d4 ;

  public static final int wk_ht_indicator_selector = 0x7f0604d5 ;

  public static final int wk_ht_item_bg = 0x7f0604d6 ;

  public static final int wk_ht_item_text = 0x7f0604d7 ;

  public static final int wk_ht_menu_color = 0x7f0604d8 ;

  public static final int wk_ht_selecter = 0x7f0604d9 ;

  public static final int wkac_black = 0x7f0604da ;

  public static final int wkac_red = 0x7f0604db ;

  public static final int wkac_swipe_line = 0x7f0604dc ;

  public static final int wkac_teal_200 = 0x7f0604dd ;

  public static final int wkac_teal_700 = 0x7f0604de ;

  public static final int wkac_white = 0x7f0604df ;

  public static final int wkscan_btn_connecting = 0x7f0604e0 ;

  public static final int wkscan_btn_success = 0x7f0604e1 ;

  public static final int wkscan_pc_blue = 0x7f0604e2 ;

  public static final int wkscan_result = 0x7f0604e3 ;

  public static final int wkscan_title = 0x7f0604e4 ;

  /**
   * The wm_ block spans 0x7f0604e5 to 0x7f060538, which is 84 entries, and ends the table. The
   * uppercase wm_B names (0x4e5 to 0x4ea) precede wm_basic (0x4eb) because 'B' sorts below 'b'.
   */
  public static final int wm_B1 = 0x7f0604e5 ;

  public static final int wm_B2 = 0x7f0604e6 ;

  public static final int wm_B3 = 0x7f0604e7 ;

  public static final int wm_B4 = 0x7f0604e8 ;

  public static final int wm_B5_1 = 0x7f0604e9 ;

  public static final int wm_B8 = 0x7f0604ea ;

  public static final int wm_basic = 0x7f0604eb ;

  public static final int wm_black = 0x7f0604ec ;

  public static final int wm_black_40 = 0x7f0604ed ;

  public static final int wm_black_70 = 0x7f0604ee ;

  public static final int wm_black_new = 0x7f0604ef ;

  public static final int wm_black_trans_30 = 0x7f0604f0 ;

  public static final int wm_black_trans_50 = 0x7f0604f1 ;

  public static final int wm_blue = 0x7f0604f2 ;

  public static final int wm_blue_lite = 0x7f0604f3 ;

  public static final int wm_btg_global_text_blue = 0x7f0604f4 ;

  public static final int wm_cardview_light_background = 0x7f0604f5 ;

  /**
   * The wm_color_ names span 0x4f6 to 0x50d. Digit-led ones come first, then wm_color_O20 (0x500),
   * since uppercase 'O' falls between '9' and 'a', then the lowercase-led ones.
   */
  public static final int wm_color_23000000 = 0x7f0604f6 ;

  public static final int wm_color_333333 = 0x7f0604f7 ;

  public static final int wm_color_59ffffff = 0x7f0604f8 ;

  public static final int wm_color_64747f = 0x7f0604f9 ;

  public static final int wm_color_69000000 = 0x7f0604fa ;

  public static final int wm_color_69ffffff = 0x7f0604fb ;

  public static final int wm_color_83838C = 0x7f0604fc ;

  public static final int wm_color_89000000 = 0x7f0604fd ;

  public static final int wm_color_999999 = 0x7f0604fe ;

  public static final int wm_color_99ffffff = 0x7f0604ff ;

  public static final int wm_color_O20 = 0x7f060500 ;

  public static final int wm_color_a9a9a9 = 0x7f060501 ;

  public static final int wm_color_ae000000 = 0x7f060502 ;

  public static final int wm_color_afafb6 = 0x7f060503 ;

  public static final int wm_color_b0b2be = 0x7f060504 ;

  public static final int wm_color_c8c8c8 = 0x7f060505 ;

  public static final int wm_color_d8d8d8 = 0x7f060506 ;

  public static final int wm_color_d9413e4f = 0x7f060507 ;

  public static final int wm_color_ff004d = 0x7f060508 ;

  public static final int wm_color_ff414a = 0x7f060509 ;

  public static final int wm_color_fffc00 = 0x7f06050a ;

  /**
   * wm_color_primary (0x50b) precedes wm_color_select_blue_2 and wm_color_select_n by letter, and
   * select_blue_2 precedes select_n because 'b' sorts before 'n'.
   */
  public static final int wm_color_primary = 0x7f06050b ;

  public static final int wm_color_select_blue_2 = 0x7f06050c ;

  public static final int wm_color_select_n = 0x7f06050d ;

  public static final int wm_diversion_translucent = 0x7f06050e ;

  public static final int wm_ededed_trans_50 = 0x7f06050f ;

  public static final int wm_edit_color_black = 0x7f060510 ;

  public static final int wm_edit_color_blue = 0x7f060511 ;

  public static final int wm_edit_color_green = 0x7f060512 ;

  public static final int wm_edit_color_purple = 0x7f060513 ;

  public static final int wm_edit_color_red = 0x7f060514 ;

  public static final int wm_edit_color_white = 0x7f060515 ;

  public static final int wm_edit_color_yellow = 0x7f060516 ;

  public static final int wm_empty = 0x7f060517 ;

  public static final int wm_material_grey_100 = 0x7f060518 ;

  public static final int wm_pageBack_color = 0x7f060519 ;

  /**
   * The wm_project_theme_ names form five sets of four, color0 to color4, each ordered base,
   * _show, _show_centre, _show_end. That gives 20 consecutive IDs from 0x51a to 0x52d. Set n
   * starts at 0x51a + 4n; for example, color3 starts at 0x51a + 12 = 0x526.
   */
  public static final int wm_project_theme_color0 = 0x7f06051a ;

  public static final int wm_project_theme_color0_show = 0x7f06051b ;

  public static final int wm_project_theme_color0_show_centre = 0x7f06051c ;

  public static final int wm_project_theme_color0_show_end = 0x7f06051d ;

  public static final int wm_project_theme_color1 = 0x7f06051e ;

  public static final int wm_project_theme_color1_show = 0x7f06051f ;

  public static final int wm_project_theme_color1_show_centre = 0x7f060520 ;

  public static final int wm_project_theme_color1_show_end = 0x7f060521 ;

  public static final int wm_project_theme_color2 = 0x7f060522 ;

  public static final int wm_project_theme_color2_show = 0x7f060523 ;

  public static final int wm_project_theme_color2_show_centre = 0x7f060524 ;

  public static final int wm_project_theme_color2_show_end = 0x7f060525 ;

  public static final int wm_project_theme_color3 = 0x7f060526 ;

  public static final int wm_project_theme_color3_show = 0x7f060527 ;

  public static final int wm_project_theme_color3_show_centre = 0x7f060528 ;

  public static final int wm_project_theme_color3_show_end = 0x7f060529 ;

  public static final int wm_project_theme_color4 = 0x7f06052a ;

  public static final int wm_project_theme_color4_show = 0x7f06052b ;

  public static final int wm_project_theme_color4_show_centre = 0x7f06052c ;

  public static final int wm_project_theme_color4_show_end = 0x7f06052d ;

  public static final int wm_ptcolor_text08 = 0x7f06052e ;

  public static final int wm_red = 0x7f06052f ;

  public static final int wm_selector_text_bg = 0x7f060530 ;

  public static final int wm_title_bar_color = 0x7f060531 ;

  public static final int wm_title_color = 0x7f060532 ;

  public static final int wm_white = 0x7f060533 ;

  public static final int wm_white_trans_50 = 0x7f060534 ;

  public static final int wm_yellow = 0x7f060535 ;

  /**
   * wm_yellow_lint (0x536), wm_yellow_lint1 (0x537) and wm_yellow_lint2 (0x538) close the table.
   * wm_yellow_lint2 holds the highest ID, 0x7f060538, which is position 1336 and matches the 1,337
   * fields declared.
   */
  public static final int wm_yellow_lint = 0x7f060536 ;

  public static final int wm_yellow_lint1 = 0x7f060537 ;

  public static final int wm_yellow_lint2 = 0x7f060538 ;

  /**
   * The empty private constructor stops code outside the class from creating an instance. Together
   * with final on the class, this leaves the class only as a holder of static constants, which
   * callers read without any instance.
   */
  private R$color() {
  }
}
