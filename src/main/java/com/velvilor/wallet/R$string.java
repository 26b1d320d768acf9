/*
 * Declares named int constants, one public static final field per name, covering liveness and face
 * capture prompts, payment passwords, bank cards, deposits, transfers, withdrawals, payment codes,
 * bills and settings. The class runs no code and holds no state. It only supplies values, and its
 * private constructor keeps it from being instantiated. Each initializer is a compile-time
 * constant, so Java copies the number into every class that reads the field, and an edited value
 * reaches those classes only when they are rebuilt. Values do not follow declaration order. In
 * many groups they climb by one as the names sort.
 */
package com.velvilor.wallet;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and its fields are reached statically. The '$' is a legal identifier character, so
 * R$string is an ordinary class name here.
 */
public final class R$string {
    /**
     * This empty private constructor is the only one, so no object of this class can exist and
     * there is no instance state to manage.
     */
    private R$string() {
    }

    /**
     * facelost is 2131821893, one above face_too_small at 2131821892. With the seven face_* ids
     * below it forms an unbroken run from 2131821886, even though it is declared first.
     * Declaration order never affects a value in this class.
     */
    public static final int facelost = 2131821893;
    public static final int novalidframe = 2131822531;
    /**
     * netowrk_parse_failed (2131822477) and network_error (2131822478) differ by one. An
     * off-by-one in a hard-coded literal would silently select the other entry, so callers should
     * reference the field rather than the number.
     */
    public static final int netowrk_parse_failed = 2131822477;
    public static final int network_error = 2131822478;
    /**
     * timeout stands alone at 2131823322, far from the two network ids above. Ranges of ids
     * therefore carry no grouping a caller can rely on.
     */
    public static final int timeout = 2131823322;
    /**
     * authok is declared before aufail but has the larger value, 2131821034 against 2131820932.
     * Comparing these ids says nothing about success or failure, so callers must branch on their
     * own state.
     */
    public static final int authok = 2131821034;
    public static final int aufail = 2131820932;
    /**
     * The seven face_* fields run without gaps from face_not_found at 2131821886 to face_too_small
     * at 2131821892, climbing in the same order as the names sort. Swapping two of them still
     * compiles, because the type is plain int and the compiler cannot tell one id from another.
     */
    public static final int face_not_found = 2131821886;
    public static final int face_out_of_rect = 2131821887;
    public static final int face_too_blurry = 2131821888;
    public static final int face_too_bright = 2131821889;
    public static final int face_too_dark = 2131821890;
    public static final int face_too_large = 2131821891;
    public static final int face_too_small = 2131821892;

    /**
     * verify_error and verify_success are adjacent, at 2131823582 and 2131823583. As constant
     * expressions they can serve as case labels in a switch over an int.
     */
    public static final int verify_error = 2131823582;
    public static final int verify_success = 2131823583;

    /**
     * blink_detection, mouth_detection and pos_detection are far apart (2131821173, 2131822423 and
     * 2131822715). They cannot be walked as a numeric range, so any list of them has to name each
     * field.
     */
    public static final int blink_detection = 2131821173;
    public static final int mouth_detection = 2131822423;
    public static final int pos_detection = 2131822715;
    /**
     * app_name, at 2131820855, is unrelated in value to its neighbours, and moving its declaration
     * changes nothing.
     */
    public static final int app_name = 2131820855;

    /**
     * meglive_eye_open_closed is 2131822365. Together with the other meglive_* fields scattered
     * through this part of the class, it fills 2131822363 (meglive_camera_initfailed) to
     * 2131822375 (meglive_yaw) with no gaps. That is thirteen ids in name order, whatever their
     * declaration order.
     */
    public static final int meglive_eye_open_closed = 2131822365;

    public static final int meglive_keep_mouth_open = 2131822368;

    /**
     * meglive_pitch (2131822371), meglive_pos_yaw_left (2131822372) and meglive_pos_yaw_right
     * (2131822373) are consecutive, matching the name order. Adding a field nearby would not shift
     * them, because each value is written out literally.
     */
    public static final int meglive_pitch = 2131822371;
    public static final int meglive_pos_yaw_left = 2131822372;

    public static final int meglive_pos_yaw_right = 2131822373;
    public static final int meglive_prompt = 2131822374;
    public static final int meglive_yaw = 2131822375;
    /**
     * The four liveness_detection_failed* ids take 2131822300 to 2131822303. loading_confirm and
     * loading_text continue the run at 2131822304 and 2131822305, so six adjacent values span two
     * unrelated name groups.
     */
    public static final int liveness_detection_failed = 2131822300;
    public static final int liveness_detection_failed_action_blend = 2131822301;
    public static final int liveness_detection_failed_not_video = 2131822302;
    public static final int liveness_detection_failed_timeout = 2131822303;

    public static final int meglive_phone_vertical = 2131822370;
    /**
     * tipblink (2131823343) and tippose (2131823344) are adjacent, but tipsmouth is 2131823433, 89
     * higher. The three tip* fields cannot be treated as one contiguous block.
     */
    public static final int tippose = 2131823344;
    public static final int tipsmouth = 2131823433;
    public static final int tipblink = 2131823343;
    public static final int loading_text = 2131822305;
    public static final int loading_confirm= 2131822304;

    /**
     * meglive_camera_initfailed at 2131822363 is the low end of the meglive_* run, and
     * meglive_detect_initfailed follows at 2131822364. The missing space before '=' is only
     * formatting.
     */
    public static final int meglive_detect_initfailed= 2131822364;
    public static final int meglive_camera_initfailed= 2131822363;
    public static final int meglive_mouth_open_closed= 2131822369;
    public static final int meglive_keep_eyes_open= 2131822367;

    /**
     * meglive_getpermission_motion, at 2131822366, fills the slot between meglive_eye_open_closed
     * (2131822365) and meglive_keep_eyes_open (2131822367).
     */
    public static final int meglive_getpermission_motion= 2131822366;




    /**
     * delay_24_hours is 2131821671 and delay_2_hours is 2131821672, so the longer delay has the
     * smaller id. This matches sorting the names as text, where '4' comes before '_'. The ids must
     * not be compared to rank delays.
     */
    public static final int delay_24_hours = 2131821671;

    public static final int delay_2_hours = 2131821672;

    /**
     * real_time (2131822739) and set_transfer_time (2131822879) have values unrelated to the
     * delay_* fields. Any mapping from a chosen option to its label must be written out field by
     * field.
     */
    public static final int real_time = 2131822739;


    public static final int set_transfer_time = 2131822879;


    public static final int steps = 2131823297;


    /**
     * transfer_1hours_tips is 2131823500, transfer_24hours_tips 2131823501 and
     * transfer_real_time_tips 2131823502. transfer_tips, declared near the end of the class, takes
     * 2131823503, giving four consecutive values.
     */
    public static final int transfer_24hours_tips = 2131823501;

    public static final int transfer_1hours_tips = 2131823500;

    public static final int transfer_real_time_tips = 2131823502;


    /**
     * wifipay_yourself_card_number is 2131824424, one above wifipay_withdraw_true_amount
     * (2131824423). In value it falls after the whole wifipay_withdraw_* run, though it is
     * declared near the top.
     */
    public static final int wifipay_yourself_card_number = 2131824424;


    /**
     * The coupon fields are scattered in value: wifipay_tips_coupon is 2131824326,
     * wifipay_no_select_coupon 2131824142 and wifipay_select_coupon 2131824283.
     */
    public static final int wifipay_tips_coupon = 2131824326;
    public static final int wifipay_no_select_coupon = 2131824142;
    public static final int wifipay_select_coupon = 2131824283;
    public static final int wifipay_secret_service = 2131824281;
    public static final int wifipay_use = 2131824372;

    public static final int wifipay_app_transfer_title = 2131823911;
    public static final int wifipay_upload_self_card_tips1 = 2131824370;
    public static final int wifipay_all_application = 2131823908;
    public static final int wifipay_app_transfer_info = 2131823910;
    public static final int wifipay_cancel_transfer = 2131823968;
    public static final int wifipay_wallet_prompt_title = 2131824386;
    public static final int wifipay_shortcut_alert = 2131824308;
    public static final int wifipay_auth_verify_send_again = 2131823913;
    public static final int wifipay_auth_verify_send_count_down = 2131823914;
    /**
     * The eight wifipay_pwd_recovery_* fields run without gaps from 2131824238 to 2131824245, in
     * the order declared here: verify, verify_id, verify_tip, way, then the bank and face
     * content/title pairs.
     */
    public static final int wifipay_pwd_recovery_verify = 2131824238;
    public static final int wifipay_pwd_recovery_verify_id = 2131824239;
    public static final int wifipay_pwd_recovery_verify_tip = 2131824240;
    public static final int wifipay_pwd_recovery_way = 2131824241;
    public static final int wifipay_pwd_recovery_way_bank_content = 2131824242;
    public static final int wifipay_pwd_recovery_way_bank_title = 2131824243;
    public static final int wifipay_pwd_recovery_way_face_content = 2131824244;
    public static final int wifipay_pwd_recovery_way_face_title = 2131824245;
    /**
     * The *_simple bill transfer ids interleave with their long forms declared further down:
     * income is 2131823944, income_simple 2131823945, out 2131823946 and out_simple 2131823947.
     * The short and long forms for one direction therefore differ by one.
     */
    public static final int wifipay_bill_transfer_income_simple = 2131823945;
    public static final int wifipay_bill_transfer_out_simple = 2131823947;
    /**
     * wifipay_payment_barcode_tips is 2131824184 and its title is 2131824186. The value between
     * them, 2131824185, belongs to wifipay_payment_barcode_tips_know, declared much later.
     */
    public static final int wifipay_payment_barcode_tips = 2131824184;
    public static final int wifipay_payment_barcode_tips_title = 2131824186;
    public static final int wifipay_payment_qrcode_tips = 2131824204;
    public static final int wifipay_payment_code_view_details = 2131824194;
    /**
     * wifipay_bill_cur_month (2131823934) is lower than wifipay_bill_his_month (2131823938),
     * though declared after it. Code choosing between the two must pick by field, not by
     * arithmetic on ids.
     */
    public static final int wifipay_add_new_card = 2131823897;
    public static final int wifipay_bill_title = 2131823943;
    public static final int wifipay_bill_his_month = 2131823938;
    public static final int wifipay_bill_cur_month = 2131823934;


    /**
     * wifipay_forget_pay_pwd (2131824046) and wifipay_forget_pwd (2131824047) are adjacent but
     * separate constants. Code using one never picks up the other.
     */
    public static final int wifipay_forget_pay_pwd = 2131824046;
    public static final int wifipay_single_pwd_title = 2131824309;
    /**
     * The wifipay_set_pp_* fields take 2131824285 to 2131824288 as note, note_repeat, title and
     * verify. They are declared here in a different order, which is harmless because each value is
     * fixed by its literal.
     */
    public static final int wifipay_set_pp_verify = 2131824288;
    public static final int wifipay_set_pp_title = 2131824287;
    public static final int wifipay_set_pp_note = 2131824285;
    public static final int wifipay_set_pp_note_repeat = 2131824286;
    /**
     * The six wifipay_give_up_* ids form the block 2131824052 to 2131824057: bindCard, modify_pp,
     * retrieve_pp, set_pp, transaction and verify. Four are declared in this stretch and two
     * further down.
     */
    public static final int wifipay_give_up_set_pp = 2131824055;
    public static final int wifipay_modify_error = 2131824125;
    public static final int wifipay_confirm_no_space = 2131823998;
    public static final int wifipay_thanks_for_suggest = 2131824317;
    /**
     * wifipay_modify_new_pp_note (2131824126) sits below wifipay_modify_old_pp_note (2131824127).
     * wifipay_modify_error at 2131824125 and wifipay_modify_success at 2131824128 bracket the
     * pair.
     */
    public static final int wifipay_modify_old_pp_note = 2131824127;
    public static final int wifipay_modify_new_pp_note = 2131824126;
    public static final int wifipay_alert_text_set_pay_pwd = 2131823907;
    public static final int wifipay_verify_pp_note = 2131824383;
    public static final int wifipay_give_up_verify = 2131824057;
    public static final int wifipay_retrieve_pp_verify_title = 2131824277;
    /**
     * wifipay_retrieve_pp_new_card_note, wifipay_retrieve_pp_note and
     * wifipay_retrieve_pp_verify_title are consecutive, from 2131824275 to 2131824277.
     * wifipay_retrieve_onthesafeside, declared later, takes 2131824274 just before them.
     */
    public static final int wifipay_retrieve_pp_new_card_note = 2131824275;
    public static final int wifipay_no_such_users = 2131824144;
    public static final int wifipay_retrieve_pp_note = 2131824276;
    public static final int wifipay_give_up_retrieve_pp = 2131824054;
    /**
     * wifipay_reset_pp_note and its _repeat twin are 2131824272 and 2131824273. They mirror the
     * set_pp note/note_repeat pair at 2131824285 and 2131824286.
     */
    public static final int wifipay_reset_pp_note = 2131824272;
    public static final int wifipay_reset_pp_note_repeat = 2131824273;
    public static final int wifipay_give_up_modify_pp = 2131824053;
    /**
     * The wifipay_identity_upload_* fields cover every value from 2131824091 (add_bank) to
     * 2131824104 (take_verso), fourteen in all, with afresh at 2131824092 and beginning at
     * 2131824093. They are spread over several places in the class.
     */
    public static final int wifipay_identity_upload_beginning = 2131824093;
    public static final int wifipay_identity_upload_afresh = 2131824092;
    public static final int wifipay_identity_upload_new = 2131824095;
    public static final int wifipay_identity_upload_rephotograph = 2131824097;
    /**
     * wifipay_login_register_title is 2131824114, one above wifipay_login_register_tips at
     * 2131824113.
     */
    public static final int wifipay_login_register_title = 2131824114;
    public static final int wifipay_login_register_tips = 2131824113;
    public static final int wifipay_unbind_card_note = 2131824360;
    public static final int wifipay_unbind_card_title = 2131824361;
    /**
     * The ten wifipay_deposit_* fields fill 2131824010 to 2131824019 without gaps, in this order:
     * amount, amount_title, card_limit, cards, input_right, name, result_title, success, title and
     * upper_limit.
     */
    public static final int wifipay_deposit_amount = 2131824010;
    public static final int wifipay_deposit_cards = 2131824013;
    public static final int wifipay_deposit_name = 2131824015;
    public static final int wifipay_deposit_card_limit = 2131824012;
    public static final int wifipay_deposit_upper_limit = 2131824019;
    /**
     * The wifipay_pay_* fields occupy all twenty-two values from wifipay_pay_actual_delivery at
     * 2131824159 to wifipay_pay_with_balance at 2131824180, including the pay_code_* and
     * pay_product_* names. The three wifipay_payee_* ids continue at 2131824181 to 2131824183.
     */
    public static final int wifipay_pay_sign = 2131824176;
    public static final int wifipay_pay_paying = 2131824170;
    public static final int wifipay_next_said = 2131824138;
    public static final int wifipay_pay_success = 2131824177;
    public static final int wifipay_pay_tips = 2131824178;
    public static final int wifipay_pay_title = 2131824179;
    public static final int wifipay_pay_order_price = 2131824169;
    public static final int wifipay_pay_favourable = 2131824167;
    public static final int wifipay_pay_cost_price = 2131824166;
    public static final int wifipay_payee_account = 2131824181;
    public static final int wifipay_confirm_pay = 2131823999;
    public static final int wifipay_free_secret = 2131824050;
    public static final int wifipay_pay_method = 2131824168;
    public static final int wifipay_payee_fail = 2131824182;
    public static final int wifipay_payee_not_pay = 2131824183;
    /**
     * The home header ids are bankcard 2131824071, bill 2131824072, price 2131824073 and remain
     * 2131824074. The bankcard entry, declared far below, completes the run.
     */
    public static final int wifipay_home_header_content_price = 2131824073;
    public static final int wifipay_home_header_content_remain = 2131824074;
    public static final int wifipay_home_header_content_bill = 2131824072;
    public static final int wifipay_remindertitle = 2131824270;
    public static final int wifipay_go_real_name = 2131824058;
    public static final int wifipay_id_card = 2131824080;
    /**
     * wifipay_home_info_no_duty_message (2131824076) is one below wifipay_home_info_no_duty_title
     * (2131824077). The no_net (2131824078) and permission_error (2131824079) home ids follow
     * directly.
     */
    public static final int wifipay_home_info_no_duty_title = 2131824077;
    public static final int wifipay_home_info_no_duty_message = 2131824076;
    public static final int wifipay_home_permission_error = 2131824079;
    public static final int wifipay_home_no_net = 2131824078;
    public static final int wifipay_unverify_smsphone = 2131824364;
    public static final int wifipay_home_in_upgrade = 2131824075;
    public static final int wifipay_home_app_loading = 2131824069;
    public static final int wifipay_no_complete = 2131824139;
    public static final int wifipay_go_set = 2131824059;
    public static final int wifipay_setpwd_alert_tip = 2131824289;
    /**
     * wifipay_cancel (2131823967) and wifipay_common_cancel (2131823989) are distinct ids, so code
     * using one does not pick up the other.
     */
    public static final int wifipay_cancel = 2131823967;
    public static final int wifipay_forget_pwd = 2131824047;
    public static final int wifipay_validator_phone_sms = 2131824375;
    public static final int wifipay_verify_smsphone = 2131824384;
    /**
     * The wifipay_verify_code* family runs from wifipay_verify_code at 2131824377 through gain,
     * get, get_again and hint to send_tips at 2131824382: six adjacent values.
     */
    public static final int wifipay_verify_code_gain = 2131824378;
    public static final int wifipay_verify_code_hint = 2131824381;
    public static final int wifipay_verify_code = 2131824377;
    public static final int wifipay_bindcard_verify_text = 2131823956;
    public static final int wifipay_again = 2131823898;
    public static final int wifipay_verify_code_get = 2131824379;
    public static final int wifipay_moblie_phone_desc = 2131824122;
    public static final int wifipay_phone_number = 2131824227;
    /**
     * The wifipay_face* ids run without gaps from wifipay_face at 2131824027 to wifipay_face_tips
     * at 2131824039. Each _ks variant sits directly after its plain form, as agreement_tips at
     * 2131824028 then agreement_tips_ks at 2131824029.
     */
    public static final int wifipay_face_live_alert_tips = 2131824030;
    public static final int wifipay_face_agreement_tips_ks = 2131824029;
    public static final int wifipay_login_title = 2131824116;
    public static final int wifipay_face_live_name = 2131824033;
    public static final int wifipay_face_live_govemment = 2131824032;
    public static final int wifipay_face_service_support = 2131824037;
    public static final int wifipay_face_service_support_ks = 2131824038;
    public static final int wifipay_to_solve = 2131824327;
    /**
     * The five wifipay_progress_* ids are consecutive from 2131824232 to 2131824236, in the order
     * bindcard, deposit, pay, transfer and withdraw, though they are declared apart.
     */
    public static final int wifipay_progress_bindcard = 2131824232;
    public static final int wifipay_bindcard_un_support = 2131823955;
    public static final int wifipay_bindcard_new_note = 2131823949;
    public static final int wifipay_full_name = 2131824051;
    public static final int wifipay_identity_upload_take_one = 2131824103;
    public static final int wifipay_identity_upload_take_verso = 2131824104;
    public static final int wifipay_check_idcard_isvalid = 2131823983;
    public static final int wifipay_identity_upload_submit = 2131824101;
    public static final int wifipay_bankcard_message_note = 2131823930;
    public static final int wifipay_identity_upload_photo = 2131824096;
    public static final int wifipay_progress_pay = 2131824234;
    public static final int wifipay_identity_upload_result_email = 2131824099;
    public static final int wifipay_progress_deposit = 2131824233;
    public static final int wifipay_progress_transfer = 2131824235;
    public static final int wifipay_transfer_title = 2131824353;
    public static final int wifipay_bill_transfer_income = 2131823944;
    public static final int wifipay_bill_transfer_out = 2131823946;
    public static final int wifipay_progress_withdraw = 2131824236;

    /**
     * wifipay_btn_pay, at 2131823962, ends the wifipay_btn_* run that begins with wifipay_btn_back
     * at 2131823957.
     */
    public static final int wifipay_btn_pay = 2131823962;
    public static final int wifipay_identity_upload_add_bank = 2131824091;
    public static final int wifipay_identity_add_card = 2131824088;
    public static final int wifipay_bill_detail_title = 2131823937;
    public static final int wifipay_deposit_success = 2131824017;
    public static final int wifipay_bankcard_unband_failed = 2131823933;
    /**
     * The wifipay_bankcard_* ids fill 2131823927 to 2131823933: the two age errors, id_card_error,
     * message_note, onlyself_note, phone_error and unband_failed.
     */
    public static final int wifipay_bankcard_id_card_error = 2131823929;
    public static final int wifipay_user_account = 2131824373;
    public static final int wifipay_bill_detail_helper = 2131823935;
    public static final int wifipay_bill_detail_money = 2131823936;
    public static final int wifipay_me_suggest_feedback = 2131824117;
    public static final int wifipay_feedback_alert_text = 2131824040;
    public static final int wifipay_no_select_front = 2131824143;
    public static final int wifipay_no_select_bg = 2131824141;
    public static final int wifipay_identity_upload_id_card = 2131824094;
    public static final int wifipay_identity_upload_review = 2131824100;
    public static final int wifipay_personal_info_profession = 2131824219;
    public static final int wifipay_realname_certnum_except_time = 2131824247;
    public static final int wifipay_card_holder = 2131823969;
    public static final int wifipay_security_code = 2131824282;
    public static final int wifipay_deposit_title = 2131824018;
    public static final int wifipay_transfer_add_explain = 2131824329;
    public static final int wifipay_cashier_desk_title = 2131823980;
    public static final int wifipay_thawaccount_text = 2131824324;
    public static final int wifipay_thawaccount_title = 2131824325;
    public static final int wifipay_transfer_useless = 2131824358;
    public static final int wifipay_unknown_type = 2131824362;
    /**
     * wifipay_card_type_dr (2131823976) and wifipay_card_type_cr (2131823975) are adjacent plain
     * ints. A swap between them compiles and is caught by nothing in the type system.
     */
    public static final int wifipay_card_type_dr = 2131823976;
    public static final int wifipay_card_type_cr = 2131823975;
    /**
     * The wifipay_payment_code_* ids fill 2131824187 to 2131824194, and the
     * wifipay_payment_qrcode_* ids 2131824195 to 2131824204. With the barcode ids, the payment
     * block spans 2131824184 to 2131824204.
     */
    public static final int wifipay_payment_code_title = 2131824193;
    public static final int wifipay_payment_qrcode_refresh = 2131824201;
    public static final int wifipay_payment_barcode_tips_know = 2131824185;
    public static final int wifipay_payment_code_out_time = 2131824192;
    public static final int wifipay_payment_code_needsign = 2131824191;
    public static final int wifipay_payment_code_check = 2131824189;
    public static final int wifipay_confirm_transfer_note = 2131824000;
    public static final int wifipay_payment_qrcode_suspend_title = 2131824203;
    public static final int wifipay_payment_qrcode_suspend = 2131824202;
    public static final int wifipay_payment_qrcode_open_status = 2131824199;
    public static final int wifipay_payment_qrcode_open_title = 2131824200;
    public static final int wifipay_payment_qrcode_bill_merchant_text = 2131824195;
    public static final int wifipay_payment_qrcode_first_tips = 2131824196;
    public static final int wifipay_payment_qrcode_instructions = 2131824197;
    public static final int wifipay_payment_qrcode_network_none = 2131824198;
    /**
     * The wifipay_withdraw_* fields take every value from 2131824392 (account_poundage) to
     * 2131824423 (true_amount), thirty-two ids. Each _value twin sits right after its label, as
     * single_limit at 2131824416 then single_limit_value at 2131824417.
     */
    public static final int wifipay_withdraw_title = 2131824418;
    public static final int wifipay_withdraw_account_time = 2131824393;
    public static final int wifipay_withdraw_today_account = 2131824419;
    public static final int wifipay_withdraw_tomorrow_account = 2131824421;
    public static final int wifipay_withdraw_single_limit = 2131824416;
    public static final int wifipay_withdraw_bank_name = 2131824400;
    public static final int wifipay_withdraw_card_account = 2131824401;
    public static final int wifipay_withdraw_input_amount = 2131824406;
    public static final int wifipay_withdraw_poundage = 2131824411;
    public static final int wifipay_withdraw_not_transfer_amount = 2131824410;
    public static final int wifipay_withdraw_dialog_content = 2131824404;
    public static final int wifipay_withdraw_single_limit_value = 2131824417;
    public static final int wifipay_withdraw_today_account_value = 2131824420;
    public static final int wifipay_withdraw_tomorrow_account_value = 2131824422;
    public static final int wifipay_withdraw_dialog_inquiry = 2131824405;
    /**
     * The transfer result titles below are independent of this one. success_title (2131824351) and
     * fail_title (2131824339) are twelve apart, so neither can be reached from the other by a
     * fixed offset.
     */
    public static final int wifipay_withdraw_result_title = 2131824414;
    public static final int wifipay_transfer_success_title = 2131824351;
    public static final int wifipay_transfer_fail_title = 2131824339;
    public static final int wifipay_transfer_result_title = 2131824349;
    public static final int wifipay_transfer_sub_title = 2131824350;
    public static final int wifipay_my_cards = 2131824129;
    public static final int wifipay_camera_open_exception = 2131823966;
    public static final int wifipay_scanner_bankcard = 2131824278;
    /**
     * wifipay_remain_money_me, at 2131824266, lies inside the wifipay_remain_* block, which spans
     * 2131824264 (bottom_introduce) to 2131824269 (withdrawals). wifipay_remindertitle follows at
     * 2131824270.
     */
    public static final int wifipay_remain_money_me = 2131824266;
    public static final int wifipay_deposit_amount_title = 2131824011;

    public static final int wifipay_withdraw_amount_title = 2131824398;
    public static final int wifipay_deposit_input_right = 2131824014;

    public static final int wifipay_bill_list_pay = 2131823940;
    public static final int wifipay_payment_code_container_title = 2131824190;
    /**
     * wifipay_moblie_phone_desc, numble and star take 2131824122 to 2131824124, and
     * wifipay_mobile_invalid_patten sits just before them at 2131824121. The two prefixes are
     * adjacent in value, but a search for one prefix misses the other.
     */
    public static final int wifipay_moblie_phone_star = 2131824124;
    public static final int wifipay_cardholders_that = 2131823977;
    public static final int wifipay_identifying = 2131824087;

    public static final int wifipay_pay_actual_delivery = 2131824159;
    /**
     * wifipay_payresult_fail (2131824208) is one below wifipay_payresult_success (2131824209). The
     * three wifipay_paymethod_* ids occupy 2131824205 to 2131824207 just before them.
     */
    public static final int wifipay_payresult_success = 2131824209;
    public static final int wifipay_payresult_fail = 2131824208;
    public static final int wifipay_credentials_number = 2131824005;
    public static final int wifipay_hint_credentials_number = 2131824064;
    public static final int wifipay_credentials_type = 2131824006;
    public static final int wifipay_bankcard_phone_error = 2131823932;
    public static final int wifipay_pay_amount_title = 2131824160;
    public static final int wifipay_pay_product_amount = 2131824171;
    public static final int wifipay_pay_product_order = 2131824173;
    public static final int wifipay_pay_product_favourable = 2131824172;
    public static final int wifipay_update_save = 2131824365;
    public static final int wifipay_upgrade_promptly = 2131824366;
    public static final int wifipay_upload_promptly = 2131824368;
    public static final int wifipay_upload_failer = 2131824367;
    public static final int wifipay_upload_success = 2131824371;
    public static final int wifipay_upload_self_card = 2131824369;
    /**
     * wifipay_pay_secret_tips and its _dot twin are adjacent, at 2131824174 and 2131824175. The
     * wifipay_secret_* fields form a separate run from 2131824279 to 2131824281.
     */
    public static final int wifipay_pay_secret_tips = 2131824174;
    public static final int wifipay_pay_secret_tips_dot = 2131824175;
    public static final int wifipay_secret_protocol = 2131824280;
    public static final int wifipay_secret_amount = 2131824279;
    public static final int wifipay_open_90 = 2131824156;
    public static final int wifipay_copy_success = 2131824004;
    public static final int wifipay_copy_fail = 2131824003;

    /**
     * wifipay_face_live_success (2131824034) and wifipay_face_live_fail (2131824031) are three
     * apart, with wifipay_face_live_govemment and wifipay_face_live_name between them.
     */
    public static final int wifipay_face_live_success = 2131824034;
    public static final int wifipay_face_live_fail = 2131824031;
    public static final int wifipay_confirm = 2131823997;
    public static final int wifipay_payment_code_balance = 2131824187;
    public static final int wifipay_payment_code_balance_content = 2131824188;

    public static final int wifipay_withdraw_apply_for = 2131824399;
    public static final int wifipay_withdraw_true_amount = 2131824423;
    public static final int wifipay_withdraw_account_poundage = 2131824392;
    public static final int wifipay_withdraw_declare_amount = 2131824403;
    public static final int wifipay_withdraw_input_warning = 2131824407;
    public static final int wifipay_withdraw_rate_amount = 2131824412;
    public static final int wifipay_withdraw_rate_amount_percentage = 2131824413;
    public static final int wifipay_withdraw_amount_surpass = 2131824397;
    public static final int wifipay_verify_code_get_again = 2131824380;
    public static final int wifipay_contact_customer_service = 2131824001;
    /**
     * The wifipay_thawaccount_* fields take 2131824318 to 2131824325. The three account_* ids here
     * are 2131824319 to 2131824321, after wifipay_thawaccount_account at 2131824318.
     */
    public static final int wifipay_thawaccount_account_phone = 2131824320;
    public static final int wifipay_thawaccount_account_idcard = 2131824319;
    public static final int wifipay_thawaccount_account_text_prompt = 2131824321;

    /**
     * The wifipay_transfer_* fields fill every value from 2131824329 (add_explain) to 2131824359
     * (useless_credit), thirty-one ids spread across the class. For example, payee_account is
     * 2131824344, payee_different 2131824345 and payee_phone 2131824346.
     */
    public static final int wifipay_transfer_payee_account = 2131824344;
    public static final int wifipay_transfer_to_title = 2131824355;
    public static final int wifipay_transfer_brand_name = 2131824333;
    public static final int wifipay_transfer_checkout_name = 2131824335;
    public static final int wifipay_transfer_payee_phone = 2131824346;
    public static final int wifipay_transfer_order_title = 2131824343;
    /**
     * The wifipay_spay_* ids cancel, fail, success and wait are consecutive, from 2131824311 to
     * 2131824314. wifipay_spay_cancel is declared far below the other three.
     */
    public static final int wifipay_spay_wait = 2131824314;
    public static final int wifipay_spay_success = 2131824313;
    public static final int wifipay_spay_fail = 2131824312;
    public static final int wifipay_merchant_name = 2131824120;

    public static final int wifipay_transfer_mark = 2131824341;
    public static final int wifipay_transfer_hint_input = 2131824340;
    public static final int wifipay_moblie_phone_numble = 2131824123;
    public static final int wifipay_phone_hint = 2131824226;
    public static final int wifipay_transfer_dialog_limit = 2131824338;
    public static final int wifipay_bill_no_record = 2131823942;
    public static final int wifipay_bill_load_more = 2131823941;
    public static final int wifipay_dialog_phone_title = 2131824021;
    public static final int wifipay_wifiactivity_card_note = 2131824389;
    public static final int wifipay_wifiactivity_warnning = 2131824391;
    public static final int wifipay_wifiactivity_card_title = 2131824390;


    public static final int wifipay_transfer_to_amount = 2131824354;
    public static final int wifipay_transfer_two_huor = 2131824356;
    public static final int wifipay_transfer_day = 2131824337;
    public static final int wifipay_transfer_amount_wait = 2131824331;
    public static final int wifipay_transfer_tel_warring = 2131824352;
    public static final int wifipay_transfer_payee_different = 2131824345;
    public static final int wifipay_transfer_reason = 2131824347;
    public static final int wifipay_transfer_useless_credit = 2131824359;
    public static final int wifipay_transfer_unrealname = 2131824357;
    public static final int wifipay_online_payee_unit = 2131824155;
    /**
     * wifipay_identity_time_end (2131824089) has a lower value than wifipay_identity_time_start
     * (2131824090).
     */
    public static final int wifipay_identity_time_end = 2131824089;
    public static final int wifipay_identity_time_start = 2131824090;
    /**
     * The wifipay_input_* fields run from 2131824105 (area) to 2131824112 (user_info). Java
     * identifiers are case-sensitive, so a reference to wifipay_input_certNo must match its mixed
     * case exactly.
     */
    public static final int wifipay_input_name = 2131824110;
    public static final int wifipay_input_certNo = 2131824106;
    public static final int wifipay_input_job = 2131824109;
    public static final int wifipay_input_date = 2131824108;
    public static final int wifipay_input_area = 2131824105;
    public static final int wifipay_other_info = 2131824158;
    public static final int wifipay_transfer_date_hint = 2131824336;
    public static final int wifipay_click_this_check = 2131823986;
    public static final int wifipay_call_service_failed = 2131823964;
    public static final int wifipay_deposit_result_title = 2131824016;
    public static final int wifipay_transfer_again = 2131824330;
    public static final int wifipay_contact_service = 2131824002;
    public static final int wifipay_check_live_fail = 2131823984;
    public static final int wifipay_wallet_bill_wallet_balance = 2131824385;
    public static final int wifipay_remain_top_up = 2131824268;
    public static final int wifipay_remain_withdrawals = 2131824269;
    public static final int wifipay_remain_bottom_introduce = 2131824264;
    public static final int wifipay_user_no_login = 2131824374;
    /**
     * The wifipay_setting_* ids span 2131824290 (authentication) to 2131824306 (title) with no
     * gaps. The text_* subgroup runs from alter_password at 2131824297 to shortcut at 2131824305.
     */
    public static final int wifipay_setting_text_approve = 2131824298;
    public static final int wifipay_setting_authentication = 2131824290;
    public static final int wifipay_setting_text_help = 2131824301;
    public static final int wifipay_setting_text_call = 2131824299;
    public static final int wifipay_setting_text_opinion = 2131824303;
    public static final int wifipay_setting_text_alter_password = 2131824297;
    public static final int wifipay_setting_text_forget_password = 2131824300;
    public static final int wifipay_setting_text_set_transfer_time = 2131824304;
    public static final int wifipay_setting_text_shortcut = 2131824305;
    public static final int wifipay_setting_title = 2131824306;
    public static final int wifipay_transfer_balance = 2131824332;
    public static final int wifipay_new_bank_card_transfer = 2131824134;
    public static final int wifipay_paymethod_balance = 2131824205;
    public static final int wifipay_paymethod_new_card = 2131824206;
    public static final int wifipay_paymethod_tv_card = 2131824207;
    /**
     * The nine wifipay_oliveapp_step_* hints are consecutive from 2131824146 (eyeclose) to
     * 2131824154 (prestart_hint_focus). They are declared here in a different order, starting with
     * mouthopen, which has no effect.
     */
    public static final int wifipay_oliveapp_step_hint_mouthopen = 2131824152;
    public static final int wifipay_oliveapp_step_hint_headleft = 2131824148;
    public static final int wifipay_oliveapp_step_hint_headright = 2131824149;
    public static final int wifipay_oliveapp_step_hint_headup = 2131824151;
    public static final int wifipay_oliveapp_step_hint_headshake = 2131824150;
    public static final int wifipay_oliveapp_step_hint_eyeclose = 2131824146;
    public static final int wifipay_oliveapp_step_hint_normal = 2131824153;
    public static final int wifipay_oliveapp_step_hint_focus = 2131824147;
    public static final int wifipay_oliveapp_step_prestart_hint_focus = 2131824154;

    /**
     * wifipay_realname_title (2131824250) and wifipay_realname_title_center (2131824251) close the
     * wifipay_realname_* run that starts at certnum_except_time (2131824247).
     */
    public static final int wifipay_realname_title = 2131824250;
    public static final int wifipay_realname_title_center = 2131824251;
    public static final int wifipay_bank_manager_right = 2131823924;
    public static final int wifipay_bank_manager_right_cancel = 2131823925;
    public static final int wifipay_bank_proposer_data = 2131823926;
    public static final int wifipay_give_up_transaction = 2131824056;
    /**
     * wifipay_give_up_bindCard, at 2131824052, opens the give_up block. Its capital C is part of
     * the identifier, so a reference spelled in lower case will not match it.
     */
    public static final int wifipay_give_up_bindCard = 2131824052;
    /**
     * The wifipay_alert_* ids fill 2131823899 to 2131823907: six alert_btn_* values from add_now
     * to upload_now, then the two alert_cancel_* ids and alert_text_set_pay_pwd.
     */
    public static final int wifipay_alert_btn_i_know = 2131823900;
    public static final int wifipay_alert_btn_resolvent = 2131823901;
    public static final int wifipay_alert_btn_set_pay_pwd = 2131823902;
    /**
     * wifipay_cardnumber_tolong (2131823978) and wifipay_cardnumber_toshort (2131823979) complete
     * the card* run that begins with wifipay_card_holder at 2131823969.
     */
    public static final int wifipay_cardnumber_tolong = 2131823978;
    public static final int wifipay_cardnumber_toshort = 2131823979;
    public static final int wifipay_check_card_fail = 2131823981;
    public static final int wifipay_alert_cancel_set_card = 2131823905;
    public static final int wifipay_alert_cancel_set_pp = 2131823906;
    public static final int wifipay_exit_advert_abandon = 2131824025;
    public static final int wifipay_pp_note_repeat = 2131824231;

    /**
     * The wifipay_red_package_refund_* ids fill 2131824252 to 2131824262, and
     * wifipay_red_packet_token_invalid takes 2131824263 under its own prefix. In the dialog ids,
     * content comes before title, as balance_content at 2131824256 then balance_title at
     * 2131824257.
     */
    public static final int wifipay_red_package_refund_return = 2131824254;
    public static final int wifipay_red_package_refund_return_content = 2131824255;
    public static final int wifipay_red_package_refund_balance = 2131824252;
    public static final int wifipay_red_package_refund_balance_content = 2131824253;
    public static final int wifipay_red_package_refund_return_dialog_title = 2131824261;
    public static final int wifipay_red_package_refund_return_dialog_bank_title = 2131824259;
    public static final int wifipay_red_package_refund_return_dialog_bank_content = 2131824258;
    public static final int wifipay_red_package_refund_return_dialog_balance_title = 2131824257;
    public static final int wifipay_red_package_refund_return_dialog_balance_content = 2131824256;
    public static final int wifipay_red_package_refund_return_dialog_know = 2131824260;
    public static final int wifipay_red_package_refund_title = 2131824262;
    public static final int wifipay_red_packet_token_invalid= 2131824263;
    public static final int wifipay_face_agreement_tips = 2131824028;
    public static final int wifipay_realname_success = 2131824249;
    public static final int wifipay_transfer_not_fund_phone = 2131824342;
    public static final int wifipay_add = 2131823896;
    public static final int wifipay_btn_confirm = 2131823960;
    public static final int wifipay_callpay_title = 2131823965;
    public static final int wifipay_bindcard_result_success = 2131823951;

    public static final int wifipay_card_info_input = 2131823971;
    public static final int wifipay_btn_back_home = 2131823958;
    public static final int wifipay_btn_back = 2131823957;
    public static final int wifipay_card_info = 2131823970;
    public static final int wifipay_withdraw_amount = 2131824395;
    /**
     * The wifipay_authentication_* fields are consecutive from cer_no (2131823915) to title
     * (2131823921). Each hint sits one above its label: cer_no_hint at 2131823916 and
     * real_name_hint at 2131823919.
     */
    public static final int wifipay_authentication_real_name = 2131823918;
    public static final int wifipay_authentication_real_name_hint = 2131823919;
    public static final int wifipay_authentication_cer_no = 2131823915;
    public static final int wifipay_authentication_cer_no_hint = 2131823916;
    public static final int wifipay_card_number = 2131823972;
    public static final int wifipay_expiry_date = 2131824026;
    public static final int wifipay_authentication_description = 2131823917;
    public static final int wifipay_authentication_submit = 2131823920;
    public static final int wifipay_bindcard_success = 2131823953;
    public static final int wifipay_finish = 2131824042;
    /**
     * The wifipay_hint_* ids are consecutive from bank_card_number (2131824060) to verify_code
     * (2131824068). card_holder, card_number and card_realname take 2131824061 to 2131824063.
     */
    public static final int wifipay_hint_card_realname = 2131824063;
    public static final int wifipay_hint_card_number = 2131824062;
    public static final int wifipay_hint_expiry_date = 2131824065;
    /**
     * The two age errors are adjacent, _16_ at 2131823927 and _80_ at 2131823928. The 16 and 80
     * belong only to the names; no limit value is stored in this class.
     */
    public static final int wifipay_bankcard_id_card_age_16_error = 2131823927;
    public static final int wifipay_bankcard_id_card_age_80_error = 2131823928;
    public static final int wifipay_bankcard_onlyself_note = 2131823931;
    public static final int wifipay_call_service = 2131823963;
    public static final int wifipay_realname_certnum_info = 2131824248;
    public static final int wifipay_new_bank_card_deposit = 2131824132;

    public static final int wifipay_detail_msg = 2131824020;
    public static final int wifipay_face_tips = 2131824039;

    /**
     * The three wiifpay_* fields use a prefix spelled differently from wifipay_, so a search on
     * wifipay_ misses them. Their values, 2131824567 to 2131824569, lie well above
     * wifipay_yourself_card_number at 2131824424.
     */
    public static final int wiifpay_net_state_tips = 2131824568;
    public static final int wiifpay_check_tips = 2131824567;
    public static final int wiifpay_scanner_tips = 2131824569;

    public static final int wifipay_face_pay_rmb = 2131824036;

    /**
     * transfer_tips, at 2131823503, directly follows transfer_real_time_tips (2131823502) in
     * value, though it is declared near the end of the class.
     */
    public static final int transfer_tips = 2131823503;
    public static final int wifipay_alert_btn_add_now = 2131823899;
    public static final int wifipay_alert_btn_upload_delay = 2131823903;
    public static final int wifipay_alert_btn_upload_now = 2131823904;
    public static final int wifipay_app_deposit_title = 2131823909;
    public static final int wifipay_app_withdraw_title = 2131823912;
    public static final int wifipay_authentication_title = 2131823921;
    public static final int wifipay_band_card_note = 2131823922;
    public static final int wifipay_bank_card = 2131823923;
    public static final int wifipay_bill_list_income = 2131823939;
    public static final int wifipay_bindcard_manager_question = 2131823948;
    public static final int wifipay_bindcard_result_fail = 2131823950;
    public static final int wifipay_bindcard_result_success_note = 2131823952;
    public static final int wifipay_bindcard_title = 2131823954;
    public static final int wifipay_btn_commit = 2131823959;
    public static final int wifipay_btn_next = 2131823961;
    public static final int wifipay_card_reserve_credentials_id = 2131823973;
    public static final int wifipay_card_reserve_name_title = 2131823974;
    public static final int wifipay_check_card_try_again = 2131823982;
    public static final int wifipay_checkout_promptly = 2131823985;
    public static final int wifipay_commit_success = 2131823987;
    /**
     * The wifipay_common_* ids run from agree (2131823988) to yes (2131823996). common_no
     * (2131823994) and common_yes (2131823996) are two apart, with common_repeat between them.
     */
    public static final int wifipay_common_agree = 2131823988;
    public static final int wifipay_common_cancel = 2131823989;
    public static final int wifipay_common_confirm = 2131823990;
    public static final int wifipay_common_copy = 2131823991;
    public static final int wifipay_common_loading = 2131823992;
    public static final int wifipay_common_next = 2131823993;
    public static final int wifipay_common_no = 2131823994;
    public static final int wifipay_common_repeat = 2131823995;
    public static final int wifipay_common_yes = 2131823996;
    /**
     * wifipay_credit_card (2131824007) and wifipay_debit_card (2131824009) straddle
     * wifipay_credit_level_limit_text at 2131824008.
     */
    public static final int wifipay_credit_card = 2131824007;
    public static final int wifipay_credit_level_limit_text = 2131824008;
    public static final int wifipay_debit_card = 2131824009;
    public static final int wifipay_ect = 2131824022;
    public static final int wifipay_except_time_desc = 2131824023;
    public static final int wifipay_except_time_note = 2131824024;
    public static final int wifipay_face = 2131824027;
    public static final int wifipay_face_pay_amount_note = 2131824035;
    public static final int wifipay_fill_verification_code = 2131824041;
    public static final int wifipay_first_upload_idcard_button = 2131824043;
    public static final int wifipay_first_upload_idcard_content = 2131824044;
    public static final int wifipay_first_upload_idcard_message = 2131824045;
    /**
     * wifipay_found_pwd and wifipay_found_pwd_title take 2131824048 and 2131824049, right after
     * wifipay_forget_pwd at 2131824047.
     */
    public static final int wifipay_found_pwd = 2131824048;
    public static final int wifipay_found_pwd_title = 2131824049;
    public static final int wifipay_hint_bank_card_number = 2131824060;
    public static final int wifipay_hint_card_holder = 2131824061;
    public static final int wifipay_hint_reserve_phone_number = 2131824066;
    public static final int wifipay_hint_security_code = 2131824067;
    public static final int wifipay_hint_verify_code = 2131824068;
    public static final int wifipay_home_error_net = 2131824070;
    public static final int wifipay_home_header_content_bankcard = 2131824071;
    /**
     * The wifipay_idcard_* ids run from checking (2131824081) to validate_note (2131824086).
     * wifipay_identifying (2131824087) and wifipay_identity_add_card (2131824088) follow, leading
     * into the identity_time_* and identity_upload_* ids.
     */
    public static final int wifipay_idcard_checking = 2131824081;
    public static final int wifipay_idcard_message_note = 2131824082;
    public static final int wifipay_idcard_tips = 2131824083;
    public static final int wifipay_idcard_title = 2131824084;
    public static final int wifipay_idcard_validate_hint = 2131824085;
    public static final int wifipay_idcard_validate_note = 2131824086;
    public static final int wifipay_identity_upload_result = 2131824098;
    public static final int wifipay_identity_upload_success = 2131824102;
    public static final int wifipay_input_correct_phone = 2131824107;
    public static final int wifipay_input_sms_code_by_account = 2131824111;
    public static final int wifipay_input_user_info = 2131824112;
    public static final int wifipay_login_restart = 2131824115;
    public static final int wifipay_menu_bill_text = 2131824118;
    public static final int wifipay_menu_setting_text = 2131824119;
    public static final int wifipay_mobile_invalid_patten = 2131824121;
    public static final int wifipay_modify_success = 2131824128;
    public static final int wifipay_name_verify_fail = 2131824130;
    public static final int wifipay_name_verify_success = 2131824131;
    /**
     * The four wifipay_new_bank_card_* ids are consecutive: deposit 2131824132, pay 2131824133,
     * transfer 2131824134 and withdraw 2131824135. wifipay_new_card_pay_text and
     * wifipay_new_card_title follow at 2131824136 and 2131824137.
     */
    public static final int wifipay_new_bank_card_pay = 2131824133;
    public static final int wifipay_new_bank_card_withdraw = 2131824135;
    public static final int wifipay_new_card_pay_text = 2131824136;
    public static final int wifipay_new_card_title = 2131824137;
    public static final int wifipay_no_realname_tips = 2131824140;
    public static final int wifipay_notify_payeename_verify = 2131824145;
    public static final int wifipay_open_free_pay = 2131824157;
    public static final int wifipay_pay_code_expired = 2131824161;
    public static final int wifipay_pay_code_refresh_ok = 2131824162;
    public static final int wifipay_pay_code_refresh_text = 2131824163;
    public static final int wifipay_pay_code_text = 2131824164;
    public static final int wifipay_pay_code_title = 2131824165;
    public static final int wifipay_pay_with_balance = 2131824180;
    /**
     * The wifipay_personal_* fields fill 2131824210 (day) to 2131824225 (year). Day, month and
     * year sit at 2131824210, 2131824224 and 2131824225, so they are not all adjacent.
     */
    public static final int wifipay_personal_day = 2131824210;
    public static final int wifipay_personal_idcard_info = 2131824211;
    public static final int wifipay_personal_info = 2131824212;
    public static final int wifipay_personal_info_area = 2131824213;
    public static final int wifipay_personal_info_area_hint = 2131824214;
    public static final int wifipay_personal_info_country = 2131824215;
    public static final int wifipay_personal_info_country_default = 2131824216;
    public static final int wifipay_personal_info_gender = 2131824217;
    public static final int wifipay_personal_info_phone = 2131824218;
    public static final int wifipay_personal_info_profession_hint = 2131824220;
    public static final int wifipay_personal_info_save = 2131824221;
    public static final int wifipay_personal_info_save_message = 2131824222;
    public static final int wifipay_personal_long_term = 2131824223;
    public static final int wifipay_personal_month = 2131824224;
    public static final int wifipay_personal_year = 2131824225;
    public static final int wifipay_phone_numble_that = 2131824228;
    public static final int wifipay_photo_album = 2131824229;
    public static final int wifipay_please_sure_bill = 2131824230;
    /**
     * wifipay_pwd_crypto_error (2131824237) sits just below the wifipay_pwd_recovery_* run, which
     * starts at 2131824238.
     */
    public static final int wifipay_pwd_crypto_error = 2131824237;
    public static final int wifipay_query_paytool_timeout = 2131824246;
    public static final int wifipay_remain_header_content_bill = 2131824265;
    public static final int wifipay_remain_title = 2131824267;
    public static final int wifipay_reserve_info = 2131824271;
    public static final int wifipay_retrieve_onthesafeside = 2131824274;
    public static final int wifipay_select_the_payee = 2131824284;
    public static final int wifipay_setting_no_approve = 2131824291;
    public static final int wifipay_setting_no_login = 2131824292;
    public static final int wifipay_setting_personal_tag01 = 2131824293;
    public static final int wifipay_setting_personal_tag02 = 2131824294;
    public static final int wifipay_setting_personal_tips = 2131824295;
    public static final int wifipay_setting_suggest_hint = 2131824296;
    public static final int wifipay_setting_text_number = 2131824302;
    public static final int wifipay_shake = 2131824307;
    public static final int wifipay_sms_code_note = 2131824310;
    public static final int wifipay_spay_cancel = 2131824311;
    public static final int wifipay_statement_sdp_provide = 2131824315;
    public static final int wifipay_take_picture = 2131824316;
    public static final int wifipay_thawaccount_account = 2131824318;
    public static final int wifipay_thawaccount_idcard_hint = 2131824322;
    public static final int wifipay_thawaccount_name_hint = 2131824323;
    public static final int wifipay_touch_to_focus = 2131824328;
    public static final int wifipay_transfer_change = 2131824334;
    public static final int wifipay_transfer_record_last = 2131824348;
    /**
     * wifipay_unreceived_auth_code is 2131824363 and wifipay_unverify_smsphone is 2131824364. The
     * update and upload ids follow from update_save (2131824365) to upload_success (2131824371).
     */
    public static final int wifipay_unreceived_auth_code = 2131824363;
    public static final int wifipay_verify_account_cents = 2131824376;
    public static final int wifipay_verify_code_send_tips = 2131824382;
    public static final int wifipay_wallet_safe_pay = 2131824387;
    public static final int wifipay_wallet_unenough_trade = 2131824388;
    public static final int wifipay_withdraw_all_btn = 2131824394;
    public static final int wifipay_withdraw_amount_exolain = 2131824396;
    public static final int wifipay_withdraw_card_tail_number = 2131824402;
    public static final int wifipay_withdraw_not_deposit_amount = 2131824408;
    public static final int wifipay_withdraw_not_exceeding_amount = 2131824409;
    /**
     * wifipay_withdraw_select_card, at 2131824415, lies between wifipay_withdraw_result_title
     * (2131824414) and wifipay_withdraw_single_limit (2131824416) in value, though it is the last
     * field declared.
     */
    public static final int wifipay_withdraw_select_card = 2131824415;
}
