/*
 * Holds the integer resource IDs of the app's animation resources as named constants, so code can
 * refer to an animation by name instead of by number. Each field is a compile-time constant, which
 * Java copies into every class that reads it, and the class cannot be instantiated.
 */
package com.zenvirel.watermark;

/**
 * Every value follows the platform's resource ID layout of one package byte, one type byte and a
 * 16-bit entry index; abc_fade_in is 2130771968, which is 0x7F010000, so all IDs here share the
 * 0x7F01 prefix and differ only in the low 16 bits.
 */
public final class R$anim {
    /**
     * IDs rise strictly in declaration order and no two are equal; abc_fade_out is exactly one
     * higher, entry 0x0001. An ID like this is what AnimationUtils.loadAnimation takes to inflate
     * an animation.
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
    public static final int anim_marquee_in = 2130771985;
    public static final int anim_marquee_out = 2130771986;
    public static final int anim_scale = 2130771987;
    public static final int anim_shake = 2130771988;
    public static final int design_bottom_sheet_slide_in = 2130772049;
    public static final int design_bottom_sheet_slide_out = 2130772050;
    public static final int design_snackbar_in = 2130772051;
    public static final int design_snackbar_out = 2130772052;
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
    public static final int inner_notice_anim_in = 2130772121;
    public static final int inner_notice_anim_out = 2130772122;
    public static final int outer_anim_in = 2130772138;
    public static final int outer_anim_out = 2130772139;
    public static final int outer_banner_scale_small = 2130772140;
    public static final int progressbar_drawable = 2130772144;
    public static final int upgrade_dialog_enter = 2130772185;
    public static final int upgrade_dialog_exit = 2130772186;
    /**
     * Because readers inline these numbers when they compile, editing a value here without
     * recompiling every caller leaves the callers holding the old number.
     */
    public static final int wm_scale_anim = 2130772217;
    public static final int wm_slide_in_right = 2130772218;
    public static final int wm_slide_out_left = 2130772219;

    /**
     * Private so this holder of constants is never instantiated; its fields are only reached
     * statically.
     */
    private R$anim() {}
}
