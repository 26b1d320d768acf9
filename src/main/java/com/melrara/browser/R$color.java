/*
 * Declares a table of named int constants, one per color name, so other code can refer to a color
 * by name and pass the matching int along. The class holds no state beyond these static final
 * fields, has no methods, and cannot be instantiated or subclassed, so every use is a static
 * reference such as R$color.white. Each field is a compile-time constant, so Java copies its
 * number into every class that reads it when that class is compiled; editing a value here without
 * recompiling those classes leaves them holding the old number. The values are all distinct and
 * rise in the same order as the names sort, with gaps where no name is declared.
 */
package com.melrara.browser;

/**
 * Because the values are distinct constants, any of them can serve as a case label in a switch.
 * Two names sharing one value would make such a switch fail to compile with a duplicate label, so
 * each entry here has its own number.
 */
public final class R$color {
    /**
     * The first 25 fields run without a gap. This one is 2131099648, and each following name adds
     * one, up to about_software_text_color at 2131099648 + 24 = 2131099672.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Names that differ only in a dark or light ending sit next to each other because dark sorts
     * before light, so their values differ by one. Here the pair is 2131099653 and 2131099654.
     * They are still two separate entries, and neither is computed from the other.
     */
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    /**
     * The base name and its three suffixed names hold four separate values, 2131099660 through
     * 2131099663. Reading the base name gives only 2131099660, never one of the suffixed entries.
     */
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    public static final int about_software_text_color = 2131099672;
    /**
     * The sequence jumps here from 2131099672 to 2131099717, a gap of 45. No field in this class
     * holds a value in that range, so a number from it cannot be matched back to a name here.
     */
    public static final int accent_material_dark = 2131099717;
    public static final int accent_material_light = 2131099718;
    /**
     * This is 2131099728 and the next name is 2131099730, a step of two. Neighbouring names
     * therefore need not have neighbouring values, so a value must always be read from its own
     * field and never obtained by adding one to another.
     */
    public static final int ad_block_text = 2131099728;
    public static final int ad_dislike_pop_bg = 2131099730;
    public static final int address_bar_color = 2131099733;
    public static final int address_bar_input_bg = 2131099734;
    public static final int address_bar_progress_bg = 2131099735;
    /**
     * Because order follows spelling, the name ending in end (2131099736) comes before the one
     * ending in start (2131099737). The numeric order says nothing about which color comes first
     * in use.
     */
    public static final int address_bar_progress_end = 2131099736;
    public static final int address_bar_progress_start = 2131099737;
    public static final int address_bar_title_color = 2131099738;
    /**
     * The araapp_feed_ names run from 2131099748 to 2131099753, then skip to 2131099756 for
     * araapp_feed_white. No name in this class covers 2131099754 or 2131099755.
     */
    public static final int araapp_feed_share_bg_color = 2131099748;
    public static final int araapp_feed_share_dark_button_bg = 2131099749;
    public static final int araapp_feed_share_dark_text_color = 2131099750;
    public static final int araapp_feed_share_dialog_btn_normal = 2131099751;
    public static final int araapp_feed_share_dialog_btn_press = 2131099752;
    public static final int araapp_feed_ssxinheihui3 = 2131099753;
    public static final int araapp_feed_white = 2131099756;
    /**
     * The araapp_framework_ names span lines of 101 fields with values from 2131099757 to
     * 2131099857. That span is exactly 100, so the block has no gaps. The block parallels the
     * framework_ names further down, but the two never share a value: this name is 2131099757
     * while framework_action_bar_text is 2131100241. Switching a reference from one prefix to the
     * other therefore selects a different entry.
     */
    public static final int araapp_framework_action_bar_text = 2131099757;
    /**
     * The base name above and its four state endings (disabled, normal, pressed, selected) hold
     * five separate values, 2131099757 through 2131099761. This pattern repeats for the bottom
     * bar, button, button warn and tab text families in this block.
     */
    public static final int araapp_framework_action_bar_text_color_disabled = 2131099758;
    public static final int araapp_framework_action_bar_text_color_normal = 2131099759;
    public static final int araapp_framework_action_bar_text_color_pressed = 2131099760;
    public static final int araapp_framework_action_bar_text_color_selected = 2131099761;
    public static final int araapp_framework_alert_dialog_item_color = 2131099762;
    public static final int araapp_framework_black_color = 2131099763;
    public static final int araapp_framework_bottom_bar_text = 2131099764;
    public static final int araapp_framework_bottom_bar_text_color_disabled = 2131099765;
    public static final int araapp_framework_bottom_bar_text_color_normal = 2131099766;
    public static final int araapp_framework_bottom_bar_text_color_pressed = 2131099767;
    public static final int araapp_framework_bottom_bar_text_color_selected = 2131099768;
    /**
     * The seven button colors that follow sort by their full names, so the negative and positive
     * warn pairs surround the plain normal entry. The normal-to-pressed order is therefore not
     * reflected in the numbers: 2131099771 for normal and 2131099774 for pressed.
     */
    public static final int araapp_framework_button_negative_warn_normal_solid_color = 2131099769;
    public static final int araapp_framework_button_negative_warn_pressed_solid_color = 2131099770;
    public static final int araapp_framework_button_normal_solid_color = 2131099771;
    public static final int araapp_framework_button_positive_warn_normal_solid_color = 2131099772;
    public static final int araapp_framework_button_positive_warn_pressed_solid_color = 2131099773;
    public static final int araapp_framework_button_pressed_solid_color = 2131099774;
    public static final int araapp_framework_button_stroke_color = 2131099775;
    public static final int araapp_framework_button_text = 2131099776;
    public static final int araapp_framework_button_text_color_disabled = 2131099777;
    public static final int araapp_framework_button_text_color_normal = 2131099778;
    public static final int araapp_framework_button_text_color_pressed = 2131099779;
    public static final int araapp_framework_button_text_color_selected = 2131099780;
    public static final int araapp_framework_button_warn_text = 2131099781;
    public static final int araapp_framework_button_warn_text_color_disabled = 2131099782;
    public static final int araapp_framework_button_warn_text_color_normal = 2131099783;
    public static final int araapp_framework_button_warn_text_color_pressed = 2131099784;
    public static final int araapp_framework_button_warn_text_color_selected = 2131099785;
    public static final int araapp_framework_cs_green_color = 2131099786;
    public static final int araapp_framework_cs_red_color = 2131099787;
    /**
     * Names are used exactly as spelled here. A reference must match this spelling character for
     * character or it will not compile against this class.
     */
    public static final int araapp_framework_desciption_color = 2131099788;
    public static final int araapp_framework_dialog_bg_color = 2131099789;
    public static final int araapp_framework_dialog_btn_bg_color = 2131099790;
    public static final int araapp_framework_dialog_list_view_divider_color = 2131099791;
    /**
     * The two names with checked in them exist only under the araapp_framework_ prefix. The
     * framework_ block declares just the normal and pressed list item entries (2131100283 and
     * 2131100284). Code moved from one prefix to the other can find no matching checked name
     * there.
     */
    public static final int araapp_framework_dialog_list_view_item_normal_checked_color = 2131099792;
    public static final int araapp_framework_dialog_list_view_item_normal_color = 2131099793;
    public static final int araapp_framework_dialog_list_view_item_pressed_checked_color = 2131099794;
    public static final int araapp_framework_dialog_list_view_item_pressed_color = 2131099795;
    /**
     * The dialog message and title names also have no counterpart in the framework_ block. The
     * dialog_message_color and dialog_title_color names near the top level are separate entries
     * with their own values, 2131099987 and 2131099988.
     */
    public static final int araapp_framework_dialog_message_color = 2131099796;
    public static final int araapp_framework_dialog_positive_button_text = 2131099797;
    public static final int araapp_framework_dialog_title_color = 2131099798;
    public static final int araapp_framework_green_color = 2131099799;
    public static final int araapp_framework_important_color = 2131099800;
    public static final int araapp_framework_list_fragment_tips_text_color = 2131099801;
    /**
     * List primary text has six values in a row: the base name at 2131099802, then checked,
     * disabled, normal, pressed and selected through 2131099807. Secondary text follows with the
     * same six endings at 2131099808 to 2131099813.
     */
    public static final int araapp_framework_list_primary_text = 2131099802;
    public static final int araapp_framework_list_primary_text_color_checked = 2131099803;
    public static final int araapp_framework_list_primary_text_color_disabled = 2131099804;
    public static final int araapp_framework_list_primary_text_color_normal = 2131099805;
    public static final int araapp_framework_list_primary_text_color_pressed = 2131099806;
    public static final int araapp_framework_list_primary_text_color_selected = 2131099807;
    public static final int araapp_framework_list_secondary_text = 2131099808;
    public static final int araapp_framework_list_secondary_text_color_checked = 2131099809;
    public static final int araapp_framework_list_secondary_text_color_disabled = 2131099810;
    public static final int araapp_framework_list_secondary_text_color_normal = 2131099811;
    public static final int araapp_framework_list_secondary_text_color_pressed = 2131099812;
    public static final int araapp_framework_list_secondary_text_color_selected = 2131099813;
    public static final int araapp_framework_list_view_divider_color = 2131099814;
    public static final int araapp_framework_preference_category_text_color = 2131099815;
    /**
     * The preference families carry only disabled, normal and pressed endings, with no selected
     * one. Primary text runs from 2131099816 to 2131099819 and secondary text from 2131099820 to
     * 2131099823.
     */
    public static final int araapp_framework_preference_primary_text = 2131099816;
    public static final int araapp_framework_preference_primary_text_color_disabled = 2131099817;
    public static final int araapp_framework_preference_primary_text_color_normal = 2131099818;
    public static final int araapp_framework_preference_primary_text_color_pressed = 2131099819;
    public static final int araapp_framework_preference_secondary_text = 2131099820;
    public static final int araapp_framework_preference_secondary_text_color_disabled = 2131099821;
    public static final int araapp_framework_preference_secondary_text_color_normal = 2131099822;
    public static final int araapp_framework_preference_secondary_text_color_pressed = 2131099823;
    public static final int araapp_framework_primary_color = 2131099824;
    public static final int araapp_framework_primary_text = 2131099825;
    public static final int araapp_framework_primary_text_checked_color = 2131099826;
    public static final int araapp_framework_primary_text_disabled_color = 2131099827;
    public static final int araapp_framework_primary_text_normal_color = 2131099828;
    public static final int araapp_framework_primary_text_pressed_color = 2131099829;
    public static final int araapp_framework_primary_text_selected_color = 2131099830;
    public static final int araapp_framework_secondary_text = 2131099831;
    public static final int araapp_framework_secondary_text_checked_color = 2131099832;
    public static final int araapp_framework_secondary_text_disabled_color = 2131099833;
    public static final int araapp_framework_secondary_text_normal_color = 2131099834;
    public static final int araapp_framework_secondary_text_pressed_color = 2131099835;
    public static final int araapp_framework_secondary_text_selected_color = 2131099836;
    public static final int araapp_framework_statusbar_color = 2131099837;
    public static final int araapp_framework_stroke_color = 2131099838;
    /**
     * The tab background names are declared only under araapp_framework_. The framework_ block
     * goes straight from framework_stroke_color to framework_subtitle_text_pale_color with no tab
     * background entries.
     */
    public static final int araapp_framework_tab_bg_color = 2131099839;
    public static final int araapp_framework_tab_bg_color_line = 2131099840;
    public static final int araapp_framework_tab_text = 2131099841;
    public static final int araapp_framework_tab_text_color_disabled = 2131099842;
    public static final int araapp_framework_tab_text_color_normal = 2131099843;
    public static final int araapp_framework_tab_text_color_pressed = 2131099844;
    public static final int araapp_framework_tab_text_color_selected = 2131099845;
    public static final int araapp_framework_tab_title_color_white = 2131099846;
    public static final int araapp_framework_text_color_disable = 2131099847;
    public static final int araapp_framework_text_color_hint = 2131099848;
    public static final int araapp_framework_text_editor_bg_color = 2131099849;
    public static final int araapp_framework_title_bar_color = 2131099850;
    public static final int araapp_framework_title_color_white = 2131099851;
    public static final int araapp_framework_translucent = 2131099852;
    /**
     * Three distinct transparent names exist in this class: this one at 2131099853,
     * framework_transparent at 2131100341 and the plain transparent at 2131100666. Each is its own
     * entry.
     */
    public static final int araapp_framework_transparent = 2131099853;
    public static final int araapp_framework_transparent_title_bar_color = 2131099854;
    public static final int araapp_framework_white_color = 2131099855;
    /**
     * This is one of the names with no framework_ twin. The block ends one line later at
     * 2131099857, the last value before the next gap.
     */
    public static final int araapp_framework_wifi_primary_color = 2131099856;
    public static final int araapp_framework_window_background = 2131099857;
    /**
     * The values skip from 2131099857 to 2131099867 here, a gap of 10.
     */
    public static final int background_floating_material_dark = 2131099867;
    public static final int background_floating_material_light = 2131099868;
    public static final int background_material_dark = 2131099869;
    public static final int background_material_light = 2131099870;
    /**
     * The base_ names are not contiguous: base_background is 2131099871, and
     * base_edit_high_light_color jumps to 2131099874.
     */
    public static final int base_background = 2131099871;
    public static final int base_edit_high_light_color = 2131099874;
    public static final int base_edit_hint_color = 2131099875;
    public static final int base_edit_text_color = 2131099876;
    public static final int base_image_placeholder_color = 2131099877;
    public static final int base_line_color = 2131099878;
    public static final int base_text_color = 2131099879;
    public static final int base_text_grey_color = 2131099880;
    public static final int base_theme_color = 2131099881;
    /**
     * Several black names coexist as separate entries. They are black at 2131099887,
     * araapp_framework_black_color at 2131099763, framework_black_color at 2131100249 and
     * perms_color_black at 2131100552.
     */
    public static final int black = 2131099887;
    /**
     * The digits in a name such as this do not appear in its value, 2131099888, and the next one,
     * black_666666, is 2131099890. Neither a name nor its value can be worked out from the other.
     */
    public static final int black_242424 = 2131099888;
    public static final int black_666666 = 2131099890;
    public static final int blue = 2131099891;
    public static final int blue_0285F0 = 2131099892;
    public static final int blue_9ED3FF = 2131099893;
    public static final int blue_color = 2131099895;
    public static final int bottom_bar_driver_color = 2131099896;
    public static final int bright_foreground_disabled_material_dark = 2131099897;
    public static final int bright_foreground_disabled_material_light = 2131099898;
    public static final int bright_foreground_inverse_material_dark = 2131099899;
    public static final int bright_foreground_inverse_material_light = 2131099900;
    public static final int bright_foreground_material_dark = 2131099901;
    public static final int bright_foreground_material_light = 2131099902;
    public static final int browser_search_context_bg = 2131099905;
    public static final int button_material_dark = 2131099906;
    public static final int button_material_light = 2131099907;
    public static final int cancel_text_color = 2131099911;
    public static final int cardview_dark_background = 2131099912;
    public static final int cardview_light_background = 2131099913;
    public static final int cardview_shadow_end_color = 2131099914;
    public static final int cardview_shadow_start_color = 2131099915;
    public static final int circle_color = 2131099916;
    /**
     * The camelCase names sort ahead of color_323232 because an upper-case letter comes before the
     * underscore in character order. That puts colorAccent at 2131099918 and colorPrimaryDark at
     * 2131099920, ahead of color_323232 at 2131099930.
     */
    public static final int colorAccent = 2131099918;
    public static final int colorPrimary = 2131099919;
    public static final int colorPrimaryDark = 2131099920;
    public static final int color_323232 = 2131099930;
    public static final int color_333333 = 2131099931;
    public static final int color_B0B0B0 = 2131099936;
    public static final int common_img_bg = 2131099961;
    /**
     * The design_ names run without a gap from 2131099968 to 2131099980, which is 13 values for
     * the 13 fields.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099968;
    public static final int design_default_color_primary = 2131099969;
    public static final int design_default_color_primary_dark = 2131099970;
    public static final int design_error = 2131099971;
    public static final int design_fab_shadow_end_color = 2131099972;
    public static final int design_fab_shadow_mid_color = 2131099973;
    public static final int design_fab_shadow_start_color = 2131099974;
    public static final int design_fab_stroke_end_inner_color = 2131099975;
    public static final int design_fab_stroke_end_outer_color = 2131099976;
    public static final int design_fab_stroke_top_inner_color = 2131099977;
    public static final int design_fab_stroke_top_outer_color = 2131099978;
    public static final int design_snackbar_background_color = 2131099979;
    public static final int design_tint_password_toggle = 2131099980;
    /**
     * These dialog_ names are a separate set from the araapp_framework_dialog_ and
     * framework_dialog_ names. For example, dialog_title_color here is 2131099988 and has no link
     * to either prefixed block.
     */
    public static final int dialog_border_line = 2131099984;
    public static final int dialog_cancel_text_color = 2131099985;
    public static final int dialog_confirm_text_color = 2131099986;
    public static final int dialog_message_color = 2131099987;
    public static final int dialog_title_color = 2131099988;
    public static final int dim_foreground_disabled_material_dark = 2131099989;
    public static final int dim_foreground_disabled_material_light = 2131099990;
    public static final int dim_foreground_material_dark = 2131099991;
    public static final int dim_foreground_material_light = 2131099992;
    /**
     * Between down_detail_text at 2131099996 and download_cancel at 2131099998 there is a
     * one-value gap. The download_ names then run without a gap from 2131099998 to 2131100007.
     */
    public static final int down_detail_text = 2131099996;
    public static final int download_cancel = 2131099998;
    public static final int download_dialog_delete_origin = 2131099999;
    public static final int download_dialog_title = 2131100000;
    public static final int download_error = 2131100001;
    public static final int download_item_sofar = 2131100002;
    public static final int download_item_status = 2131100003;
    public static final int download_item_title = 2131100004;
    public static final int download_more_bottom = 2131100005;
    public static final int download_more_bottom_grey = 2131100006;
    public static final int download_ok = 2131100007;
    public static final int error_color_material_dark = 2131100017;
    public static final int error_color_material_light = 2131100018;
    public static final int error_red = 2131100019;
    /**
     * The exam_ names skip from 2131100023 to 2131100027, so no name here covers the three values
     * between exam_blue and exam_gray.
     */
    public static final int exam_black = 2131100022;
    public static final int exam_blue = 2131100023;
    public static final int exam_gray = 2131100027;
    public static final int favorite_add_folder_bg = 2131100033;
    /**
     * The camelCase part of this name makes it sort before
     * favorite_history_bookmark_search_text_color, because an upper-case L comes before the
     * underscore. It therefore takes 2131100034, one below that entry.
     */
    public static final int favorite_history_bookmarkListFaviconBackground = 2131100034;
    public static final int favorite_history_bookmark_search_text_color = 2131100035;
    public static final int favorite_history_empty_text_background = 2131100036;
    public static final int favorite_history_item_text_color = 2131100037;
    public static final int favorite_history_tab_strip = 2131100038;
    public static final int favorite_history_tab_text = 2131100039;
    public static final int favorite_history_tab_text_select = 2131100040;
    /**
     * The values jump from 2131100040 to 2131100153 here, a gap of 113. The next line jumps again
     * to 2131100222.
     */
    public static final int feed_share_text = 2131100153;
    public static final int feedback_edit_border = 2131100222;
    /**
     * The file_feed_share_dialog_btn names are separate from the araapp_feed_share_dialog_btn
     * names at 2131099751 and 2131099752. These two take 2131100223 and 2131100224.
     */
    public static final int file_feed_share_dialog_btn_normal = 2131100223;
    public static final int file_feed_share_dialog_btn_press = 2131100224;
    public static final int file_share_text = 2131100225;
    public static final int find_in_page_query_color = 2131100226;
    public static final int find_in_page_results_status_color = 2131100227;
    public static final int fontsize_line_color = 2131100236;
    public static final int fontsize_selector_text_color = 2131100237;
    public static final int fontsize_setting_color = 2131100238;
    public static final int foreground_material_dark = 2131100239;
    public static final int foreground_material_light = 2131100240;
    /**
     * The framework_ block covers 104 fields from 2131100241 to 2131100344. That span is exactly
     * 103, so it has no gaps, and it ends where generic_setting_phase_title_color continues at
     * 2131100345.
     */
    public static final int framework_action_bar_text = 2131100241;
    public static final int framework_action_bar_text_color_disabled = 2131100242;
    public static final int framework_action_bar_text_color_normal = 2131100243;
    public static final int framework_action_bar_text_color_pressed = 2131100244;
    public static final int framework_action_bar_text_color_selected = 2131100245;
    /**
     * The three actionbar divider names exist only under framework_. The araapp_framework_ block
     * has no divider entries.
     */
    public static final int framework_actionbar_divider_important_color = 2131100246;
    public static final int framework_actionbar_divider_pale_color = 2131100247;
    public static final int framework_actionbar_divider_primary_color = 2131100248;
    public static final int framework_black_color = 2131100249;
    public static final int framework_bottom_bar_text = 2131100250;
    public static final int framework_bottom_bar_text_color_disabled = 2131100251;
    public static final int framework_bottom_bar_text_color_normal = 2131100252;
    public static final int framework_bottom_bar_text_color_pressed = 2131100253;
    public static final int framework_bottom_bar_text_color_selected = 2131100254;
    /**
     * This family, with its four state endings (2131100255 to 2131100259), is declared only under
     * framework_. A reference must use the spelling exactly as declared.
     */
    public static final int framework_buttom_tab_text = 2131100255;
    public static final int framework_buttom_tab_text_color_disabled = 2131100256;
    public static final int framework_buttom_tab_text_color_normal = 2131100257;
    public static final int framework_buttom_tab_text_color_pressed = 2131100258;
    public static final int framework_buttom_tab_text_color_selected = 2131100259;
    public static final int framework_button_negative_warn_normal_solid_color = 2131100260;
    public static final int framework_button_negative_warn_pressed_solid_color = 2131100261;
    public static final int framework_button_normal_solid_color = 2131100262;
    public static final int framework_button_positive_warn_normal_solid_color = 2131100263;
    public static final int framework_button_positive_warn_pressed_solid_color = 2131100264;
    public static final int framework_button_pressed_solid_color = 2131100265;
    public static final int framework_button_stroke_color = 2131100266;
    public static final int framework_button_text = 2131100267;
    public static final int framework_button_text_color_disabled = 2131100268;
    public static final int framework_button_text_color_normal = 2131100269;
    public static final int framework_button_text_color_pressed = 2131100270;
    public static final int framework_button_text_color_selected = 2131100271;
    public static final int framework_button_warn_text = 2131100272;
    public static final int framework_button_warn_text_color_disabled = 2131100273;
    public static final int framework_button_warn_text_color_normal = 2131100274;
    public static final int framework_button_warn_text_color_pressed = 2131100275;
    public static final int framework_button_warn_text_color_selected = 2131100276;
    public static final int framework_cs_green_color = 2131100277;
    public static final int framework_cs_red_color = 2131100278;
    public static final int framework_desciption_color = 2131100279;
    public static final int framework_dialog_bg_color = 2131100280;
    public static final int framework_dialog_btn_bg_color = 2131100281;
    public static final int framework_dialog_list_view_divider_color = 2131100282;
    public static final int framework_dialog_list_view_item_normal_color = 2131100283;
    public static final int framework_dialog_list_view_item_pressed_color = 2131100284;
    public static final int framework_dialog_positive_button_text = 2131100285;
    public static final int framework_green_color = 2131100286;
    public static final int framework_important_color = 2131100287;
    public static final int framework_list_fragment_tips_text_color = 2131100288;
    public static final int framework_list_primary_text = 2131100289;
    public static final int framework_list_primary_text_color_checked = 2131100290;
    public static final int framework_list_primary_text_color_disabled = 2131100291;
    public static final int framework_list_primary_text_color_normal = 2131100292;
    public static final int framework_list_primary_text_color_pressed = 2131100293;
    public static final int framework_list_primary_text_color_selected = 2131100294;
    public static final int framework_list_secondary_text = 2131100295;
    public static final int framework_list_secondary_text_color_checked = 2131100296;
    public static final int framework_list_secondary_text_color_disabled = 2131100297;
    public static final int framework_list_secondary_text_color_normal = 2131100298;
    public static final int framework_list_secondary_text_color_pressed = 2131100299;
    public static final int framework_list_secondary_text_color_selected = 2131100300;
    public static final int framework_list_view_divider_color = 2131100301;
    /**
     * The pale color names are declared only under framework_. They appear here and as the
     * subtitle and title pale entries at 2131100327 and 2131100339.
     */
    public static final int framework_pale_color = 2131100302;
    public static final int framework_preference_category_text_color = 2131100303;
    public static final int framework_preference_primary_text = 2131100304;
    public static final int framework_preference_primary_text_color_disabled = 2131100305;
    public static final int framework_preference_primary_text_color_normal = 2131100306;
    public static final int framework_preference_primary_text_color_pressed = 2131100307;
    public static final int framework_preference_secondary_text = 2131100308;
    public static final int framework_preference_secondary_text_color_disabled = 2131100309;
    public static final int framework_preference_secondary_text_color_normal = 2131100310;
    public static final int framework_preference_secondary_text_color_pressed = 2131100311;
    public static final int framework_primary_color = 2131100312;
    public static final int framework_primary_text = 2131100313;
    public static final int framework_primary_text_checked_color = 2131100314;
    public static final int framework_primary_text_disabled_color = 2131100315;
    public static final int framework_primary_text_normal_color = 2131100316;
    public static final int framework_primary_text_pressed_color = 2131100317;
    public static final int framework_primary_text_selected_color = 2131100318;
    public static final int framework_secondary_text = 2131100319;
    public static final int framework_secondary_text_checked_color = 2131100320;
    public static final int framework_secondary_text_disabled_color = 2131100321;
    public static final int framework_secondary_text_normal_color = 2131100322;
    public static final int framework_secondary_text_pressed_color = 2131100323;
    public static final int framework_secondary_text_selected_color = 2131100324;
    public static final int framework_statusbar_color = 2131100325;
    public static final int framework_stroke_color = 2131100326;
    public static final int framework_subtitle_text_pale_color = 2131100327;
    public static final int framework_tab_text = 2131100328;
    public static final int framework_tab_text_color_disabled = 2131100329;
    public static final int framework_tab_text_color_normal = 2131100330;
    public static final int framework_tab_text_color_pressed = 2131100331;
    public static final int framework_tab_text_color_selected = 2131100332;
    public static final int framework_tab_title_color_white = 2131100333;
    public static final int framework_text_color_disable = 2131100334;
    public static final int framework_text_color_hint = 2131100335;
    public static final int framework_text_editor_bg_color = 2131100336;
    public static final int framework_title_bar_color = 2131100337;
    public static final int framework_title_color_white = 2131100338;
    public static final int framework_title_text_pale_color = 2131100339;
    public static final int framework_translucent = 2131100340;
    public static final int framework_transparent = 2131100341;
    public static final int framework_transparent_title_bar_color = 2131100342;
    public static final int framework_white_color = 2131100343;
    public static final int framework_window_background = 2131100344;
    public static final int generic_setting_phase_title_color = 2131100345;
    /**
     * Within the grey_ names, digits sort before upper-case letters and those before lower-case
     * letters. So grey_999999 (2131100356) comes first, then grey_E5E5E5 and grey_F4F6FA, then
     * grey_aaaaaa and grey_b2b2b2.
     */
    public static final int grey_999999 = 2131100356;
    public static final int grey_E5E5E5 = 2131100357;
    public static final int grey_F4F6FA = 2131100358;
    public static final int grey_aaaaaa = 2131100359;
    public static final int grey_b2b2b2 = 2131100360;
    /**
     * This is 2131100362 while grey_b2b2b2 is 2131100360, so the value between them has no name in
     * this class.
     */
    public static final int grey_d3D2D2 = 2131100362;
    public static final int highlighted_text_material_dark = 2131100364;
    public static final int highlighted_text_material_light = 2131100365;
    public static final int home_indicator_select = 2131100368;
    public static final int home_search_input_bg = 2131100369;
    public static final int home_search_input_stroke = 2131100370;
    public static final int item_view_normal_color = 2131100381;
    public static final int item_view_selected_color = 2131100382;
    /**
     * The values jump from 2131100382 to 2131100460 here, a gap of 78.
     */
    public static final int main_blue = 2131100460;
    /**
     * Number parts in names sort character by character, not numerically. So material_grey_50 at
     * 2131100483 lands after material_grey_300 at 2131100482 and before material_grey_600 at
     * 2131100484, because the character 5 sorts between 3 and 6.
     */
    public static final int material_blue_grey_800 = 2131100476;
    public static final int material_blue_grey_900 = 2131100477;
    public static final int material_blue_grey_950 = 2131100478;
    public static final int material_deep_teal_200 = 2131100479;
    public static final int material_deep_teal_500 = 2131100480;
    public static final int material_grey_100 = 2131100481;
    public static final int material_grey_300 = 2131100482;
    public static final int material_grey_50 = 2131100483;
    public static final int material_grey_600 = 2131100484;
    public static final int material_grey_800 = 2131100485;
    public static final int material_grey_850 = 2131100486;
    public static final int material_grey_900 = 2131100487;
    public static final int media_photo_title = 2131100488;
    public static final int menu_text_color = 2131100489;
    public static final int menu_text_disable_color = 2131100490;
    public static final int menu_text_select_color = 2131100491;
    public static final int menu_tools_desc_color = 2131100492;
    public static final int menu_tools_divider_color = 2131100493;
    public static final int menu_tools_protect_eye_select_border = 2131100494;
    /**
     * These two names end in selector but are plain int constants like every other field. Their
     * values, 2131100495 and 2131100496, follow directly after the menu tool entries.
     */
    public static final int menu_tv_item_selector = 2131100495;
    public static final int menu_tv_wifi_selector = 2131100496;
    public static final int mine_status_bar = 2131100499;
    public static final int more_page_bg_color = 2131100500;
    /**
     * The mtrl_ names run without a gap from 2131100501 to 2131100526, which is 26 values for 26
     * fields.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100501;
    public static final int mtrl_bottom_nav_item_tint = 2131100502;
    public static final int mtrl_btn_bg_color_disabled = 2131100503;
    public static final int mtrl_btn_bg_color_selector = 2131100504;
    public static final int mtrl_btn_ripple_color = 2131100505;
    public static final int mtrl_btn_stroke_color_selector = 2131100506;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100507;
    public static final int mtrl_btn_text_color_disabled = 2131100508;
    public static final int mtrl_btn_text_color_selector = 2131100509;
    public static final int mtrl_btn_transparent_bg_color = 2131100510;
    public static final int mtrl_chip_background_color = 2131100511;
    public static final int mtrl_chip_close_icon_tint = 2131100512;
    public static final int mtrl_chip_ripple_color = 2131100513;
    public static final int mtrl_chip_text_color = 2131100514;
    public static final int mtrl_fab_ripple_color = 2131100515;
    public static final int mtrl_scrim_color = 2131100516;
    public static final int mtrl_tabs_colored_ripple_color = 2131100517;
    public static final int mtrl_tabs_icon_color_selector = 2131100518;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100519;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100520;
    public static final int mtrl_tabs_ripple_color = 2131100521;
    public static final int mtrl_text_btn_text_color_selector = 2131100522;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100523;
    public static final int mtrl_textinput_disabled_color = 2131100524;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100525;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100526;
    public static final int news_list_item_select = 2131100528;
    /**
     * Names ending in v1 sit directly after their plain forms. notification_ssid is 2131100545 and
     * notification_ssid_v1 is 2131100546, and both stay separate entries.
     */
    public static final int notification_action_color_filter = 2131100534;
    public static final int notification_btn = 2131100535;
    public static final int notification_btn_bg = 2131100536;
    public static final int notification_clean = 2131100537;
    public static final int notification_cleand = 2131100538;
    public static final int notification_icon_bg = 2131100539;
    public static final int notification_icon_bg_color = 2131100540;
    public static final int notification_item_title = 2131100541;
    public static final int notification_material_background_media_default_color = 2131100542;
    public static final int notification_search_desc = 2131100543;
    public static final int notification_search_title = 2131100544;
    public static final int notification_ssid = 2131100545;
    public static final int notification_ssid_v1 = 2131100546;
    public static final int notification_state = 2131100547;
    public static final int notification_state_bg = 2131100548;
    public static final int notification_state_v1 = 2131100549;
    public static final int perms_color_black = 2131100552;
    /**
     * The three percent names are their own entries at 2131100553, 2131100554 and 2131100555. None
     * is derived from perms_color_black at 2131100552.
     */
    public static final int perms_color_black_40_percent = 2131100553;
    public static final int perms_color_black_60_percent = 2131100554;
    public static final int perms_color_black_80_percent = 2131100555;
    public static final int perms_color_blue = 2131100556;
    public static final int perms_color_white = 2131100557;
    public static final int perms_selector_color_text_white = 2131100558;
    public static final int primary_dark_material_dark = 2131100560;
    public static final int primary_dark_material_light = 2131100561;
    public static final int primary_material_dark = 2131100562;
    public static final int primary_material_light = 2131100563;
    public static final int primary_text_default_material_dark = 2131100564;
    public static final int primary_text_default_material_light = 2131100565;
    public static final int primary_text_disabled_material_dark = 2131100566;
    public static final int primary_text_disabled_material_light = 2131100567;
    public static final int privacy_theme_color = 2131100568;
    /**
     * rail_textColor_Primary sorts before rail_text_color because the upper-case C comes before
     * the underscore. That gives them 2131100579 and 2131100580.
     */
    public static final int rail_button_focus = 2131100575;
    public static final int rail_color_accent = 2131100576;
    public static final int rail_color_primary = 2131100577;
    public static final int rail_color_primary_dark = 2131100578;
    public static final int rail_textColor_Primary = 2131100579;
    public static final int rail_text_color = 2131100580;
    public static final int red = 2131100581;
    public static final int ripple_material_dark = 2131100582;
    public static final int ripple_material_light = 2131100583;
    public static final int search_bar_edit_hint_color = 2131100589;
    public static final int search_btn_clear_color = 2131100590;
    public static final int search_category_title_color = 2131100591;
    public static final int search_divider_view = 2131100593;
    public static final int search_input_bg = 2131100598;
    public static final int search_input_border = 2131100599;
    public static final int search_input_copy_title = 2131100600;
    public static final int search_input_copy_url = 2131100601;
    public static final int search_input_helper_view = 2131100602;
    public static final int search_line_color = 2131100603;
    public static final int search_recent_title_color = 2131100604;
    public static final int search_suggest_item_color = 2131100605;
    public static final int secondary_text_default_material_dark = 2131100606;
    public static final int secondary_text_default_material_light = 2131100607;
    public static final int secondary_text_disabled_material_dark = 2131100608;
    public static final int secondary_text_disabled_material_light = 2131100609;
    public static final int set_default_browser_home_btn_bg = 2131100610;
    public static final int set_default_browser_home_cancel_bg = 2131100611;
    /**
     * Like the address bar progress pair, end sorts before start here, so
     * setting_adblock_end_color is 2131100612 and setting_adblock_start_color is 2131100613.
     */
    public static final int setting_adblock_end_color = 2131100612;
    public static final int setting_adblock_start_color = 2131100613;
    public static final int setting_bg_color = 2131100614;
    public static final int setting_text_color = 2131100615;
    public static final int shrine_text_color = 2131100628;
    public static final int sniffer_icon_num = 2131100629;
    public static final int splash_loading_view_color = 2131100632;
    public static final int star_gary_text = 2131100633;
    public static final int star_yellow_text = 2131100634;
    public static final int switch_thumb_disabled_material_dark = 2131100635;
    public static final int switch_thumb_disabled_material_light = 2131100636;
    public static final int switch_thumb_material_dark = 2131100637;
    public static final int switch_thumb_material_light = 2131100638;
    public static final int switch_thumb_normal_material_dark = 2131100639;
    public static final int switch_thumb_normal_material_light = 2131100640;
    /**
     * Sorting interleaves these four names. The pressed form of tab_item_close_bg (2131100641) is
     * tab_item_close_press_bg at 2131100644, with the two ignore entries at 2131100642 and
     * 2131100643 in between.
     */
    public static final int tab_item_close_bg = 2131100641;
    public static final int tab_item_close_ignore_bg = 2131100642;
    public static final int tab_item_close_ignore_press_bg = 2131100643;
    public static final int tab_item_close_press_bg = 2131100644;
    public static final int tab_pop_background = 2131100645;
    /**
     * The values jump from 2131100645 to 2131100659, a gap of 14.
     */
    public static final int theme_color_2 = 2131100659;
    public static final int title_confirm_off_color = 2131100660;
    public static final int title_confirm_on_color = 2131100661;
    public static final int tooltip_background_dark = 2131100662;
    public static final int tooltip_background_light = 2131100663;
    public static final int translucence1 = 2131100664;
    /**
     * This is a separate entry from framework_transparent and araapp_framework_transparent.
     * transparent_grey on the next line is yet another entry at 2131100667.
     */
    public static final int transparent = 2131100666;
    public static final int transparent_grey = 2131100667;
    public static final int vip_dividercolor = 2131100679;
    public static final int vip_goldencolor = 2131100680;
    public static final int vip_themecolor = 2131100681;
    public static final int web_statusbar_color = 2131100682;
    public static final int white = 2131100685;
    /**
     * The largest gap in this class is here: from white at 2131100685 to 2131100896, a difference
     * of 211.
     */
    public static final int wkscan_btn_connecting = 2131100896;
    public static final int wkscan_btn_success = 2131100897;
    public static final int wkscan_pc_blue = 2131100898;
    public static final int wkscan_result = 2131100899;
    /**
     * This is the highest value in the class, 2131100900. Every value is positive and well below
     * Integer.MAX_VALUE (2147483647); the headroom is 16382747. Adding an offset larger than that
     * to any value here would overflow an int.
     */
    public static final int wkscan_title = 2131100900;

    /**
     * Because this private constructor is the only one declared, Java adds no public default
     * constructor. Nothing outside the class can create an instance, which would hold no fields
     * anyway.
     */
    private R$color() {
    }
}
