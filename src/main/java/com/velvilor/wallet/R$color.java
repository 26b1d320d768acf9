/*
 * Binds each color resource name to an integer id, held as a static final int constant with a
 * literal value. Because of that, the number is copied into each class that reads it, and these
 * names can serve as switch case labels. The values are ids, not colors: a caller resolves one
 * through Resources.getColor or ContextCompat.getColor with a Context before drawing. No state or
 * logic lives here.
 */
package com.velvilor.wallet;

public final class R$color {

    /**
     * From here through wifipay_transparent, the ids run without gaps from 2131100691 to
     * 2131100862, which makes 172 entries. They follow the order of the names sorted by character
     * code.
     */
    public static final int wifipay_alertview_bgColor_overlay = 2131100691;
    public static final int wifipay_app_bg = 2131100692;
    public static final int wifipay_bgColor_actionsheet_cancel_nor = 2131100693;
    public static final int wifipay_bgColor_alert_button_press = 2131100694;
    public static final int wifipay_bgColor_alertview_alert = 2131100695;
    public static final int wifipay_bgColor_alertview_alert_start = 2131100696;
    public static final int wifipay_bgColor_divier = 2131100697;
    public static final int wifipay_btn_verify_sms = 2131100698;
    /**
     * The zeros are only part of the name; the field holds 2131100699. Handing it straight to a
     * method that expects an ARGB color, such as setTextColor(int), would use that id number as
     * the color instead of the looked-up one.
     */
    public static final int wifipay_color_000000 = 2131100699;
    public static final int wifipay_color_005798 = 2131100700;
    public static final int wifipay_color_006055 = 2131100701;
    public static final int wifipay_color_0062b2 = 2131100702;
    public static final int wifipay_color_006cc5 = 2131100703;
    public static final int wifipay_color_007bda = 2131100704;
    public static final int wifipay_color_007cd9 = 2131100705;
    public static final int wifipay_color_0088f8 = 2131100706;
    public static final int wifipay_color_009687 = 2131100707;
    public static final int wifipay_color_0170ca = 2131100708;
    public static final int wifipay_color_0277d8 = 2131100709;
    /**
     * wifipay_color_0285F0 and wifipay_color_0285f0 differ only in letter case, so they are two
     * names with two ids, 2131100710 and 2131100711. The upper-case F sorts first because its
     * character code is lower.
     */
    public static final int wifipay_color_0285F0 = 2131100710;
    public static final int wifipay_color_0285f0 = 2131100711;
    public static final int wifipay_color_0286EE = 2131100712;
    public static final int wifipay_color_02a4f0 = 2131100713;
    public static final int wifipay_color_02c060 = 2131100714;
    public static final int wifipay_color_0378d8 = 2131100715;
    public static final int wifipay_color_060606 = 2131100716;
    public static final int wifipay_color_0B0B0B = 2131100717;
    public static final int wifipay_color_121212 = 2131100718;
    public static final int wifipay_color_1298FF = 2131100719;
    public static final int wifipay_color_161616 = 2131100720;
    public static final int wifipay_color_1766be = 2131100721;
    public static final int wifipay_color_20971f = 2131100722;
    public static final int wifipay_color_228b22 = 2131100723;
    public static final int wifipay_color_2C2C2C = 2131100724;
    public static final int wifipay_color_2e2e2e = 2131100725;
    public static final int wifipay_color_333333 = 2131100726;
    public static final int wifipay_color_33b5e6 = 2131100727;
    /**
     * Names with eight characters after color_ are ordinary members of the same sorted run; the
     * length of the suffix plays no part in the id.
     */
    public static final int wifipay_color_33ffffff = 2131100728;
    public static final int wifipay_color_353535 = 2131100729;
    public static final int wifipay_color_393a3f = 2131100730;
    public static final int wifipay_color_40416c = 2131100731;
    public static final int wifipay_color_484848 = 2131100732;
    public static final int wifipay_color_484a50 = 2131100733;
    public static final int wifipay_color_4A90E2 = 2131100734;
    public static final int wifipay_color_535353 = 2131100735;
    public static final int wifipay_color_575e66 = 2131100736;
    public static final int wifipay_color_576b95 = 2131100737;
    public static final int wifipay_color_5a6b97 = 2131100738;
    public static final int wifipay_color_5a6d97 = 2131100739;
    public static final int wifipay_color_5d5d5d = 2131100740;
    public static final int wifipay_color_66006cc5 = 2131100741;
    public static final int wifipay_color_660088f8 = 2131100742;
    public static final int wifipay_color_666666 = 2131100743;
    /**
     * wifipay_color_666666_01 is its own entry, one above wifipay_color_666666, because a longer
     * name that starts with a shorter one sorts right after it.
     */
    public static final int wifipay_color_666666_01 = 2131100744;
    public static final int wifipay_color_686f78 = 2131100745;
    public static final int wifipay_color_6e6e6e = 2131100746;
    public static final int wifipay_color_6ebfff = 2131100747;
    /**
     * wifipay_color_6f sorts ahead of wifipay_color_6f222222 and wifipay_color_6f6e74 for the same
     * reason, so it gets the smallest of the three ids.
     */
    public static final int wifipay_color_6f = 2131100748;
    public static final int wifipay_color_6f222222 = 2131100749;
    public static final int wifipay_color_6f6e74 = 2131100750;
    public static final int wifipay_color_727272 = 2131100751;
    public static final int wifipay_color_73778A = 2131100752;
    public static final int wifipay_color_747474 = 2131100753;
    public static final int wifipay_color_767676 = 2131100754;
    public static final int wifipay_color_777777 = 2131100755;
    public static final int wifipay_color_800285f0 = 2131100756;
    public static final int wifipay_color_808080 = 2131100757;
    public static final int wifipay_color_818181 = 2131100758;
    public static final int wifipay_color_838383 = 2131100759;
    public static final int wifipay_color_848484 = 2131100760;
    public static final int wifipay_color_858585 = 2131100761;
    public static final int wifipay_color_86c8fe = 2131100762;
    public static final int wifipay_color_888888 = 2131100763;
    public static final int wifipay_color_898989 = 2131100764;
    public static final int wifipay_color_8a8a8a = 2131100765;
    public static final int wifipay_color_8acbff = 2131100766;
    public static final int wifipay_color_8c000000 = 2131100767;
    public static final int wifipay_color_92caf5 = 2131100768;
    public static final int wifipay_color_959595 = 2131100769;
    public static final int wifipay_color_999999 = 2131100770;
    public static final int wifipay_color_9a9a9a = 2131100771;
    public static final int wifipay_color_9d9d9d = 2131100772;
    /**
     * Upper-case suffixes sort before lower-case ones. So wifipay_color_B2B2B2 at 2131100773 comes
     * seven ids ahead of wifipay_color_a1a1a1 at 2131100780, even though b follows a.
     */
    public static final int wifipay_color_B2B2B2 = 2131100773;
    public static final int wifipay_color_CBCBCB = 2131100774;
    public static final int wifipay_color_E64340 = 2131100775;
    public static final int wifipay_color_ECECEC = 2131100776;
    public static final int wifipay_color_F0CE84 = 2131100777;
    public static final int wifipay_color_F7F7F7 = 2131100778;
    public static final int wifipay_color_FCF9F9F8 = 2131100779;
    public static final int wifipay_color_a1a1a1 = 2131100780;
    public static final int wifipay_color_a5a5a5 = 2131100781;
    public static final int wifipay_color_a5cbfe = 2131100782;
    public static final int wifipay_color_a8a8a8 = 2131100783;
    public static final int wifipay_color_acacac = 2131100784;
    public static final int wifipay_color_acdaff = 2131100785;
    public static final int wifipay_color_afafaf = 2131100786;
    public static final int wifipay_color_b4e6fa = 2131100787;
    public static final int wifipay_color_b6b6b6 = 2131100788;
    public static final int wifipay_color_b7b7b7 = 2131100789;
    public static final int wifipay_color_bbbbbb = 2131100790;
    public static final int wifipay_color_bcbcbc = 2131100791;
    public static final int wifipay_color_bebebe = 2131100792;
    /**
     * Word names such as bindcard_tips and black sit among the hex-style ones by the same
     * ordering. bindcard_tips follows bebebe and precedes black because e is lower than i and i is
     * lower than l.
     */
    public static final int wifipay_color_bindcard_tips = 2131100793;
    public static final int wifipay_color_black = 2131100794;
    public static final int wifipay_color_cccccc = 2131100795;
    public static final int wifipay_color_cecece = 2131100796;
    public static final int wifipay_color_cfad59 = 2131100797;
    public static final int wifipay_color_cfcfcf = 2131100798;
    public static final int wifipay_color_d2d2d2 = 2131100799;
    public static final int wifipay_color_d6d6d6 = 2131100800;
    public static final int wifipay_color_d7d7d7 = 2131100801;
    public static final int wifipay_color_d81414 = 2131100802;
    public static final int wifipay_color_d8d8d8 = 2131100803;
    public static final int wifipay_color_d9d9d9 = 2131100804;
    public static final int wifipay_color_dbdbdb = 2131100805;
    public static final int wifipay_color_dcdcdd = 2131100806;
    public static final int wifipay_color_dd5337 = 2131100807;
    public static final int wifipay_color_dedede = 2131100808;
    public static final int wifipay_color_dfcb7e = 2131100809;
    public static final int wifipay_color_dfdfdf = 2131100810;
    public static final int wifipay_color_e1f1ff = 2131100811;
    public static final int wifipay_color_e2e2e2 = 2131100812;
    public static final int wifipay_color_e4e4e4 = 2131100813;
    public static final int wifipay_color_e6e6e6 = 2131100814;
    public static final int wifipay_color_ebebeb = 2131100815;
    public static final int wifipay_color_ed7d17 = 2131100816;
    public static final int wifipay_color_ededed = 2131100817;
    public static final int wifipay_color_eeeeee = 2131100818;
    public static final int wifipay_color_eeeff3 = 2131100819;
    public static final int wifipay_color_ef6f07 = 2131100820;
    public static final int wifipay_color_f1f1f1 = 2131100821;
    public static final int wifipay_color_f2f2f2 = 2131100822;
    public static final int wifipay_color_f4f4f4 = 2131100823;
    public static final int wifipay_color_f5ffffff = 2131100824;
    /**
     * wifipay_color_f74237 and wifipay_color_f74238 are separate entries with adjacent ids,
     * 2131100825 and 2131100826, so a caller has to name the one it means exactly.
     */
    public static final int wifipay_color_f74237 = 2131100825;
    public static final int wifipay_color_f74238 = 2131100826;
    public static final int wifipay_color_fbfbfb = 2131100827;
    public static final int wifipay_color_ff0101 = 2131100828;
    public static final int wifipay_color_ff9c00 = 2131100829;
    public static final int wifipay_color_ffa939 = 2131100830;
    public static final int wifipay_color_fffcf1 = 2131100831;
    public static final int wifipay_color_ffffff = 2131100832;
    public static final int wifipay_color_framework_transparent = 2131100833;
    public static final int wifipay_color_keyboard_divider = 2131100834;
    public static final int wifipay_color_preview_mock = 2131100835;
    public static final int wifipay_color_protocol = 2131100836;
    public static final int wifipay_color_real_amount = 2131100837;
    public static final int wifipay_color_secret_999999 = 2131100838;
    public static final int wifipay_color_secret_F8F8F8 = 2131100839;
    public static final int wifipay_color_white = 2131100840;
    /**
     * The framework_ entries begin the names after every wifipay_color_ name, since wifipay_f
     * sorts after wifipay_c.
     */
    public static final int wifipay_framework_btn_text_color = 2131100841;
    public static final int wifipay_framework_edit_view_bg = 2131100842;
    public static final int wifipay_framework_text_view_bg = 2131100843;
    public static final int wifipay_line_212121 = 2131100844;
    public static final int wifipay_line_b9b9b9 = 2131100845;
    public static final int wifipay_line_c3c3c3 = 2131100846;
    /**
     * wifipay_line_dbdbdb at 2131100847 is a different id from wifipay_color_dbdbdb at 2131100805,
     * even though the suffixes match.
     */
    public static final int wifipay_line_dbdbdb = 2131100847;
    public static final int wifipay_line_dddddd = 2131100848;
    public static final int wifipay_list_primary_text_color_normal = 2131100849;
    public static final int wifipay_pickerview_bg_topbar = 2131100850;
    public static final int wifipay_pickerview_timebtn_nor = 2131100851;
    public static final int wifipay_pickerview_timebtn_pre = 2131100852;
    public static final int wifipay_pickerview_topbar_title = 2131100853;
    public static final int wifipay_textColor_actionsheet_msg = 2131100854;
    public static final int wifipay_textColor_actionsheet_title = 2131100855;
    public static final int wifipay_textColor_alert_button_cancel = 2131100856;
    public static final int wifipay_textColor_alert_button_destructive = 2131100857;
    public static final int wifipay_textColor_alert_button_others = 2131100858;
    public static final int wifipay_textColor_alert_msg = 2131100859;
    public static final int wifipay_textColor_alert_title = 2131100860;
    public static final int wifipay_transfer_submit_btn_color = 2131100861;
    /**
     * wifipay_transparent holds 2131100862 and closes the gapless run; it is a different entry
     * from wifipay_color_framework_transparent.
     */
    public static final int wifipay_transparent = 2131100862;
    /**
     * The sequence breaks here: 2131100879 is 17 above wifipay_transparent, so ids in this class
     * are not dense and one cannot be derived from another by adding an offset. The name sorts
     * after all wifipay_ names because p is higher than i at the fourth character.
     */
    public static final int wifpay_color_eeeeee = 2131100879;
    /**
     * wiifpay_color_202020 follows at 2131100880, since its third character i is higher than the f
     * in wifpay.
     */
    public static final int wiifpay_color_202020 = 2131100880;

    /**
     * Private and empty so the class cannot be instantiated; every member is static.
     */
    private R$color() {
    }
}
