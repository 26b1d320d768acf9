/*
 * Maps the names of property-animator resources to their integer resource IDs, each a compile-time
 * constant that Java inlines into the classes that read it.
 */
package com.zenvirel.watermark;

public final class R$animator {
    /**
     * Every ID here carries the 0x7F02 prefix: 2130837514 is 0x7F02000A, entry 10, and the values
     * rise strictly through the list. AnimatorInflater.loadAnimator is a library method that takes
     * such an ID.
     */
    public static final int design_appbar_state_list_animator = 2130837514;
    public static final int design_fab_hide_motion_spec = 2130837515;
    public static final int design_fab_show_motion_spec = 2130837516;
    public static final int framework_fragment_slide_left_enter_no_alpha = 2130837521;
    public static final int framework_fragment_slide_left_exit_no_alpha = 2130837522;
    public static final int framework_fragment_slide_right_enter_no_alpha = 2130837523;
    public static final int framework_fragment_slide_right_exit_no_alpha = 2130837524;
    public static final int mtrl_btn_state_list_anim = 2130837525;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
    public static final int mtrl_chip_state_list_anim = 2130837527;
    public static final int mtrl_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_fab_show_motion_spec = 2130837529;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837531;

    private R$animator() {}
}
