/*
 * Maps each animator resource name to its integer id. Every value here has the prefix 0x7f02, so
 * these ids never collide with the 0x7f01 ids in R$anim, even where the names look alike. The
 * class holds constants only and keeps no state.
 */
package com.zenvirel.alone.entry;

public final class R$animator {
  public static final int appbar_no_border_animator = 0x7f020000;
  public static final int araapp_framework_fragment_enter_alpha = 0x7f020001;
  public static final int araapp_framework_fragment_exit_alpha = 0x7f020002;
  public static final int araapp_framework_fragment_no_anim = 0x7f020003;
  public static final int araapp_framework_fragment_slide_bottom_enter_no_alpha = 0x7f020004;
  public static final int araapp_framework_fragment_slide_bottom_exit_no_alpha = 0x7f020005;
  public static final int araapp_framework_fragment_slide_left_enter_no_alpha = 0x7f020006;
  public static final int araapp_framework_fragment_slide_left_exit_no_alpha = 0x7f020007;
  public static final int araapp_framework_fragment_slide_right_enter_no_alpha = 0x7f020008;
  public static final int araapp_framework_fragment_slide_right_exit_no_alpha = 0x7f020009;
  public static final int design_appbar_state_list_animator = 0x7f02000a;
  public static final int design_fab_hide_motion_spec = 0x7f02000b;
  public static final int design_fab_show_motion_spec = 0x7f02000c;
  /**
   * Indices 0x0d to 0x10 are unused: design_fab_show_motion_spec is 0x7f02000c and this entry is
   * 0x7f020011, so these ids cannot be treated as one continuous range.
   */
  public static final int framework_fragment_slide_left_enter_no_alpha = 0x7f020011;
  public static final int framework_fragment_slide_left_exit_no_alpha = 0x7f020012;
  public static final int framework_fragment_slide_right_enter_no_alpha = 0x7f020013;
  public static final int framework_fragment_slide_right_exit_no_alpha = 0x7f020014;
  public static final int mtrl_btn_state_list_anim = 0x7f020015;
  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020016;
  public static final int mtrl_chip_state_list_anim = 0x7f020017;
  public static final int mtrl_fab_hide_motion_spec = 0x7f020018;
  public static final int mtrl_fab_show_motion_spec = 0x7f020019;
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001a;
  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001b;

  /**
   * The constructor is private so the class cannot be instantiated. Its fields are compile-time
   * constants, copied into the classes that read them.
   */
  private R$animator() {  }
}
