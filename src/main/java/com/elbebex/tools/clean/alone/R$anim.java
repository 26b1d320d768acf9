/*
 * Gives each animation resource of the app a fixed integer ID as a public static final int, so
 * code refers to an animation through a named constant rather than a string. The class holds no
 * state and runs no code; it is only a table of constants. Values rise with the alphabetical order
 * of the names, usually by one from one name to the next but with jumps between groups. No two
 * fields share a value, so an ID picks out exactly one animation.
 */
package com.elbebex.tools.clean.alone;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * a changed value here reaches only the callers that are compiled again.
 */
public final class R$anim {
  /**
   * Lowest ID in the class; abc_fade_out below it is 2130771969, one higher, which is the usual
   * step between neighbouring names.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  /**
   * The sequence jumps by six here, from 2130771979 for abc_tooltip_exit to 2130771985, so no ID
   * may be worked out from another by adding an offset; each must be read from its own field.
   */
  public static final int anim_marquee_in = 2130771985;

  public static final int anim_marquee_out = 2130771986;

  public static final int anim_scale = 2130771987;

  public static final int anim_shake = 2130771988;

  public static final int araapp_feed_share_dialog_enter = 2130771991;

  public static final int araapp_feed_share_dialog_exit = 2130771992;

  /**
   * The araapp_framework_ group runs in steps of one from 2130771993 to 2130772022. Its _tt
   * variants exist only for activity close enter and activity open exit, so other transitions have
   * no such alternative in this class.
   */
  public static final int araapp_framework_activity_close_enter = 2130771993;

  public static final int araapp_framework_activity_close_enter_tt = 2130771994;

  public static final int araapp_framework_activity_close_exit = 2130771995;

  public static final int araapp_framework_activity_open_enter = 2130771996;

  public static final int araapp_framework_activity_open_exit = 2130771997;

  public static final int araapp_framework_activity_open_exit_tt = 2130771998;

  /**
   * The bottom bar and dialog each have an item entry and a layout entry with adjacent IDs,
   * 2130771999 and 2130772000 for the bottom bar.
   */
  public static final int araapp_framework_bottom_bar_item_in = 2130771999;

  public static final int araapp_framework_bottom_bar_layout_anim = 2130772000;

  public static final int araapp_framework_dialog_close_enter = 2130772001;

  public static final int araapp_framework_dialog_close_exit = 2130772002;

  public static final int araapp_framework_dialog_enter = 2130772003;

  public static final int araapp_framework_dialog_exit = 2130772004;

  public static final int araapp_framework_dialog_item_in = 2130772005;

  public static final int araapp_framework_dialog_layout_anim = 2130772006;

  public static final int araapp_framework_dialog_open_enter = 2130772007;

  public static final int araapp_framework_dialog_open_exit = 2130772008;

  public static final int araapp_framework_edit_mode_bottom_in = 2130772009;

  public static final int araapp_framework_edit_mode_bottom_out = 2130772010;

  public static final int araapp_framework_edit_mode_top_in = 2130772011;

  public static final int araapp_framework_edit_mode_top_out = 2130772012;

  public static final int araapp_framework_menu_enter = 2130772013;

  public static final int araapp_framework_menu_exit = 2130772014;

  public static final int araapp_framework_slide_left_enter = 2130772015;

  public static final int araapp_framework_slide_left_exit = 2130772016;

  public static final int araapp_framework_slide_right_enter = 2130772017;

  public static final int araapp_framework_slide_right_exit = 2130772018;

  public static final int araapp_framework_title_enter = 2130772019;

  public static final int araapp_framework_title_exit = 2130772020;

  public static final int araapp_framework_top_in = 2130772021;

  public static final int araapp_framework_top_out = 2130772022;

  /**
   * Another jump, of four, from 2130772022 to 2130772026.
   */
  public static final int bullet_bottom_dialog_enter = 2130772026;

  public static final int bullet_bottom_dialog_exit = 2130772027;

  public static final int cj_pay_activity_add_in_animation = 2130772028;

  public static final int cj_pay_activity_fade_in_animation = 2130772029;

  public static final int cj_pay_activity_fade_out_animation = 2130772030;

  public static final int cj_pay_activity_remove_out_animation = 2130772031;

  /**
   * Interpolator entries share the numeric range of the slide and fade animations around them, so
   * only the field name, not the value, shows what kind of resource it is.
   */
  public static final int cj_pay_expo_easeout_interpolator = 2130772032;

  public static final int cj_pay_fragment_down_out_animation = 2130772033;

  public static final int cj_pay_fragment_up_in_animation = 2130772034;

  public static final int cj_pay_quadratic_easein_interpolator = 2130772035;

  public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772036;

  public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772037;

  public static final int cj_pay_slide_right_in = 2130772038;

  /**
   * Jump of eleven from cj_pay_slide_right_in at 2130772038 to 2130772049.
   */
  public static final int design_bottom_sheet_slide_in = 2130772049;

  public static final int design_bottom_sheet_slide_out = 2130772050;

  public static final int design_snackbar_in = 2130772051;

  public static final int design_snackbar_out = 2130772052;

  public static final int dialog_center_enter_anim = 2130772053;

  public static final int dialog_enter_anim = 2130772054;

  public static final int dialog_exit_anim = 2130772055;

  public static final int dialog_hide_anim = 2130772056;

  public static final int dialog_show_anim = 2130772057;

  public static final int dm_footer_appear = 2130772058;

  public static final int dm_footer_disappear = 2130772059;

  /**
   * The ec_ entries and the ecommerce_ entries below use separate IDs even where the rest of the
   * name matches, for example ec_commerce_activity_in at 2130772066 and ecommerce_activity_in at
   * 2130772077.
   */
  public static final int ec_alpha_in = 2130772060;

  public static final int ec_alpha_out = 2130772061;

  public static final int ec_base_enter = 2130772062;

  public static final int ec_base_exit = 2130772063;

  public static final int ec_bottom_in = 2130772064;

  public static final int ec_bottom_out = 2130772065;

  public static final int ec_commerce_activity_in = 2130772066;

  public static final int ec_commerce_activity_out = 2130772067;

  public static final int ec_commerce_pre_out = 2130772068;

  public static final int ec_pop_bottom_in = 2130772069;

  public static final int ec_pop_bottom_out = 2130772070;

  public static final int ec_pop_slide_in = 2130772071;

  public static final int ec_pop_slide_out = 2130772072;

  public static final int ec_slide_in = 2130772073;

  public static final int ec_slide_out = 2130772074;

  public static final int ec_zoom_in = 2130772075;

  public static final int ec_zoom_out = 2130772076;

  public static final int ecommerce_activity_in = 2130772077;

  public static final int ecommerce_activity_out = 2130772078;

  public static final int ecommerce_pre_out = 2130772079;

  /**
   * Jump of six from ecommerce_pre_out at 2130772079.
   */
  public static final int feed_connect_ad_enter_top = 2130772085;

  public static final int feed_connect_ad_exit_top = 2130772086;

  /**
   * The dislike entries come in hide and show pairs with adjacent IDs, for scale down and scale
   * up, with or without center, then four tt enter and exit entries for top and bottom.
   */
  public static final int feed_dislike_scale_down_center_hide = 2130772087;

  public static final int feed_dislike_scale_down_center_show = 2130772088;

  public static final int feed_dislike_scale_down_hide = 2130772089;

  public static final int feed_dislike_scale_down_show = 2130772090;

  public static final int feed_dislike_scale_up_center_hide = 2130772091;

  public static final int feed_dislike_scale_up_center_show = 2130772092;

  public static final int feed_dislike_scale_up_hide = 2130772093;

  public static final int feed_dislike_scale_up_show = 2130772094;

  public static final int feed_dislike_tt_enter_bottom = 2130772095;

  public static final int feed_dislike_tt_enter_top = 2130772096;

  public static final int feed_dislike_tt_exit_bottom = 2130772097;

  public static final int feed_dislike_tt_exit_top = 2130772098;

  /**
   * The framework_ entries repeat many araapp_framework_ names with different values:
   * framework_dialog_enter is 2130772109 while araapp_framework_dialog_enter is 2130772003, so
   * swapping the prefix selects another resource. This group has no edit_mode, title, top,
   * dialog_item_in or dialog_layout_anim entries.
   */
  public static final int framework_activity_close_enter = 2130772101;

  public static final int framework_activity_close_exit = 2130772102;

  public static final int framework_activity_open_enter = 2130772103;

  public static final int framework_activity_open_exit = 2130772104;

  public static final int framework_bottom_bar_item_in = 2130772105;

  public static final int framework_bottom_bar_layout_anim = 2130772106;

  public static final int framework_dialog_close_enter = 2130772107;

  public static final int framework_dialog_close_exit = 2130772108;

  public static final int framework_dialog_enter = 2130772109;

  public static final int framework_dialog_exit = 2130772110;

  public static final int framework_dialog_open_enter = 2130772111;

  public static final int framework_dialog_open_exit = 2130772112;

  public static final int framework_menu_enter = 2130772113;

  public static final int framework_menu_exit = 2130772114;

  public static final int framework_slide_left_enter = 2130772115;

  public static final int framework_slide_left_exit = 2130772116;

  public static final int framework_slide_right_enter = 2130772117;

  public static final int framework_slide_right_exit = 2130772118;

  public static final int hsui_marquee_bottom_in = 2130772119;

  public static final int hsui_marquee_top_out = 2130772120;

  public static final int inner_notice_anim_in = 2130772121;

  public static final int inner_notice_anim_out = 2130772122;

  /**
   * Jump of sixteen, from inner_notice_anim_out at 2130772122 to 2130772138.
   */
  public static final int outer_anim_in = 2130772138;

  public static final int outer_anim_out = 2130772139;

  public static final int outer_banner_scale_small = 2130772140;

  /**
   * Jump of nine from outer_banner_scale_small at 2130772140.
   */
  public static final int shopping_popup_fade_in = 2130772149;

  public static final int shopping_popup_fade_out = 2130772150;

  public static final int slide_left_in = 2130772151;

  public static final int slide_left_out = 2130772152;

  public static final int slide_right_in = 2130772153;

  public static final int slide_right_out = 2130772154;

  public static final int slide_up = 2130772155;

  /**
   * Jump of thirteen from slide_up at 2130772155.
   */
  public static final int ttlive_alpha_in = 2130772167;

  public static final int ttlive_alpha_out = 2130772168;

  public static final int ttlive_dialog_popup_enter = 2130772169;

  public static final int ttlive_dialog_popup_exit = 2130772170;

  public static final int ttlive_popup_enter = 2130772171;

  public static final int ttlive_popup_exit = 2130772172;

  /**
   * Sliding in from the bottom has three IDs, 2130772173 for the plain name and the next two for
   * fast and normal; sliding out to the bottom repeats this pattern at 2130772179 to 2130772181.
   */
  public static final int ttlive_slide_in_bottom = 2130772173;

  public static final int ttlive_slide_in_bottom_fast = 2130772174;

  public static final int ttlive_slide_in_bottom_normal = 2130772175;

  public static final int ttlive_slide_in_left = 2130772176;

  public static final int ttlive_slide_in_right = 2130772177;

  public static final int ttlive_slide_in_top = 2130772178;

  public static final int ttlive_slide_out_bottom = 2130772179;

  public static final int ttlive_slide_out_bottom_fast = 2130772180;

  public static final int ttlive_slide_out_bottom_normal = 2130772181;

  public static final int ttlive_slide_out_left = 2130772182;

  public static final int ttlive_slide_out_right = 2130772183;

  public static final int ttlive_slide_out_top = 2130772184;

  public static final int upgrade_dialog_enter = 2130772185;

  public static final int upgrade_dialog_exit = 2130772186;

  /**
   * The last group starts after a jump of twenty-two from upgrade_dialog_exit at 2130772186;
   * wifitools_acc_translate_bottom_out2 is a resource of its own at 2130772210, not an alias of
   * the entry before it.
   */
  public static final int wifitools_acc_translate_bottom_in = 2130772208;

  public static final int wifitools_acc_translate_bottom_out = 2130772209;

  public static final int wifitools_acc_translate_bottom_out2 = 2130772210;

  public static final int wifitools_clean_alpha_in = 2130772211;

  public static final int wifitools_clean_alpha_out = 2130772212;

  public static final int wifitools_clean_rotate = 2130772213;

  public static final int wifitools_clean_translate_bottom_in = 2130772214;

  public static final int wifitools_clean_translate_bottom_out = 2130772215;

  /**
   * Highest ID in the class.
   */
  public static final int wifitools_clean_translate_left_out = 2130772216;

  /**
   * The private constructor stops instances from being made; with only static fields an instance
   * would hold nothing.
   */
  private R$anim() {}
}
