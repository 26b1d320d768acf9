/*
 * Holds int constants named for animators in a final class with a private constructor, so only its
 * static fields are ever used. The values run from 2130837505 to 2130837531 and rise in the
 * alphabetical order of the names.
 */
package com.elbebex.tools.security;

public final class R$animator {
	/**
	 * The framework_ fields are declared first but hold 2130837521 to 2130837524, above every
	 * araapp_ and design_ value; 2130837517 to 2130837520 belong to no field here.
	 */
	public static final int framework_fragment_slide_left_enter_no_alpha = 2130837521;
	public static final int framework_fragment_slide_left_exit_no_alpha = 2130837522;
	public static final int framework_fragment_slide_right_enter_no_alpha = 2130837523;
	public static final int framework_fragment_slide_right_exit_no_alpha = 2130837524;
	public static final int araapp_framework_fragment_enter_alpha = 2130837505;
	public static final int araapp_framework_fragment_exit_alpha = 2130837506;
	public static final int araapp_framework_fragment_no_anim = 2130837507;
	public static final int araapp_framework_fragment_slide_bottom_enter_no_alpha = 2130837508;
	public static final int araapp_framework_fragment_slide_bottom_exit_no_alpha = 2130837509;
	public static final int araapp_framework_fragment_slide_left_enter_no_alpha = 2130837510;
	public static final int araapp_framework_fragment_slide_left_exit_no_alpha = 2130837511;
	public static final int araapp_framework_fragment_slide_right_enter_no_alpha = 2130837512;
	public static final int araapp_framework_fragment_slide_right_exit_no_alpha = 2130837513;
	/**
	 * The design_ and mtrl_ values are each consecutive, 2130837514 to 2130837516 and 2130837525
	 * to 2130837531.
	 */
	public static final int design_appbar_state_list_animator = 2130837514;
	public static final int design_fab_hide_motion_spec = 2130837515;
	public static final int design_fab_show_motion_spec = 2130837516;
	public static final int mtrl_btn_state_list_anim = 2130837525;
	public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
	public static final int mtrl_chip_state_list_anim = 2130837527;
	public static final int mtrl_fab_hide_motion_spec = 2130837528;
	public static final int mtrl_fab_show_motion_spec = 2130837529;
	public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
	public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837531;

	private R$animator() {
	}
}
