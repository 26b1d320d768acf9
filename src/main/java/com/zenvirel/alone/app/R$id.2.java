/*
 * Holds 418 int constants that name view ids in one unbroken block, from 0x7f090835 to 0x7f0909d6,
 * so Java code can refer to a view by a readable name instead of by its number. The class has no
 * methods and no mutable state; every field is a public static final int with a literal value. The
 * names run in strict ASCII order and the values rise by exactly one from each name to the next.
 * As a result, the position of a name in this list fixes its value, and neighbouring names that
 * differ only by an index or suffix get predictable offsets.
 */
package com.zenvirel.alone.app;

/**
 * Each field here is a constant variable in the Java sense. Code that reads one, such as
 * R$id.iv_back, has the number copied into its own class at build time and does not read it from
 * this class at run time. If a value here changes, any class built against the old value keeps
 * using the old number until that class is rebuilt too. Because the values are constants, they can
 * also appear as case labels in a switch. They are pairwise distinct, so two labels taken from
 * this class never clash.
 */
public final class R$id {
    /**
     * This is the lowest value in the block: 0x7f090835, which is 2131298357 in decimal. The upper
     * 16 bits, 0x7f09, are the same in every field, so only the low 16 bits tell one id from
     * another. Every value is positive, because the top byte 0x7f is below 0x80. That means none
     * of them can equal -1, the value the platform uses for a view that has no id.
     */
    public static final int item_buildedit_switchBtn = 0x7f090835;
    public static final int item_buildedit_title = 0x7f090836;
    public static final int item_camera_cameraSetTwoView = 0x7f090837;
    /**
     * The twoflash names take the twelve consecutive values 0x7f090838 to 0x7f090843. The indexed
     * entries come first and the four names ending in Rel come after them, because digits sort
     * before lowercase letters in ASCII.
     */
    public static final int item_camera_twoflash_0 = 0x7f090838;
    public static final int item_camera_twoflash_0Text = 0x7f090839;
    public static final int item_camera_twoflash_1Img = 0x7f09083a;
    public static final int item_camera_twoflash_1Text = 0x7f09083b;
    public static final int item_camera_twoflash_2Img = 0x7f09083c;
    public static final int item_camera_twoflash_2Text = 0x7f09083d;
    public static final int item_camera_twoflash_3Img = 0x7f09083e;
    public static final int item_camera_twoflash_3Text = 0x7f09083f;
    public static final int item_camera_twoflash_autoRel = 0x7f090840;
    public static final int item_camera_twoflash_offRel = 0x7f090841;
    public static final int item_camera_twoflash_onRel = 0x7f090842;
    public static final int item_camera_twoflash_touchRel = 0x7f090843;
    /**
     * In ASCII order, bottomText sorts before seekbar, and seekbar before topText. So the three
     * twolight ids run bottom, seekbar, top: 0x7f090844, 0x7f090845 and 0x7f090846.
     */
    public static final int item_camera_twolight_bottomText = 0x7f090844;
    public static final int item_camera_twolight_seekbar = 0x7f090845;
    public static final int item_camera_twolight_topText = 0x7f090846;
    /**
     * Each replay index n from 0 to 3 owns three adjacent ids in the order Img, Rel, Text. Img is
     * 0x7f090847 + 3n, Rel is one more and Text is two more. For example, with n = 2, Img is 0x847
     * + 6 = 0x84d, which matches item_camera_tworeplay_2Img, and Text is 0x84f.
     */
    public static final int item_camera_tworeplay_0Img = 0x7f090847;
    public static final int item_camera_tworeplay_0Rel = 0x7f090848;
    public static final int item_camera_tworeplay_0Text = 0x7f090849;
    public static final int item_camera_tworeplay_1Img = 0x7f09084a;
    public static final int item_camera_tworeplay_1Rel = 0x7f09084b;
    public static final int item_camera_tworeplay_1Text = 0x7f09084c;
    public static final int item_camera_tworeplay_2Img = 0x7f09084d;
    public static final int item_camera_tworeplay_2Rel = 0x7f09084e;
    public static final int item_camera_tworeplay_2Text = 0x7f09084f;
    public static final int item_camera_tworeplay_3Img = 0x7f090850;
    public static final int item_camera_tworeplay_3Rel = 0x7f090851;
    public static final int item_camera_tworeplay_3Text = 0x7f090852;
    public static final int item_commonedit_themeColorRel = 0x7f090853;
    public static final int item_commonedit_themeColorSwitchBtn = 0x7f090854;
    /**
     * item_container and item_divier are single ints with no tie to any one layout. The platform's
     * findViewById searches only the view it is called on and that view's children. Several
     * layouts can therefore reuse the same id, and each lookup still finds the view in the tree it
     * searched, or null if that tree has no view with the id.
     */
    public static final int item_container = 0x7f090855;
    public static final int item_divier = 0x7f090856;
    public static final int item_editpicture_layout_img = 0x7f090857;
    public static final int item_editpicture_layoutdeleteRel = 0x7f090858;
    public static final int item_editpicture_preview_img = 0x7f090859;
    public static final int item_icon_iv = 0x7f09085a;
    public static final int item_imagebig_coverImg = 0x7f09085b;
    public static final int item_imagebig_img = 0x7f09085c;
    public static final int item_imagebig_selectImage = 0x7f09085d;
    public static final int item_imagebig_selectRel = 0x7f09085e;
    public static final int item_imagebig_videoPlay = 0x7f09085f;
    public static final int item_imageselect_coverImg = 0x7f090860;
    public static final int item_imageselect_image = 0x7f090861;
    public static final int item_imageselect_selectImage = 0x7f090862;
    public static final int item_imageselect_selectRel = 0x7f090863;
    public static final int item_imageselect_videoPlay = 0x7f090864;
    public static final int item_label_tv = 0x7f090865;
    public static final int item_list_file_picker = 0x7f090866;
    public static final int item_list_file_picker_parent = 0x7f090867;
    /**
     * The location names hold the nine values 0x7f090868 to 0x7f090870. locationName and
     * locationName1 sit next to each other, at 0x86c and 0x86d, because the name with the trailing
     * digit sorts directly after the shorter name.
     */
    public static final int item_location_add = 0x7f090868;
    public static final int item_location_delete = 0x7f090869;
    public static final int item_location_leftRel = 0x7f09086a;
    public static final int item_location_locationDesc = 0x7f09086b;
    public static final int item_location_locationName = 0x7f09086c;
    public static final int item_location_locationName1 = 0x7f09086d;
    public static final int item_location_locked = 0x7f09086e;
    public static final int item_location_rootRel = 0x7f09086f;
    public static final int item_location_select = 0x7f090870;
    public static final int item_pepreview_img = 0x7f090871;
    public static final int item_picturebig_coverImg = 0x7f090872;
    public static final int item_picturebig_img = 0x7f090873;
    public static final int item_picturebig_selectRel = 0x7f090874;
    public static final int item_picturebig_selectText = 0x7f090875;
    public static final int item_pingtu_recycler_rootRel = 0x7f090876;
    public static final int item_pingtu_rootRel = 0x7f090877;
    public static final int item_preview_img = 0x7f090878;
    public static final int item_preview_progress = 0x7f090879;
    public static final int item_preview_videoView = 0x7f09087a;
    /**
     * image, image34 and image916 are consecutive: 0x7f09087c, 0x7f09087d and 0x7f09087e.
     * deleteRel comes before them and rootRel after them, because d < i < r.
     */
    public static final int item_pt_picture_deleteRel = 0x7f09087b;
    public static final int item_pt_picture_image = 0x7f09087c;
    public static final int item_pt_picture_image34 = 0x7f09087d;
    public static final int item_pt_picture_image916 = 0x7f09087e;
    public static final int item_pt_picture_rootRel = 0x7f09087f;
    public static final int item_pt_recycler_addImageView = 0x7f090880;
    public static final int item_pt_recycler_recyclerView = 0x7f090881;
    public static final int item_ptbottom_theme_coverImage = 0x7f090882;
    public static final int item_ptbottom_theme_editLinear = 0x7f090883;
    public static final int item_ptbottom_theme_emptyText = 0x7f090884;
    public static final int item_ptbottom_theme_image = 0x7f090885;
    public static final int item_ptbottom_theme_isEditIcon = 0x7f090886;
    public static final int item_ptbottom_theme_isEditText = 0x7f090887;
    public static final int item_recycler_view = 0x7f090888;
    public static final int item_selectpicture_coverImg = 0x7f090889;
    public static final int item_selectpicture_image = 0x7f09088a;
    public static final int item_selectpicture_selectRel = 0x7f09088b;
    public static final int item_selectpicture_selectText = 0x7f09088c;
    public static final int item_selectvideo_coverImg = 0x7f09088d;
    public static final int item_selectvideo_image = 0x7f09088e;
    public static final int item_selectvideo_selectImg = 0x7f09088f;
    public static final int item_selectvideo_selectRel = 0x7f090890;
    /**
     * The sign_day names form four runs of seven, in the order day, icon, text2, text. text2 comes
     * before text_ because '2' (0x32) sorts before '_' (0x5F). So for any day N from 1 to 7,
     * icon_N is day_N + 7, text2_N is day_N + 14 and text_N is day_N + 21. For example, day_3 is
     * 0x7f090893, so icon_3 is 0x7f09089a.
     */
    public static final int item_sign_day_1 = 0x7f090891;
    public static final int item_sign_day_2 = 0x7f090892;
    public static final int item_sign_day_3 = 0x7f090893;
    public static final int item_sign_day_4 = 0x7f090894;
    public static final int item_sign_day_5 = 0x7f090895;
    public static final int item_sign_day_6 = 0x7f090896;
    public static final int item_sign_day_7 = 0x7f090897;
    public static final int item_sign_day_icon_1 = 0x7f090898;
    public static final int item_sign_day_icon_2 = 0x7f090899;
    public static final int item_sign_day_icon_3 = 0x7f09089a;
    public static final int item_sign_day_icon_4 = 0x7f09089b;
    public static final int item_sign_day_icon_5 = 0x7f09089c;
    public static final int item_sign_day_icon_6 = 0x7f09089d;
    public static final int item_sign_day_icon_7 = 0x7f09089e;
    public static final int item_sign_day_text2_1 = 0x7f09089f;
    public static final int item_sign_day_text2_2 = 0x7f0908a0;
    public static final int item_sign_day_text2_3 = 0x7f0908a1;
    public static final int item_sign_day_text2_4 = 0x7f0908a2;
    public static final int item_sign_day_text2_5 = 0x7f0908a3;
    public static final int item_sign_day_text2_6 = 0x7f0908a4;
    public static final int item_sign_day_text2_7 = 0x7f0908a5;
    /**
     * These are the last of the four sign_day runs. text_N equals 0x7f090891 + (N - 1) + 21. For N
     * = 7 that gives 0x891 + 6 + 21 = 0x8ac, which matches item_sign_day_text_7.
     */
    public static final int item_sign_day_text_1 = 0x7f0908a6;
    public static final int item_sign_day_text_2 = 0x7f0908a7;
    public static final int item_sign_day_text_3 = 0x7f0908a8;
    public static final int item_sign_day_text_4 = 0x7f0908a9;
    public static final int item_sign_day_text_5 = 0x7f0908aa;
    public static final int item_sign_day_text_6 = 0x7f0908ab;
    public static final int item_sign_day_text_7 = 0x7f0908ac;
    public static final int item_stringlist_text = 0x7f0908ad;
    public static final int item_switchwmitem_delete = 0x7f0908ae;
    public static final int item_switchwmitem_projectName = 0x7f0908af;
    public static final int item_switchwmitem_rootRel = 0x7f0908b0;
    public static final int item_switchwmitem_selectImg = 0x7f0908b1;
    public static final int item_teamwatermark_rootLinear = 0x7f0908b2;
    public static final int item_textcolor_img = 0x7f0908b3;
    public static final int item_textcolor_rel = 0x7f0908b4;
    public static final int item_title = 0x7f0908b5;
    /**
     * Any value in this class is accepted as a key by the platform's View.setTag(int, Object).
     * That method rejects keys whose top byte is below 2, and every id here has a top byte of
     * 0x7f.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0908b6;
    public static final int item_view = 0x7f0908b7;
    /**
     * baby0 has four fields and baby1 has one, so the baby1 title id follows straight after them
     * at 0x7f0908bc. The six record10 ids then fill 0x7f0908bd to 0x7f0908c2.
     */
    public static final int item_watermark_baby0_bottomText = 0x7f0908b8;
    public static final int item_watermark_baby0_image = 0x7f0908b9;
    public static final int item_watermark_baby0_titleImg = 0x7f0908ba;
    public static final int item_watermark_baby0_topText = 0x7f0908bb;
    public static final int item_watermark_baby1_titleImg = 0x7f0908bc;
    public static final int item_watermark_record10_bottomLinear = 0x7f0908bd;
    public static final int item_watermark_record10_dateTextView = 0x7f0908be;
    public static final int item_watermark_record10_img = 0x7f0908bf;
    public static final int item_watermark_record10_locationTextView = 0x7f0908c0;
    public static final int item_watermark_record10_titleImg = 0x7f0908c1;
    public static final int item_watermark_record10_topTimeText = 0x7f0908c2;
    public static final int item_watermarkitem_bottomTitle = 0x7f0908c3;
    public static final int item_watermarkitem_contentRootRel = 0x7f0908c4;
    public static final int item_watermarkitem_editRel = 0x7f0908c5;
    public static final int item_watermarkitem_img = 0x7f0908c6;
    public static final int item_watermarkitem_isEditText = 0x7f0908c7;
    /**
     * item_wmTitle_text sorts ahead of item_wm_contenthistory_deleteImg because the ordering is by
     * raw character code, not case-insensitive, and 'T' (0x54) is below '_' (0x5F). Someone
     * scanning the list alphabetically by eye should expect mixed-case names to appear in places
     * like this.
     */
    public static final int item_wmTitle_text = 0x7f0908c8;
    public static final int item_wm_contenthistory_deleteImg = 0x7f0908c9;
    public static final int item_wm_contenthistory_title = 0x7f0908ca;
    public static final int item_wm_phonebrand_phoneModelText = 0x7f0908cb;
    public static final int item_wm_phonebrand_rootRel = 0x7f0908cc;
    public static final int item_wm_phonebrand_titleText = 0x7f0908cd;
    public static final int item_wm_time1_textView = 0x7f0908ce;
    public static final int item_wm_time1_titleImg = 0x7f0908cf;
    public static final int item_wmtextcolor_img = 0x7f0908d0;
    public static final int item_wmtextcolor_rootRel = 0x7f0908d1;
    public static final int item_workpathitem_filePath = 0x7f0908d2;
    public static final int item_workpathitem_icon = 0x7f0908d3;
    public static final int item_workpathitem_rootRel = 0x7f0908d4;
    public static final int item_workpathitem_selectImg = 0x7f0908d5;
    public static final int item_workpathitem_selectRel = 0x7f0908d6;
    /**
     * The iv names take the 124 values 0x7f0908d7 to 0x7f090952. ivAvatar sorts before iv_2
     * because 'A' is below '_', and iv_2 sorts before iv_address_bar_refresh_stop because '2' is
     * below 'a'. The bare iv is first because a prefix always sorts before any longer name that
     * starts with it.
     */
    public static final int iv = 0x7f0908d7;
    public static final int ivAvatar = 0x7f0908d8;
    public static final int ivCheck = 0x7f0908d9;
    public static final int ivIcon = 0x7f0908da;
    public static final int ivLogo = 0x7f0908db;
    public static final int ivOneKeyQueryGuide = 0x7f0908dc;
    public static final int ivRedDot = 0x7f0908dd;
    public static final int iv_2 = 0x7f0908de;
    public static final int iv_address_bar_refresh_stop = 0x7f0908df;
    public static final int iv_apk_icon = 0x7f0908e0;
    public static final int iv_app_icon = 0x7f0908e1;
    public static final int iv_arrow = 0x7f0908e2;
    public static final int iv_avatar = 0x7f0908e3;
    public static final int iv_avatar_vip_icon = 0x7f0908e4;
    public static final int iv_back = 0x7f0908e5;
    public static final int iv_badge = 0x7f0908e6;
    public static final int iv_badge_bg = 0x7f0908e7;
    /**
     * The eight bottom_bar ids are consecutive, 0x7f0908e8 to 0x7f0908ef, in the order back,
     * feeds, feeds_list, forward, home, ignore, tab, video.
     */
    public static final int iv_bottom_bar_back = 0x7f0908e8;
    public static final int iv_bottom_bar_feeds = 0x7f0908e9;
    public static final int iv_bottom_bar_feeds_list = 0x7f0908ea;
    public static final int iv_bottom_bar_forward = 0x7f0908eb;
    public static final int iv_bottom_bar_home = 0x7f0908ec;
    public static final int iv_bottom_bar_ignore = 0x7f0908ed;
    public static final int iv_bottom_bar_tab = 0x7f0908ee;
    public static final int iv_bottom_bar_video = 0x7f0908ef;
    public static final int iv_bottom_logo = 0x7f0908f0;
    public static final int iv_bottom_wifi = 0x7f0908f1;
    public static final int iv_camera = 0x7f0908f2;
    public static final int iv_camera_switch = 0x7f0908f3;
    public static final int iv_cancel = 0x7f0908f4;
    public static final int iv_cicle = 0x7f0908f5;
    public static final int iv_cicle_anim = 0x7f0908f6;
    public static final int iv_clean_tag = 0x7f0908f7;
    public static final int iv_close = 0x7f0908f8;
    public static final int iv_confirm = 0x7f0908f9;
    public static final int iv_controller_img = 0x7f0908fa;
    public static final int iv_count_down_time = 0x7f0908fb;
    public static final int iv_default_loading = 0x7f0908fc;
    public static final int iv_delete = 0x7f0908fd;
    public static final int iv_detail = 0x7f0908fe;
    public static final int iv_detail_back = 0x7f0908ff;
    public static final int iv_device_icon = 0x7f090900;
    public static final int iv_dialog_icon = 0x7f090901;
    public static final int iv_dialog_item = 0x7f090902;
    public static final int iv_digital_time_bg = 0x7f090903;
    public static final int iv_diversion = 0x7f090904;
    public static final int iv_double_quotation = 0x7f090905;
    public static final int iv_empty = 0x7f090906;
    public static final int iv_face = 0x7f090907;
    public static final int iv_find_devices = 0x7f090908;
    public static final int iv_flag = 0x7f090909;
    public static final int iv_flash_light = 0x7f09090a;
    public static final int iv_folder_icon = 0x7f09090b;
    public static final int iv_header = 0x7f09090c;
    public static final int iv_home_logo = 0x7f09090d;
    public static final int iv_icon = 0x7f09090e;
    public static final int iv_icon_list_file_picker = 0x7f09090f;
    public static final int iv_idcard_upload_status = 0x7f090910;
    /**
     * iv_image, iv_image2 and iv_image3 are 0x7f090911, 0x7f090912 and 0x7f090913. The unsuffixed
     * name comes first for the same prefix reason as above.
     */
    public static final int iv_image = 0x7f090911;
    public static final int iv_image2 = 0x7f090912;
    public static final int iv_image3 = 0x7f090913;
    public static final int iv_item_arrow = 0x7f090914;
    public static final int iv_left = 0x7f090915;
    public static final int iv_lefticon = 0x7f090916;
    public static final int iv_loc_hint_icon = 0x7f090917;
    public static final int iv_location = 0x7f090918;
    public static final int iv_logo = 0x7f090919;
    public static final int iv_menu_item = 0x7f09091a;
    public static final int iv_msc_icon = 0x7f09091b;
    public static final int iv_msc_tips = 0x7f09091c;
    public static final int iv_network_broken = 0x7f09091d;
    public static final int iv_no_wifi = 0x7f09091e;
    public static final int iv_norm_tag = 0x7f09091f;
    public static final int iv_page_down = 0x7f090920;
    public static final int iv_page_up = 0x7f090921;
    public static final int iv_permission_guide = 0x7f090922;
    public static final int iv_personal_data_except_time = 0x7f090923;
    public static final int iv_phone_access_icon = 0x7f090924;
    public static final int iv_privacy_back = 0x7f090925;
    public static final int iv_privacy_mode = 0x7f090926;
    public static final int iv_punch_clock = 0x7f090927;
    public static final int iv_query_icon = 0x7f090928;
    public static final int iv_query_ing = 0x7f090929;
    public static final int iv_query_result = 0x7f09092a;
    public static final int iv_realname = 0x7f09092b;
    public static final int iv_red_dot = 0x7f09092c;
    public static final int iv_result_ok = 0x7f09092d;
    public static final int iv_result_warn = 0x7f09092e;
    public static final int iv_right = 0x7f09092f;
    public static final int iv_right_cancel = 0x7f090930;
    public static final int iv_righticon = 0x7f090931;
    public static final int iv_righticon_selected = 0x7f090932;
    public static final int iv_safe_icon = 0x7f090933;
    public static final int iv_screen = 0x7f090934;
    public static final int iv_sdk_logo = 0x7f090935;
    public static final int iv_search_engine = 0x7f090936;
    public static final int iv_search_icon = 0x7f090937;
    public static final int iv_see = 0x7f090938;
    public static final int iv_select_folder = 0x7f090939;
    public static final int iv_setting = 0x7f09093a;
    public static final int iv_setting1 = 0x7f09093b;
    public static final int iv_share = 0x7f09093c;
    public static final int iv_signal_tip = 0x7f09093d;
    public static final int iv_space = 0x7f09093e;
    public static final int iv_state = 0x7f09093f;
    public static final int iv_status = 0x7f090940;
    public static final int iv_success = 0x7f090941;
    public static final int iv_suggestion_item = 0x7f090942;
    public static final int iv_system_icon = 0x7f090943;
    public static final int iv_tab_icon = 0x7f090944;
    public static final int iv_tab_item = 0x7f090945;
    public static final int iv_tab_item_close = 0x7f090946;
    public static final int iv_tiger = 0x7f090947;
    public static final int iv_tiger_content = 0x7f090948;
    public static final int iv_tiger_might = 0x7f090949;
    public static final int iv_tip = 0x7f09094a;
    public static final int iv_tips = 0x7f09094b;
    public static final int iv_top = 0x7f09094c;
    public static final int iv_unread_dot = 0x7f09094d;
    public static final int iv_vip_rights = 0x7f09094e;
    public static final int iv_vpn_indicator = 0x7f09094f;
    public static final int iv_weather = 0x7f090950;
    public static final int iv_web_fullscreen = 0x7f090951;
    public static final int iv_zbar_icon = 0x7f090952;
    /**
     * The 18 jad names occupy 0x7f090953 to 0x7f090964. The seven names from jpeg to jz_video
     * follow, at 0x7f090965 to 0x7f09096b, before the kc block starts.
     */
    public static final int jad_ad = 0x7f090953;
    public static final int jad_banner_pointId = 0x7f090954;
    public static final int jad_close = 0x7f090955;
    public static final int jad_download = 0x7f090956;
    public static final int jad_glide_custom_view_target_tag = 0x7f090957;
    public static final int jad_image = 0x7f090958;
    public static final int jad_logo = 0x7f090959;
    public static final int jad_native_insert_ad_img = 0x7f09095a;
    public static final int jad_native_insert_ad_root = 0x7f09095b;
    public static final int jad_source = 0x7f09095c;
    public static final int jad_splash_click_area_container = 0x7f09095d;
    public static final int jad_splash_image = 0x7f09095e;
    public static final int jad_splash_skip_btn = 0x7f09095f;
    public static final int jad_src = 0x7f090960;
    public static final int jad_title = 0x7f090961;
    public static final int jad_toolbar_back = 0x7f090962;
    public static final int jad_toolbar_title = 0x7f090963;
    public static final int jad_webView = 0x7f090964;
    public static final int jpeg = 0x7f090965;
    public static final int jsapi = 0x7f090966;
    public static final int json_example = 0x7f090967;
    public static final int json_input = 0x7f090968;
    public static final int json_introduce = 0x7f090969;
    public static final int juven_fast_click_time = 0x7f09096a;
    public static final int jz_video = 0x7f09096b;
    /**
     * The twelve kc names run from 0x7f09096c to 0x7f090977. The name_cp and pwd_cp sets each have
     * a base name followed by label, show and view. Each pwd_cp entry is its name_cp counterpart
     * plus 4: 0x96f + 4 = 0x973, and name_cp_label 0x970 + 4 = 0x974 for pwd_cp_label.
     */
    public static final int kc_ct_collect_item_drp = 0x7f09096c;
    public static final int kc_ct_collect_item_icon = 0x7f09096d;
    public static final int kc_ct_collect_item_name = 0x7f09096e;
    public static final int kc_ct_collect_item_name_cp = 0x7f09096f;
    public static final int kc_ct_collect_item_name_cp_label = 0x7f090970;
    public static final int kc_ct_collect_item_name_cp_show = 0x7f090971;
    public static final int kc_ct_collect_item_name_cp_view = 0x7f090972;
    public static final int kc_ct_collect_item_pwd_cp = 0x7f090973;
    public static final int kc_ct_collect_item_pwd_cp_label = 0x7f090974;
    public static final int kc_ct_collect_item_pwd_cp_show = 0x7f090975;
    public static final int kc_ct_collect_item_pwd_cp_view = 0x7f090976;
    public static final int kc_ct_collect_label = 0x7f090977;
    /**
     * The km names are the final 95 values, 0x7f090978 to 0x7f0909d6, since 0x9d6 - 0x978 + 1 =
     * 95.
     */
    public static final int km_add_password_label = 0x7f090978;
    public static final int km_category_dialog_list = 0x7f090979;
    public static final int km_category_item_check = 0x7f09097a;
    public static final int km_category_item_drp = 0x7f09097b;
    public static final int km_category_item_icon = 0x7f09097c;
    public static final int km_category_item_name = 0x7f09097d;
    public static final int km_category_list = 0x7f09097e;
    public static final int km_category_list_icon = 0x7f09097f;
    public static final int km_category_list_name = 0x7f090980;
    public static final int km_category_list_num = 0x7f090981;
    public static final int km_collect_action_view = 0x7f090982;
    public static final int km_cr_pwd_view_all_num = 0x7f090983;
    public static final int km_cr_pwd_view_tab_pin = 0x7f090984;
    public static final int km_cr_pwd_view_tab_random = 0x7f090985;
    public static final int km_ct_add_collect = 0x7f090986;
    public static final int km_ct_add_name = 0x7f090987;
    public static final int km_ct_add_name_input = 0x7f090988;
    public static final int km_ct_add_pwd_input = 0x7f090989;
    public static final int km_ct_category_action_view = 0x7f09098a;
    public static final int km_ct_category_list_selector_view = 0x7f09098b;
    public static final int km_ct_category_list_sort = 0x7f09098c;
    public static final int km_ct_category_list_sort_label = 0x7f09098d;
    public static final int km_ct_collect_view = 0x7f09098e;
    public static final int km_ct_create_pwd = 0x7f09098f;
    public static final int km_ct_del_dialog_cal_btn = 0x7f090990;
    public static final int km_ct_del_dialog_ok_btn = 0x7f090991;
    public static final int km_ct_dialog_content = 0x7f090992;
    public static final int km_ct_dialog_title = 0x7f090993;
    public static final int km_ct_item_list = 0x7f090994;
    public static final int km_ct_label_list = 0x7f090995;
    public static final int km_ct_label_view = 0x7f090996;
    public static final int km_ct_list_check = 0x7f090997;
    public static final int km_ct_list_del_label = 0x7f090998;
    public static final int km_ct_list_file_label = 0x7f090999;
    public static final int km_ct_list_selector_btn = 0x7f09099a;
    public static final int km_ct_network_url_input = 0x7f09099b;
    public static final int km_ct_network_url_view = 0x7f09099c;
    public static final int km_ct_password_name_view = 0x7f09099d;
    public static final int km_ct_password_view = 0x7f09099e;
    public static final int km_ct_pwd_action_view = 0x7f09099f;
    public static final int km_ct_ref_pwd = 0x7f0909a0;
    public static final int km_ct_selector_close = 0x7f0909a1;
    public static final int km_ct_selector_tile = 0x7f0909a2;
    public static final int km_ct_show_pwd = 0x7f0909a3;
    public static final int km_dialog_divider_top = 0x7f0909a4;
    public static final int km_favorites_list = 0x7f0909a5;
    public static final int km_label_item_checked = 0x7f0909a6;
    public static final int km_label_item_icon = 0x7f0909a7;
    public static final int km_label_item_img = 0x7f0909a8;
    public static final int km_label_item_name = 0x7f0909a9;
    public static final int km_label_item_num = 0x7f0909aa;
    public static final int km_label_list = 0x7f0909ab;
    public static final int km_label_name_input = 0x7f0909ac;
    /**
     * The lock names come before the login names because "lock" sorts before "login" ('c' is below
     * 'g'). km_lock_main_pwd_input and km_lock_ok_btn therefore sit at 0x7f0909ad and 0x7f0909ae.
     */
    public static final int km_lock_main_pwd_input = 0x7f0909ad;
    public static final int km_lock_ok_btn = 0x7f0909ae;
    public static final int km_login_btn = 0x7f0909af;
    public static final int km_login_check = 0x7f0909b0;
    public static final int km_login_lab = 0x7f0909b1;
    public static final int km_login_lab1 = 0x7f0909b2;
    public static final int km_login_main_password_input = 0x7f0909b3;
    public static final int km_login_mobile_tips = 0x7f0909b4;
    public static final int km_login_password_edit = 0x7f0909b5;
    public static final int km_login_password_eye_img = 0x7f0909b6;
    public static final int km_login_password_input = 0x7f0909b7;
    public static final int km_login_password_input_img = 0x7f0909b8;
    public static final int km_login_password_tips = 0x7f0909b9;
    public static final int km_login_phone_input = 0x7f0909ba;
    public static final int km_login_phone_input_del = 0x7f0909bb;
    public static final int km_login_phone_input_img = 0x7f0909bc;
    public static final int km_login_phone_tips = 0x7f0909bd;
    public static final int km_login_register_btn = 0x7f0909be;
    public static final int km_login_register_lab = 0x7f0909bf;
    public static final int km_login_sk_input = 0x7f0909c0;
    public static final int km_login_user_agreement = 0x7f0909c1;
    /**
     * The five register ids, 0x7f0909c2 to 0x7f0909c6, come after all the login names and before
     * the settings names.
     */
    public static final int km_register_getvcode = 0x7f0909c2;
    public static final int km_register_input_code_view = 0x7f0909c3;
    public static final int km_register_status = 0x7f0909c4;
    public static final int km_register_tips = 0x7f0909c5;
    public static final int km_register_vcode_tips = 0x7f0909c6;
    /**
     * The settings item names take 0x7f0909c7 to 0x7f0909d0, and km_settings_list comes next at
     * 0x7f0909d1. The four sk names end up inside the item run, from 0x7f0909cb to 0x7f0909cf,
     * because "sk" sorts between "phone" and "title".
     */
    public static final int km_settings_item_icon = 0x7f0909c7;
    public static final int km_settings_item_name = 0x7f0909c8;
    public static final int km_settings_item_next = 0x7f0909c9;
    public static final int km_settings_item_phone = 0x7f0909ca;
    public static final int km_settings_item_sk = 0x7f0909cb;
    public static final int km_settings_item_sk_icon = 0x7f0909cc;
    public static final int km_settings_item_sk_name = 0x7f0909cd;
    public static final int km_settings_item_sk_next = 0x7f0909ce;
    public static final int km_settings_item_sk_view = 0x7f0909cf;
    public static final int km_settings_item_title = 0x7f0909d0;
    public static final int km_settings_list = 0x7f0909d1;
    public static final int km_settings_lock_auto = 0x7f0909d2;
    public static final int km_settings_lock_now = 0x7f0909d3;
    /**
     * The three tab navigation ids end the block. The last one, 0x7f0909d6, is 2131298774 in
     * decimal. So any id taken from this class falls between 2131298357 and 2131298774 inclusive,
     * a span of 418 values with one per field.
     */
    public static final int km_tab_navigation_category = 0x7f0909d4;
    public static final int km_tab_navigation_favorites = 0x7f0909d5;
    public static final int km_tab_navigation_label = 0x7f0909d6;
}
