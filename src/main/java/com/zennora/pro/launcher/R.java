package com.zennora.pro.launcher;

public final class R {

    public static final class anim {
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
        // Assigned in the static initializer, so it is not a compile-time constant.
        public static final int anim_shake;
        public static final int araapp_feed_share_dialog_enter = 2130771991;
        public static final int araapp_feed_share_dialog_exit = 2130771992;
        public static final int araapp_framework_activity_close_enter = 2130771993;
        public static final int araapp_framework_activity_close_enter_tt = 2130771994;
        public static final int araapp_framework_activity_close_exit = 2130771995;
        public static final int araapp_framework_activity_open_enter = 2130771996;
        public static final int araapp_framework_activity_open_exit = 2130771997;
        public static final int araapp_framework_activity_open_exit_tt = 2130771998;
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
        public static final int bullet_bottom_dialog_enter = 2130772026;
        public static final int bullet_bottom_dialog_exit = 2130772027;
        public static final int cj_pay_activity_add_in_animation = 2130772028;
        public static final int cj_pay_activity_fade_in_animation = 2130772029;
        public static final int cj_pay_activity_fade_out_animation = 2130772030;
        public static final int cj_pay_activity_remove_out_animation = 2130772031;
        public static final int cj_pay_expo_easeout_interpolator = 2130772032;
        public static final int cj_pay_fragment_down_out_animation = 2130772033;
        public static final int cj_pay_fragment_up_in_animation = 2130772034;
        public static final int cj_pay_quadratic_easein_interpolator = 2130772035;
        public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772036;
        public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772037;
        public static final int cj_pay_slide_right_in = 2130772038;
        public static final int design_bottom_sheet_slide_in = 2130772049;
        public static final int design_bottom_sheet_slide_out = 2130772050;
        public static final int design_snackbar_in = 2130772051;
        public static final int design_snackbar_out = 2130772052;
        public static final int dialog_hide_anim = 2130772056;
        public static final int dialog_show_anim = 2130772057;
        public static final int dm_footer_appear = 2130772058;
        public static final int dm_footer_disappear = 2130772059;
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
        public static final int feed_connect_ad_enter_top = 2130772085;
        public static final int feed_connect_ad_exit_top = 2130772086;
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
        public static final int shopping_popup_fade_in = 2130772149;
        public static final int shopping_popup_fade_out = 2130772150;
        public static final int slide_right_in = 2130772153;
        public static final int slide_up = 2130772155;
        public static final int ttlive_alpha_in = 2130772167;
        public static final int ttlive_alpha_out = 2130772168;
        public static final int ttlive_dialog_popup_enter = 2130772169;
        public static final int ttlive_dialog_popup_exit = 2130772170;
        public static final int ttlive_popup_enter = 2130772171;
        public static final int ttlive_popup_exit = 2130772172;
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

        static {
            anim_shake = 2130771988;
        }

        private anim() {
        }
    }

    public static final class animator {
        public static final int araapp_framework_fragment_enter_alpha = 2130837505;
        public static final int araapp_framework_fragment_exit_alpha = 2130837506;
        public static final int araapp_framework_fragment_no_anim = 2130837507;
        public static final int araapp_framework_fragment_slide_bottom_enter_no_alpha = 2130837508;
        public static final int araapp_framework_fragment_slide_bottom_exit_no_alpha = 2130837509;
        public static final int araapp_framework_fragment_slide_left_enter_no_alpha = 2130837510;
        public static final int araapp_framework_fragment_slide_left_exit_no_alpha = 2130837511;
        public static final int araapp_framework_fragment_slide_right_enter_no_alpha = 2130837512;
        public static final int araapp_framework_fragment_slide_right_exit_no_alpha = 2130837513;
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

        private animator() {
        }
    }

    public static final class array {
        public static final int araapp_framework_weekday = 2130903043;
        public static final int bad_weather_msg = 2130903044;
        public static final int bad_weather_title = 2130903045;
        public static final int framework_weekday = 2130903054;
        public static final int hauwei_allow_tips = 2130903055;
        public static final int hauwei_cancel_tips = 2130903056;
        public static final int hauwei_status_tips = 2130903057;
        public static final int huawei_notification_post_chain_value = 2130903058;
        public static final int huawei_notification_post_retrieve_value = 2130903059;
        public static final int oppo_allow_tips = 2130903061;
        public static final int oppo_association_boot_transitionpage_value = 2130903062;
        public static final int oppo_boot_transitionpage_value = 2130903063;
        public static final int oppo_cancel_tips = 2130903064;
        public static final int oppo_notification_post_chain_value = 2130903065;
        public static final int oppo_notification_post_retrieve_value = 2130903066;
        public static final int oppo_notification_post_retrieve_value_old = 2130903067;
        public static final int oppo_pop_transitionpage_value = 2130903068;
        public static final int oppo_run_background_chain1_value = 2130903069;
        public static final int oppo_run_background_chain2_value = 2130903070;
        public static final int oppo_run_background_child_page_retrieve_value = 2130903071;
        public static final int oppo_run_background_retrieve_value = 2130903072;
        public static final int sktq_weather_badge_msg = 2130903075;
        public static final int support_phone_brands = 2130903076;
        public static final int vip_right_desc_arr = 2130903077;
        public static final int vip_right_title_arr = 2130903078;
        public static final int xiaomi_allow_tips = 2130903085;
        public static final int xiaomi_boot_child_page_retrieve_value = 2130903086;
        public static final int xiaomi_locating_retrieve_value = 2130903087;
        public static final int xiaomi_notification_post_chain_value = 2130903088;
        public static final int xiaomi_pop_retrieve_value = 2130903089;

        private array() {
        }
    }

    public static final class xml {
        public static final int accessibilityservice = 2132017152;
        public static final int appara_file_paths = 2132017153;
        public static final int araapp_framework_empty = 2132017154;
        public static final int bd_file_paths = 2132017156;
        public static final int file_paths = 2132017157;
        public static final int framework_empty = 2132017162;
        public static final int gdt_file_path = 2132017163;
        public static final int ksad_file_paths = 2132017166;
        public static final int oneid_keep = 2132017167;
        public static final int perms_accessibility = 2132017168;

        private xml() {
        }
    }
}
