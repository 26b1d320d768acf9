/*
 * Maps each animation resource name to the integer id the Android resource system gives it, so
 * code can name an anim resource through a compile-time constant instead of a string. Every value
 * has the prefix 0x7f01, which puts all of them in one package and one resource type; only the low
 * 16 bits differ between entries. The class holds data only: nothing reads or writes state at run
 * time, and no call order applies.
 */
package com.zenvirel.alone.entry;

/**
 * Each field is a static final int set from a literal, so javac treats it as a constant and copies
 * the value into every class that reads it. A changed id here reaches those callers only after
 * they are recompiled. Ids used as switch case labels must also stay distinct.
 */
public final class R$anim {
  /**
   * Reading an id as 0xPPTTEEEE, 0x7f010000 splits into package byte 0x7f, type byte 0x01 and
   * entry index 0x0000, so this is the type's first entry; the next field, 0x7f010001, is entry 1.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * Entry indices are not contiguous. The previous field ends at 0x7f01000b and this one is
   * 0x7f010011, so 0x0c through 0x10 have no field here. Code must not walk a numeric range of ids
   * and expect each value to name a field.
   */
  public static final int anim_marquee_in = 0x7f010011;
  public static final int anim_marquee_out = 0x7f010012;
  public static final int anim_scale = 0x7f010013;
  public static final int anim_shake = 0x7f010014;
  /**
   * Fields run in alphabetical order of name with rising ids, so the gaps show up between prefix
   * groups: 0x7f010014 above, then 0x7f010017 here, skipping two indices.
   */
  public static final int araapp_feed_share_dialog_enter = 0x7f010017;
  public static final int araapp_feed_share_dialog_exit = 0x7f010018;
  /**
   * The araapp_framework_* entries and the framework_* entries further down share suffixes such as
   * activity_close_enter, yet each name has its own id (0x7f010019 here, 0x7f010085 for
   * framework_activity_close_enter). Switching a caller from one to the other selects a different
   * resource, not an alias.
   */
  public static final int araapp_framework_activity_close_enter = 0x7f010019;
  /**
   * The _tt suffix marks a separate entry. 0x7f01001a is one index above the plain close_enter id,
   * and nothing computes it from that id at run time.
   */
  public static final int araapp_framework_activity_close_enter_tt = 0x7f01001a;
  public static final int araapp_framework_activity_close_exit = 0x7f01001b;
  public static final int araapp_framework_activity_open_enter = 0x7f01001c;
  public static final int araapp_framework_activity_open_exit = 0x7f01001d;
  public static final int araapp_framework_activity_open_exit_tt = 0x7f01001e;
  public static final int araapp_framework_bottom_bar_item_in = 0x7f01001f;
  public static final int araapp_framework_bottom_bar_layout_anim = 0x7f010020;
  public static final int araapp_framework_dialog_close_enter = 0x7f010021;
  public static final int araapp_framework_dialog_close_exit = 0x7f010022;
  public static final int araapp_framework_dialog_enter = 0x7f010023;
  public static final int araapp_framework_dialog_exit = 0x7f010024;
  public static final int araapp_framework_dialog_item_in = 0x7f010025;
  public static final int araapp_framework_dialog_layout_anim = 0x7f010026;
  public static final int araapp_framework_dialog_open_enter = 0x7f010027;
  public static final int araapp_framework_dialog_open_exit = 0x7f010028;
  public static final int araapp_framework_edit_mode_bottom_in = 0x7f010029;
  public static final int araapp_framework_edit_mode_bottom_out = 0x7f01002a;
  public static final int araapp_framework_edit_mode_top_in = 0x7f01002b;
  public static final int araapp_framework_edit_mode_top_out = 0x7f01002c;
  public static final int araapp_framework_menu_enter = 0x7f01002d;
  public static final int araapp_framework_menu_exit = 0x7f01002e;
  public static final int araapp_framework_slide_left_enter = 0x7f01002f;
  public static final int araapp_framework_slide_left_exit = 0x7f010030;
  public static final int araapp_framework_slide_right_enter = 0x7f010031;
  public static final int araapp_framework_slide_right_exit = 0x7f010032;
  public static final int araapp_framework_title_enter = 0x7f010033;
  public static final int araapp_framework_title_exit = 0x7f010034;
  public static final int araapp_framework_top_in = 0x7f010035;
  public static final int araapp_framework_top_out = 0x7f010036;
  /**
   * Three indices, 0x37 to 0x39, are skipped between araapp_framework_top_out (0x7f010036) and
   * this entry (0x7f01003a).
   */
  public static final int bullet_bottom_dialog_enter = 0x7f01003a;
  public static final int bullet_bottom_dialog_exit = 0x7f01003b;
  public static final int cj_pay_activity_add_in_animation = 0x7f01003c;
  public static final int cj_pay_activity_fade_in_animation = 0x7f01003d;
  public static final int cj_pay_activity_fade_out_animation = 0x7f01003e;
  public static final int cj_pay_activity_remove_out_animation = 0x7f01003f;
  /**
   * Only the name sets this entry apart. Its id, 0x7f010040, has the same type byte 0x01 as the
   * animation entries around it, so nothing in the number tells what kind of element the resource
   * file holds.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f010040;
  public static final int cj_pay_fragment_down_out_animation = 0x7f010041;
  public static final int cj_pay_fragment_up_in_animation = 0x7f010042;
  public static final int cj_pay_quadratic_easein_interpolator = 0x7f010043;
  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010044;
  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010045;
  public static final int cj_pay_slide_right_in = 0x7f010046;
  /**
   * The widest gap in the first half of the table is here: after 0x7f010046 the next id is
   * 0x7f010051, so ten indices, 0x47 through 0x50, have no field.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f010051;
  public static final int design_bottom_sheet_slide_out = 0x7f010052;
  public static final int design_snackbar_in = 0x7f010053;
  public static final int design_snackbar_out = 0x7f010054;
  public static final int dialog_center_enter_anim = 0x7f010055;
  public static final int dialog_enter_anim = 0x7f010056;
  public static final int dialog_exit_anim = 0x7f010057;
  public static final int dialog_hide_anim = 0x7f010058;
  public static final int dialog_show_anim = 0x7f010059;
  public static final int dm_footer_appear = 0x7f01005a;
  public static final int dm_footer_disappear = 0x7f01005b;
  public static final int ec_alpha_in = 0x7f01005c;
  public static final int ec_alpha_out = 0x7f01005d;
  public static final int ec_base_enter = 0x7f01005e;
  public static final int ec_base_exit = 0x7f01005f;
  public static final int ec_bottom_in = 0x7f010060;
  public static final int ec_bottom_out = 0x7f010061;
  public static final int ec_commerce_activity_in = 0x7f010062;
  public static final int ec_commerce_activity_out = 0x7f010063;
  public static final int ec_commerce_pre_out = 0x7f010064;
  public static final int ec_pop_bottom_in = 0x7f010065;
  public static final int ec_pop_bottom_out = 0x7f010066;
  public static final int ec_pop_slide_in = 0x7f010067;
  public static final int ec_pop_slide_out = 0x7f010068;
  public static final int ec_slide_in = 0x7f010069;
  public static final int ec_slide_out = 0x7f01006a;
  public static final int ec_zoom_in = 0x7f01006b;
  public static final int ec_zoom_out = 0x7f01006c;
  public static final int ecommerce_activity_in = 0x7f01006d;
  public static final int ecommerce_activity_out = 0x7f01006e;
  public static final int ecommerce_pre_out = 0x7f01006f;
  /**
   * Five indices, 0x70 to 0x74, are unused between ecommerce_pre_out (0x7f01006f) and this entry
   * (0x7f010075).
   */
  public static final int feed_connect_ad_enter_top = 0x7f010075;
  public static final int feed_connect_ad_exit_top = 0x7f010076;
  public static final int feed_dislike_scale_down_center_hide = 0x7f010077;
  public static final int feed_dislike_scale_down_center_show = 0x7f010078;
  public static final int feed_dislike_scale_down_hide = 0x7f010079;
  public static final int feed_dislike_scale_down_show = 0x7f01007a;
  public static final int feed_dislike_scale_up_center_hide = 0x7f01007b;
  public static final int feed_dislike_scale_up_center_show = 0x7f01007c;
  public static final int feed_dislike_scale_up_hide = 0x7f01007d;
  public static final int feed_dislike_scale_up_show = 0x7f01007e;
  public static final int feed_dislike_tt_enter_bottom = 0x7f01007f;
  public static final int feed_dislike_tt_enter_top = 0x7f010080;
  public static final int feed_dislike_tt_exit_bottom = 0x7f010081;
  public static final int feed_dislike_tt_exit_top = 0x7f010082;
  /**
   * Indices 0x83 and 0x84 are skipped; the framework_* block then runs without gaps from
   * 0x7f010085 to 0x7f010096.
   */
  public static final int framework_activity_close_enter = 0x7f010085;
  public static final int framework_activity_close_exit = 0x7f010086;
  public static final int framework_activity_open_enter = 0x7f010087;
  public static final int framework_activity_open_exit = 0x7f010088;
  public static final int framework_bottom_bar_item_in = 0x7f010089;
  public static final int framework_bottom_bar_layout_anim = 0x7f01008a;
  public static final int framework_dialog_close_enter = 0x7f01008b;
  public static final int framework_dialog_close_exit = 0x7f01008c;
  public static final int framework_dialog_enter = 0x7f01008d;
  public static final int framework_dialog_exit = 0x7f01008e;
  public static final int framework_dialog_open_enter = 0x7f01008f;
  public static final int framework_dialog_open_exit = 0x7f010090;
  public static final int framework_menu_enter = 0x7f010091;
  public static final int framework_menu_exit = 0x7f010092;
  public static final int framework_slide_left_enter = 0x7f010093;
  public static final int framework_slide_left_exit = 0x7f010094;
  public static final int framework_slide_right_enter = 0x7f010095;
  public static final int framework_slide_right_exit = 0x7f010096;
  public static final int hsui_marquee_bottom_in = 0x7f010097;
  public static final int hsui_marquee_top_out = 0x7f010098;
  public static final int inner_notice_anim_in = 0x7f010099;
  public static final int inner_notice_anim_out = 0x7f01009a;
  /**
   * Fifteen indices, 0x9b to 0xa9, lie between inner_notice_anim_out (0x7f01009a) and this entry
   * (0x7f0100aa).
   */
  public static final int outer_anim_in = 0x7f0100aa;
  public static final int outer_anim_out = 0x7f0100ab;
  public static final int outer_banner_scale_small = 0x7f0100ac;
  /**
   * After outer_banner_scale_small at 0x7f0100ac the ids jump to 0x7f0100b5, skipping eight
   * indices.
   */
  public static final int shopping_popup_fade_in = 0x7f0100b5;
  public static final int shopping_popup_fade_out = 0x7f0100b6;
  public static final int slide_left_in = 0x7f0100b7;
  public static final int slide_left_out = 0x7f0100b8;
  public static final int slide_right_in = 0x7f0100b9;
  public static final int slide_right_out = 0x7f0100ba;
  public static final int slide_up = 0x7f0100bb;
  /**
   * Eleven indices, 0xbc to 0xc6, are unused before the ttlive_* block, which then takes 18
   * consecutive ids up to 0x7f0100d8.
   */
  public static final int ttlive_alpha_in = 0x7f0100c7;
  public static final int ttlive_alpha_out = 0x7f0100c8;
  public static final int ttlive_dialog_popup_enter = 0x7f0100c9;
  public static final int ttlive_dialog_popup_exit = 0x7f0100ca;
  public static final int ttlive_popup_enter = 0x7f0100cb;
  public static final int ttlive_popup_exit = 0x7f0100cc;
  public static final int ttlive_slide_in_bottom = 0x7f0100cd;
  public static final int ttlive_slide_in_bottom_fast = 0x7f0100ce;
  public static final int ttlive_slide_in_bottom_normal = 0x7f0100cf;
  public static final int ttlive_slide_in_left = 0x7f0100d0;
  public static final int ttlive_slide_in_right = 0x7f0100d1;
  public static final int ttlive_slide_in_top = 0x7f0100d2;
  public static final int ttlive_slide_out_bottom = 0x7f0100d3;
  public static final int ttlive_slide_out_bottom_fast = 0x7f0100d4;
  public static final int ttlive_slide_out_bottom_normal = 0x7f0100d5;
  public static final int ttlive_slide_out_left = 0x7f0100d6;
  public static final int ttlive_slide_out_right = 0x7f0100d7;
  public static final int ttlive_slide_out_top = 0x7f0100d8;
  public static final int upgrade_dialog_enter = 0x7f0100d9;
  public static final int upgrade_dialog_exit = 0x7f0100da;
  /**
   * This is the largest gap in the class: upgrade_dialog_exit ends at 0x7f0100da and this entry is
   * 0x7f0100f0, so 21 indices, 0xdb to 0xef, have no field.
   */
  public static final int wifitools_acc_translate_bottom_in = 0x7f0100f0;
  public static final int wifitools_acc_translate_bottom_out = 0x7f0100f1;
  public static final int wifitools_acc_translate_bottom_out2 = 0x7f0100f2;
  public static final int wifitools_clean_alpha_in = 0x7f0100f3;
  public static final int wifitools_clean_alpha_out = 0x7f0100f4;
  public static final int wifitools_clean_rotate = 0x7f0100f5;
  public static final int wifitools_clean_translate_bottom_in = 0x7f0100f6;
  public static final int wifitools_clean_translate_bottom_out = 0x7f0100f7;
  /**
   * 0x7f0100f8 is the highest id in the class. Its index 0xf8 allows 249 entries counting from
   * zero, but the class has 167 fields, so an entry index is not a position in this list.
   */
  public static final int wifitools_clean_translate_left_out = 0x7f0100f8;

  /**
   * The private constructor stops the class from being instantiated; all access goes through the
   * static fields.
   */
  private R$anim() {  }
}
