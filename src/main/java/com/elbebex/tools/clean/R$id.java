/*
 * Holds a flat table of int identifiers as public static final fields on a class that cannot be
 * instantiated, so every use is a static read such as R$id.title. Most fields get an int literal
 * in their declaration, which makes them constant variables that javac copies into any class that
 * reads them. The fields declared without a value are blank finals that the static block's 87
 * assignments set once, when the class is first initialized. Declarations are sorted by character
 * code, with uppercase before underscore before lowercase. The values rise in that same order, and
 * the static-block values slot into the places their names call for.
 */
package com.elbebex.tools.clean;

/**
 * R$id is an ordinary top-level class name here; the dollar sign is a legal identifier character,
 * so source code spells it exactly R$id. Marking the class final stops subclassing, and with the
 * private constructor below, the class serves only as a holder for static fields, with no instance
 * state to keep consistent.
 */
public final class R$id {
  /**
   * The only constructor is private and empty, so an expression like new R$id() compiles nowhere
   * outside this class, and nothing inside calls it; no part of the table depends on an object
   * existing.
   */
  private R$id() {}

  /**
   * Initialized with a literal, so this is a constant variable: a class that reads R$id.BOTTOM
   * gets 2131296257 compiled into its own class file, and editing the number here has no effect on
   * that class until it is recompiled too. Java names are case sensitive, so this is a different
   * field from bottom further down, whose value 2131296928 is 671 higher. Choosing the wrong
   * spelling compiles cleanly and yields a different int.
   */
  public static final int BOTTOM = 2131296257;

  /**
   * Uppercase letters have lower character codes than lowercase ones, which is why the four
   * all-caps names lead the table and carry its smallest values. LEFT and left differ by
   * 2131299405 minus 2131296281, that is 3124, so the two spellings are not interchangeable
   * anywhere an exact int is compared.
   */
  public static final int LEFT = 2131296281;

  /**
   * RIGHT and right (2131299976) differ by 3687. Because both are constant variables, both can
   * appear as case labels in one switch over an int; javac rejects a switch whose labels repeat a
   * value, and these two do not.
   */
  public static final int RIGHT = 2131296289;

  /**
   * TOP and top (2131300556) are 4261 apart. From this value to act_splash_loading_iv's 2131296470
   * the table jumps by 175, so no field in this class holds any number strictly between the two.
   */
  public static final int TOP = 2131296295;

  /**
   * The five act_splash_ names run from 2131296470 to 2131296474 in steps of one, matching their
   * sort order: the four loading_ names come first (iv, progress, tv, view), then rl_loading,
   * because 'l' precedes 'r'.
   */
  public static final int act_splash_loading_iv = 2131296470;

  public static final int act_splash_loading_progress = 2131296471;

  public static final int act_splash_loading_tv = 2131296472;

  public static final int act_splash_loading_view = 2131296473;

  public static final int act_splash_rl_loading = 2131296474;

  /**
   * The digit 0 has a lower character code than the underscore, so action0 (2131296475) precedes
   * every action_ name, and the first of those, action_bar, follows at 2131296476.
   */
  public static final int action0 = 2131296475;

  public static final int action_bar = 2131296476;

  /**
   * Values are not always consecutive: this one is 2131296477 and the next field,
   * action_bar_container, is 2131296479, so 2131296478 belongs to no field of this class. The
   * table is sorted but has holes, and code that walks a numeric range here meets numbers that no
   * field names.
   */
  public static final int action_bar_activity_content = 2131296477;

  public static final int action_bar_container = 2131296479;

  public static final int action_bar_root = 2131296480;

  public static final int action_bar_spinner = 2131296481;

  public static final int action_bar_subtitle = 2131296482;

  public static final int action_bar_title = 2131296483;

  public static final int action_container = 2131296484;

  public static final int action_context_bar = 2131296485;

  public static final int action_divider = 2131296486;

  public static final int action_image = 2131296487;

  public static final int action_menu_divider = 2131296488;

  public static final int action_menu_presenter = 2131296489;

  public static final int action_mode_bar = 2131296490;

  public static final int action_mode_bar_stub = 2131296491;

  public static final int action_mode_close_button = 2131296492;

  public static final int action_text = 2131296493;

  /**
   * An underscore sorts before every lowercase letter, so action_text (2131296493) comes ahead of
   * this name even though the two differ right after "action". 2131296494 is another value that no
   * field holds.
   */
  public static final int actionbottombar = 2131296495;

  public static final int actions = 2131296496;

  public static final int actiontopbar = 2131296497;

  /**
   * "activity" sorts after "action" because 'v' follows 'o', which puts this value, 2131296509,
   * twelve above actiontopbar's 2131296497.
   */
  public static final int activity_chooser_view_content = 2131296509;

  /**
   * No initializer, so this is a blank final rather than a constant variable, and the static block
   * assigns it 2131296683. A reader compiled against it fetches the field at run time, so such a
   * read can trigger initialization of R$id. The field cannot be a switch case label or an
   * annotation element value, since both need a constant expression. Its value still fits the
   * sorted order just below ad_banner_pager's 2131296691, because 'B' sorts before '_'.
   */
  public static final int adBottomContainer;

  public static final int ad_banner_pager = 2131296691;

  public static final int ad_image = 2131296698;

  public static final int ad_image_lay = 2131296700;

  /**
   * The ad_item_ names form an unbroken run from 2131296701 to 2131296709, nine fields for nine
   * values. They are ordered by the part after the prefix: content, imagelayout, the five left_
   * variants, right_view and root. Within left_, center2 precedes center_ because the digit sorts
   * before the underscore.
   */
  public static final int ad_item_content = 2131296701;

  public static final int ad_item_imagelayout = 2131296702;

  public static final int ad_item_left_bellow_view = 2131296703;

  public static final int ad_item_left_center2_view = 2131296704;

  public static final int ad_item_left_center_view = 2131296705;

  public static final int ad_item_left_top_view = 2131296706;

  public static final int ad_item_left_view = 2131296707;

  public static final int ad_item_right_view = 2131296708;

  public static final int ad_item_root = 2131296709;

  /**
   * "ad_" sorts before "add" because the underscore precedes 'd', which places add at 2131296721,
   * after ad_item_root's 2131296709, with eleven values in between that no field here holds.
   */
  public static final int add = 2131296721;

  public static final int alertTitle = 2131296731;

  public static final int all_container = 2131296768;

  public static final int always = 2131296770;

  public static final int android_switchWidget = 2131296774;

  public static final int animView = 2131296775;

  public static final int animated_image = 2131296778;

  /**
   * Case decides the position here: the capital T in this name sorts before every lowercase
   * letter, so the field gets 2131296785, below app_icon's 2131296789, while the all-lowercase
   * app_treasure_ names start at 2131296799. It is a separate int from app_treasure_item_icon
   * despite the shared words.
   */
  public static final int app_Treasure_item_title = 2131296785;

  public static final int app_icon = 2131296789;

  public static final int app_icon_place_holder = 2131296790;

  public static final int app_icon_rl = 2131296791;

  public static final int app_install = 2131296792;

  public static final int app_name = 2131296793;

  public static final int app_progress = 2131296794;

  /**
   * The fifteen app_treasure_ fields occupy 2131296799 through 2131296813 with no holes: 813 minus
   * 799 plus one is fifteen.
   */
  public static final int app_treasure_btn = 2131296799;

  public static final int app_treasure_btn_cancel1 = 2131296800;

  public static final int app_treasure_btn_cancel2 = 2131296801;

  public static final int app_treasure_btn_intercept = 2131296802;

  public static final int app_treasure_btn_intercept_text = 2131296803;

  public static final int app_treasure_btn_ok1 = 2131296804;

  public static final int app_treasure_btn_ok2 = 2131296805;

  public static final int app_treasure_developer = 2131296806;

  public static final int app_treasure_icon = 2131296807;

  public static final int app_treasure_item_icon = 2131296808;

  public static final int app_treasure_style1 = 2131296809;

  public static final int app_treasure_style2 = 2131296810;

  public static final int app_treasure_text = 2131296811;

  public static final int app_treasure_title = 2131296812;

  public static final int app_treasure_version = 2131296813;

  /**
   * The araapp_ names form another unbroken run, 2131296815 through 2131296840, twenty-six fields
   * for twenty-six values. The prefix sorts after "app_" because the second letters compare 'p'
   * before 'r'.
   */
  public static final int araapp_bottom_arrow = 2131296815;

  public static final int araapp_center_share_lay = 2131296816;

  public static final int araapp_center_title = 2131296817;

  public static final int araapp_content_layout = 2131296818;

  public static final int araapp_debug_key_tv = 2131296819;

  public static final int araapp_dislike_first_item_desc = 2131296820;

  public static final int araapp_dislike_first_item_divider = 2131296821;

  public static final int araapp_dislike_first_item_icon = 2131296822;

  public static final int araapp_dislike_first_item_next = 2131296823;

  public static final int araapp_dislike_first_item_title = 2131296824;

  public static final int araapp_dislike_second_item_divider = 2131296825;

  public static final int araapp_dislike_second_item_title = 2131296826;

  public static final int araapp_dislike_sub_back = 2131296827;

  public static final int araapp_dislike_sub_content = 2131296828;

  public static final int araapp_dislike_sub_title = 2131296829;

  public static final int araapp_dislike_sub_tucao = 2131296830;

  public static final int araapp_hot_sv_content = 2131296831;

  public static final int araapp_hot_sv_img = 2131296832;

  public static final int araapp_hot_sv_more_layout = 2131296833;

  public static final int araapp_hot_sv_normal = 2131296834;

  public static final int araapp_hot_sv_root = 2131296835;

  public static final int araapp_hot_sv_title = 2131296836;

  public static final int araapp_mid_content_layout = 2131296837;

  public static final int araapp_photo_title_bar = 2131296838;

  public static final int araapp_report_reason_cancel = 2131296839;

  public static final int araapp_top_arrow = 2131296840;

  /**
   * A blank final whose static assignment, 2131296841, lands directly after araapp_top_arrow's
   * 2131296840, as the name order requires. arrow_img gets 2131296842 because the capital V sorts
   * before the underscore.
   */
  public static final int arrowView;

  public static final int arrow_img;

  /**
   * The table jumps from arrow_img's 2131296842 to 2131296844, so 2131296843 has no field here.
   * The attach_ names that follow run from 2131296845 to 2131296850 without a hole.
   */
  public static final int async = 2131296844;

  public static final int attach_close = 2131296845;

  public static final int attach_content = 2131296846;

  public static final int attach_error = 2131296847;

  public static final int attach_reload = 2131296848;

  public static final int attach_view = 2131296849;

  public static final int attach_webview = 2131296850;

  public static final int auto = 2131296864;

  public static final int avatar = 2131296867;

  /**
   * backView, background and backgroundView are blank finals assigned 2131296870, 2131296873 and
   * 2131296874. backView comes first because 'V' sorts before 'g'. With avatar at 2131296867, the
   * values 2131296868, 2131296869, 2131296871 and 2131296872 belong to no field.
   */
  public static final int backView;

  public static final int background;

  public static final int backgroundView;

  public static final int baseline = 2131296884;

  /**
   * The bg_ad names fill 2131296894 through 2131296902, nine in a row. bg_ad itself comes first
   * because a name that is a prefix of another sorts ahead of it.
   */
  public static final int bg_ad = 2131296894;

  public static final int bg_ad_download = 2131296895;

  public static final int bg_ad_icon = 2131296896;

  public static final int bg_ad_info = 2131296897;

  public static final int bg_ad_replay = 2131296898;

  public static final int bg_ad_tag = 2131296899;

  public static final int bg_ad_tag_container = 2131296900;

  public static final int bg_ad_tag_info = 2131296901;

  public static final int bg_ad_title = 2131296902;

  public static final int blocking = 2131296908;

  public static final int body = 2131296910;

  public static final int body_container = 2131296911;

  public static final int body_content = 2131296912;

  public static final int bold = 2131296913;

  /**
   * The lowercase bottom, bottomView and bottom_ names cluster between 2131296928 and 2131296934,
   * far from BOTTOM's 2131296257. An int read from one spelling never equals the other spelling's
   * value.
   */
  public static final int bottom = 2131296928;

  public static final int bottomView = 2131296929;

  public static final int bottom_arrow = 2131296930;

  public static final int bottom_bar = 2131296931;

  public static final int bottom_divider = 2131296933;

  public static final int bottom_layout = 2131296934;

  public static final int bottombar_container = 2131296939;

  /**
   * This field is a constant at 2131296964, while the next one, btnBack, is a blank final assigned
   * 2131296965. Neighbouring values can differ in whether readers compile them in as literals or
   * fetch them at run time.
   */
  public static final int btnAd = 2131296964;

  /**
   * btnBack and btn_back differ only in case and an underscore, yet they are two fields, assigned
   * 2131296965 and 2131296986, 21 apart. Both are blank finals, so neither can be a switch case
   * label, and swapping one for the other compiles without complaint.
   */
  public static final int btnBack;

  public static final int btn_action = 2131296981;

  public static final int btn_back;

  public static final int btn_btns = 2131296987;

  public static final int btn_cancel = 2131296988;

  public static final int btn_close = 2131296991;

  public static final int btn_confirm_file_picker = 2131296993;

  public static final int btn_container = 2131296996;

  public static final int btn_continue = 2131296997;

  public static final int btn_cool = 2131296998;

  public static final int btn_enable = 2131297008;

  public static final int btn_feed = 2131297009;

  public static final int btn_feed_other = 2131297010;

  public static final int btn_go_back_file = 2131297016;

  public static final int btn_go_back_file_picker = 2131297017;

  public static final int btn_go_wifi = 2131297018;

  public static final int btn_insert = 2131297023;

  /**
   * Assigned 2131297024 in the static block, one above the constant btn_insert (2131297023), since
   * "inse" precedes "inst". A switch can list btn_insert as a case, but comparing against
   * btn_install needs an if or a non-constant lookup.
   */
  public static final int btn_install;

  public static final int btn_nav_file_picker = 2131297038;

  public static final int btn_ok = 2131297043;

  public static final int btn_one_key_grant = 2131297044;

  public static final int btn_safe = 2131297056;

  public static final int btn_selected_all_file_picker = 2131297060;

  public static final int btn_setting = 2131297061;

  public static final int btn_start = 2131297065;

  public static final int btn_video = 2131297072;

  public static final int button1 = 2131297077;

  public static final int button2 = 2131297078;

  public static final int button3 = 2131297079;

  public static final int buttonPanel = 2131297080;

  public static final int button_bar = 2131297082;

  public static final int button_bar_divider = 2131297083;

  public static final int button_creative = 2131297084;

  public static final int button_divder = 2131297085;

  public static final int cancel = 2131297096;

  public static final int cancel_action = 2131297098;

  public static final int cancel_tv = 2131297102;

  public static final int captionView = 2131297103;

  public static final int category_icon = 2131297108;

  public static final int category_name = 2131297109;

  public static final int cb_delete_select = 2131297112;

  public static final int cb_list_file_picker = 2131297113;

  public static final int cb_not_alert = 2131297116;

  public static final int center = 2131297119;

  /**
   * checkView, a blank final assigned 2131297129, sorts ahead of checkbox (2131297134) because
   * capital V precedes lowercase b. The four values in between have no field.
   */
  public static final int checkView;

  public static final int checkbox = 2131297134;

  public static final int checkout_result_close_iv = 2131297138;

  public static final int checkout_result_container_rl = 2131297139;

  public static final int checkout_result_title_tv = 2131297140;

  public static final int chronometer = 2131297142;

  public static final int circle = 2131297143;

  public static final int cl_no_wifi = 2131297148;

  /**
   * Assigned 2131297151 in the static block, three above cl_no_wifi's constant 2131297148; "cl_n"
   * precedes "cl_r".
   */
  public static final int cl_root;

  /**
   * cleanCard, cleanCountView and cleanGroup are blank finals at 2131297158 to 2131297160, while
   * cleanIcon and cleanSubtitle, directly after them, are constants at 2131297161 and 2131297162.
   * A run of five consecutive values is thus split across the two forms.
   */
  public static final int cleanCard;

  public static final int cleanCountView;

  public static final int cleanGroup;

  public static final int cleanIcon = 2131297161;

  public static final int cleanSubtitle = 2131297162;

  /**
   * clearCaption (2131297166) and clearpaths (2131297172) are blank finals. The capital C sorts
   * before lowercase p, and click_btn follows at 2131297173 because "clea" precedes "clic".
   */
  public static final int clearCaption;

  public static final int clearpaths;

  public static final int click_btn = 2131297173;

  public static final int close = 2131297177;

  public static final int column = 2131297190;

  public static final int column_reverse = 2131297191;

  public static final int comment_item = 2131297193;

  public static final int comment_title = 2131297194;

  /**
   * The four complete names are blank finals assigned 2131297195 through 2131297198. The constant
   * complianceTips follows at 2131297199, since 'e' precedes 'i' after "compl".
   */
  public static final int completeBack;

  public static final int completeCountView;

  public static final int completeGroup;

  public static final int completeIcon;

  public static final int complianceTips = 2131297199;

  public static final int confirm = 2131297200;

  public static final int confirm_tv = 2131297202;

  public static final int connect_btn = 2131297212;

  public static final int connect_head_layout = 2131297216;

  public static final int connect_state_des = 2131297227;

  public static final int connect_state_tv = 2131297230;

  /**
   * cons_push_card_container, container and content take 2131297234, 2131297235 and 2131297236
   * from the static block; "cons" precedes "cont" because 's' precedes 't'. The constant
   * contentPanel follows at 2131297238, leaving 2131297237 unused.
   */
  public static final int cons_push_card_container;

  public static final int container;

  public static final int content;

  public static final int contentPanel = 2131297238;

  public static final int content_container = 2131297240;

  public static final int content_layout = 2131297241;

  public static final int content_status = 2131297242;

  public static final int content_text = 2131297243;

  public static final int coordinator = 2131297249;

  /**
   * count (constant, 2131297254), countView (blank final, 2131297256), count_time (constant,
   * 2131297257) and counts (blank final, 2131297259) interleave the two forms. After "count", 'V'
   * sorts before '_', which sorts before 's'.
   */
  public static final int count = 2131297254;

  public static final int countView;

  public static final int count_time = 2131297257;

  public static final int counts;

  public static final int custom = 2131297265;

  public static final int customPanel = 2131297266;

  public static final int custom_panel = 2131297267;

  public static final int dash_line = 2131297268;

  public static final int decor_content_parent = 2131297275;

  public static final int default_activity_button = 2131297276;

  public static final int delete_container = 2131297287;

  public static final int delete_more_container = 2131297288;

  public static final int delete_title = 2131297289;

  public static final int des = 2131297290;

  public static final int design_bottom_sheet = 2131297294;

  public static final int design_menu_item_action_area = 2131297295;

  public static final int design_menu_item_action_area_stub = 2131297296;

  public static final int design_menu_item_text = 2131297297;

  public static final int design_navigation_view = 2131297298;

  public static final int detail_category_fragment = 2131297299;

  public static final int detect_media_type = 2131297301;

  public static final int dislike = 2131297353;

  public static final int dislike_default = 2131297354;

  public static final int dislike_grid = 2131297355;

  public static final int dislike_layout = 2131297356;

  public static final int dislike_tip = 2131297357;

  public static final int dislike_tucao_cancel = 2131297358;

  public static final int dislike_tucao_count = 2131297359;

  public static final int dislike_tucao_edittext = 2131297360;

  public static final int dislike_tucao_layout = 2131297361;

  public static final int dislike_tucao_publish = 2131297362;

  /**
   * Blank final assigned 2131297363, between dislike_tucao_publish's 2131297362 and dm_app_icon's
   * 2131297366.
   */
  public static final int divider;

  /**
   * The dm_ fields run from 2131297366 to 2131297378, thirteen in a row; the next field,
   * download_activity_title, skips to 2131297382.
   */
  public static final int dm_app_icon = 2131297366;

  public static final int dm_app_name = 2131297367;

  public static final int dm_btn_swch = 2131297368;

  public static final int dm_cb_item = 2131297369;

  public static final int dm_down_size = 2131297370;

  public static final int dm_down_speed = 2131297371;

  public static final int dm_fl_swch = 2131297372;

  public static final int dm_notfy = 2131297373;

  public static final int dm_progress_bar = 2131297374;

  public static final int dm_state = 2131297375;

  public static final int dm_title = 2131297376;

  public static final int dm_tv_load_count = 2131297377;

  public static final int dm_tv_load_group = 2131297378;

  public static final int download_activity_title = 2131297382;

  public static final int download_again_layout = 2131297383;

  public static final int download_again_tv = 2131297384;

  public static final int download_delete = 2131297387;

  public static final int download_delete_iv = 2131297388;

  public static final int download_delete_tv = 2131297389;

  /**
   * The twenty download_detail_ fields fill 2131297390 through 2131297409 with no hole, ordered by
   * sub-name: date, directory, download_*, name, size, type.
   */
  public static final int download_detail_date = 2131297390;

  public static final int download_detail_date_title = 2131297391;

  public static final int download_detail_date_value = 2131297392;

  public static final int download_detail_directory = 2131297393;

  public static final int download_detail_directory_title = 2131297394;

  public static final int download_detail_directory_value = 2131297395;

  public static final int download_detail_download_open_location = 2131297396;

  public static final int download_detail_download_open_location_parent = 2131297397;

  public static final int download_detail_download_rename = 2131297398;

  public static final int download_detail_download_share_link = 2131297399;

  public static final int download_detail_download_url = 2131297400;

  public static final int download_detail_download_url_title = 2131297401;

  public static final int download_detail_download_url_value = 2131297402;

  public static final int download_detail_name = 2131297403;

  public static final int download_detail_size = 2131297404;

  public static final int download_detail_size_title = 2131297405;

  public static final int download_detail_size_value = 2131297406;

  public static final int download_detail_type = 2131297407;

  public static final int download_detail_type_title = 2131297408;

  public static final int download_detail_type_value = 2131297409;

  public static final int download_empty_layout = 2131297410;

  public static final int download_icon = 2131297413;

  public static final int download_item_parent = 2131297414;

  public static final int download_layout = 2131297415;

  public static final int download_more = 2131297416;

  public static final int download_more_iv = 2131297417;

  public static final int download_more_tg = 2131297418;

  public static final int download_name = 2131297419;

  public static final int download_panel_layout = 2131297420;

  public static final int download_recyclerview = 2131297421;

  public static final int download_size = 2131297423;

  public static final int download_source_iv = 2131297424;

  public static final int download_source_tv = 2131297425;

  public static final int download_speed_or_status = 2131297426;

  public static final int download_status = 2131297428;

  public static final int download_tab_layout = 2131297429;

  public static final int download_tab_text = 2131297430;

  public static final int download_title_tv = 2131297432;

  public static final int download_version = 2131297433;

  public static final int downloaded_item_install_or_open = 2131297434;

  public static final int downloading_action = 2131297435;

  public static final int downloading_progress_bar = 2131297436;

  public static final int edit_query = 2131297447;

  public static final int edittext_container = 2131297450;

  public static final int empty_view = 2131297455;

  public static final int end = 2131297457;

  public static final int end_padder = 2131297458;

  public static final int entrance_click = 2131297461;

  public static final int entrance_icon = 2131297462;

  public static final int entrance_title = 2131297463;

  public static final int et_view1 = 2131297480;

  public static final int et_view2 = 2131297481;

  public static final int et_view3 = 2131297482;

  public static final int et_view4 = 2131297483;

  public static final int et_view5 = 2131297484;

  public static final int et_view_adx_cpm = 2131297485;

  public static final int et_view_from = 2131297486;

  public static final int et_view_group = 2131297487;

  public static final int et_view_taichi = 2131297488;

  public static final int expand_activities_button = 2131297494;

  public static final int expanded_menu = 2131297495;

  public static final int explistview = 2131297496;

  public static final int fast_click_time = 2131297501;

  /**
   * The feed_ names span 2131297517 to 2131297613, ninety-seven values, but there are ninety-one
   * such fields. Six values have no field: 2131297550 between feed_dislike_tucao and
   * feed_head_view, three between feed_list_desc and feed_news, and two before feed_tab.
   */
  public static final int feed_ad_video = 2131297517;

  public static final int feed_channel_item = 2131297518;

  public static final int feed_channel_tab = 2131297519;

  public static final int feed_cmt_article = 2131297520;

  public static final int feed_cmt_avatar = 2131297521;

  public static final int feed_cmt_content = 2131297522;

  public static final int feed_cmt_date = 2131297523;

  public static final int feed_cmt_delete = 2131297524;

  public static final int feed_cmt_dot = 2131297525;

  public static final int feed_cmt_empty_reply_text = 2131297526;

  public static final int feed_cmt_like = 2131297527;

  public static final int feed_cmt_like_detail = 2131297528;

  public static final int feed_cmt_nickname = 2131297529;

  public static final int feed_cmt_owner_text = 2131297530;

  public static final int feed_cmt_report = 2131297531;

  public static final int feed_cmt_report_icon = 2131297532;

  public static final int feed_cmt_titlebar_close = 2131297533;

  public static final int feed_cmt_toolbar_bubble = 2131297534;

  public static final int feed_cmt_toolbar_input = 2131297535;

  public static final int feed_cmt_toolbar_input_emoji = 2131297536;

  public static final int feed_cmt_toolbar_like = 2131297537;

  public static final int feed_cmt_toolbar_share = 2131297538;

  public static final int feed_cmt_toolbar_thumb_up = 2131297539;

  public static final int feed_detail_loading_logo = 2131297540;

  public static final int feed_dislike_feedback_page_item = 2131297541;

  public static final int feed_dislike_first_page_item = 2131297542;

  public static final int feed_dislike_left_image = 2131297543;

  public static final int feed_dislike_right_arrow = 2131297544;

  public static final int feed_dislike_shield_page_item = 2131297545;

  public static final int feed_dislike_subtitle = 2131297546;

  public static final int feed_dislike_title = 2131297547;

  public static final int feed_dislike_title_back = 2131297548;

  public static final int feed_dislike_tucao = 2131297549;

  public static final int feed_head_view = 2131297551;

  public static final int feed_img_index = 2131297552;

  public static final int feed_img_url = 2131297553;

  public static final int feed_install_new_big_view_icon = 2131297554;

  public static final int feed_install_new_big_view_install = 2131297555;

  public static final int feed_install_new_big_view_title = 2131297556;

  public static final int feed_item_ad_tat_view = 2131297557;

  public static final int feed_item_ad_title_textview = 2131297558;

  public static final int feed_item_adlayout = 2131297559;

  public static final int feed_item_attach_download = 2131297560;

  public static final int feed_item_attach_info = 2131297561;

  public static final int feed_item_attach_info_layout = 2131297562;

  public static final int feed_item_attach_title = 2131297563;

  public static final int feed_item_content = 2131297564;

  public static final int feed_item_dislike = 2131297565;

  public static final int feed_item_divider = 2131297566;

  public static final int feed_item_download = 2131297567;

  public static final int feed_item_image1 = 2131297568;

  public static final int feed_item_image2 = 2131297569;

  public static final int feed_item_image3 = 2131297570;

  public static final int feed_item_imagelayout = 2131297571;

  public static final int feed_item_img_content = 2131297572;

  public static final int feed_item_imgadlayout = 2131297573;

  public static final int feed_item_info = 2131297574;

  public static final int feed_item_relate_view = 2131297575;

  public static final int feed_item_right_tag = 2131297576;

  public static final int feed_item_rootlayout = 2131297577;

  public static final int feed_item_searchword = 2131297578;

  public static final int feed_item_service_avatar = 2131297579;

  public static final int feed_item_service_follow = 2131297580;

  public static final int feed_item_service_icon = 2131297581;

  public static final int feed_item_service_line = 2131297582;

  public static final int feed_item_service_msglayout = 2131297583;

  public static final int feed_item_sub_content = 2131297584;

  public static final int feed_item_tag = 2131297585;

  public static final int feed_item_tags = 2131297586;

  public static final int feed_item_title = 2131297587;

  public static final int feed_item_title_no_attach = 2131297588;

  public static final int feed_item_toptag = 2131297589;

  public static final int feed_item_video_ad_download = 2131297590;

  public static final int feed_item_video_back = 2131297591;

  public static final int feed_item_video_bottomlayout = 2131297592;

  public static final int feed_item_video_fullscreen = 2131297593;

  public static final int feed_item_video_play = 2131297594;

  public static final int feed_item_video_replay = 2131297595;

  public static final int feed_item_video_seekbar = 2131297596;

  public static final int feed_item_video_thumb = 2131297597;

  public static final int feed_item_video_tip = 2131297598;

  public static final int feed_item_videolayout = 2131297599;

  public static final int feed_item_videoplayer = 2131297600;

  public static final int feed_item_wechat_detaillayout = 2131297601;

  public static final int feed_item_wechat_head = 2131297602;

  public static final int feed_list_desc = 2131297603;

  public static final int feed_news = 2131297607;

  public static final int feed_tab = 2131297610;

  public static final int feed_video_big_ad_img = 2131297611;

  public static final int feed_video_info_btn = 2131297612;

  public static final int feed_video_toobar = 2131297613;

  /**
   * From here to file_search_title_input_back, sixty-two fields take the sixty-two values
   * 2131297618 through 2131297679 without a hole. file_title_tv then skips to 2131297681.
   */
  public static final int file_browser_activity_title = 2131297618;

  public static final int file_browser_fragment = 2131297619;

  public static final int file_clean_amount_tv = 2131297620;

  public static final int file_clean_entry_tv = 2131297621;

  public static final int file_main_connect_entry_layout = 2131297622;

  public static final int file_main_flex_layout = 2131297623;

  public static final int file_manager_bottom_more = 2131297624;

  public static final int file_manager_bottom_more_imageview = 2131297625;

  public static final int file_manager_bottom_more_textview = 2131297626;

  public static final int file_manager_category_pagegridview = 2131297627;

  public static final int file_manager_category_ridview = 2131297628;

  public static final int file_manager_category_title = 2131297629;

  public static final int file_manager_container = 2131297630;

  public static final int file_manager_delete = 2131297631;

  public static final int file_manager_delete_imageview = 2131297632;

  public static final int file_manager_delete_textview = 2131297633;

  public static final int file_manager_detail_divider_line = 2131297634;

  public static final int file_manager_empty_view_textview = 2131297635;

  public static final int file_manager_file_detail_date = 2131297636;

  public static final int file_manager_file_detail_date_title = 2131297637;

  public static final int file_manager_file_detail_date_value = 2131297638;

  public static final int file_manager_file_detail_directory = 2131297639;

  public static final int file_manager_file_detail_directory_title = 2131297640;

  public static final int file_manager_file_detail_directory_value = 2131297641;

  public static final int file_manager_file_detail_download_open_location = 2131297642;

  public static final int file_manager_file_detail_download_rename = 2131297643;

  public static final int file_manager_file_detail_download_share_link = 2131297644;

  public static final int file_manager_file_detail_download_url = 2131297645;

  public static final int file_manager_file_detail_download_url_title = 2131297646;

  public static final int file_manager_file_detail_download_url_value = 2131297647;

  public static final int file_manager_file_detail_name = 2131297648;

  public static final int file_manager_file_detail_size = 2131297649;

  public static final int file_manager_file_detail_size_title = 2131297650;

  public static final int file_manager_file_detail_size_value = 2131297651;

  public static final int file_manager_file_detail_type = 2131297652;

  public static final int file_manager_file_detail_type_title = 2131297653;

  public static final int file_manager_file_detail_type_value = 2131297654;

  public static final int file_manager_file_tbv_setting = 2131297655;

  public static final int file_manager_more_container = 2131297656;

  public static final int file_manager_more_operation_detail_imageview = 2131297657;

  public static final int file_manager_more_operation_detail_parent = 2131297658;

  public static final int file_manager_more_operation_detail_textview = 2131297659;

  public static final int file_manager_more_operation_frist_operation = 2131297660;

  public static final int file_manager_more_operation_open_other_imageview = 2131297661;

  public static final int file_manager_more_operation_open_other_parent = 2131297662;

  public static final int file_manager_more_operation_open_other_textview = 2131297663;

  public static final int file_manager_more_operation_rename_imageview = 2131297664;

  public static final int file_manager_more_operation_rename_parent = 2131297665;

  public static final int file_manager_more_operation_rename_textview = 2131297666;

  public static final int file_manager_recent_txt_divider_line = 2131297667;

  public static final int file_manager_recent_txt_fragment = 2131297668;

  public static final int file_manager_recent_txt_title = 2131297669;

  public static final int file_manager_recyclerview = 2131297670;

  public static final int file_manager_search_result = 2131297671;

  public static final int file_manager_search_result_parent = 2131297672;

  public static final int file_manager_select_count = 2131297673;

  public static final int file_manager_select_count_parent = 2131297674;

  public static final int file_manager_share = 2131297675;

  public static final int file_manager_share_imageview = 2131297676;

  public static final int file_manager_share_textview = 2131297677;

  public static final int file_search_input_edittext = 2131297678;

  public static final int file_search_title_input_back = 2131297679;

  public static final int file_title_tv = 2131297681;

  public static final int fill = 2131297682;

  public static final int fillRipple = 2131297683;

  public static final int filled = 2131297686;

  public static final int first_ad_button = 2131297699;

  public static final int first_user_ad_container = 2131297700;

  public static final int first_user_ad_info = 2131297701;

  public static final int first_user_ad_tag = 2131297702;

  public static final int first_user_img = 2131297703;

  public static final int first_user_info = 2131297704;

  public static final int first_user_info_c = 2131297705;

  public static final int first_user_info_lay = 2131297706;

  public static final int first_user_name = 2131297707;

  public static final int first_user_root = 2131297708;

  public static final int fixed = 2131297709;

  public static final int fl_ad_container = 2131297710;

  public static final int fl_container = 2131297720;

  public static final int fl_dialog_container = 2131297722;

  public static final int flex_end = 2131297738;

  public static final int flex_start = 2131297739;

  public static final int forever = 2131297776;

  /**
   * A blank final assigned 2131297898, after the constant forever at 2131297776. The next
   * constant, framework_poppup_btn, jumps to 2131298044, a gap of 146 with no field in between.
   * "frag" sorts before "fram" because 'g' precedes 'm'.
   */
  public static final int fragment_container;

  public static final int framework_poppup_btn = 2131298044;

  public static final int framework_poppup_cancel = 2131298045;

  public static final int framework_poppup_count = 2131298046;

  public static final int framework_poppup_head = 2131298047;

  public static final int framework_poppup_icon = 2131298048;

  public static final int framework_poppup_progressbar = 2131298049;

  public static final int framework_poppup_text = 2131298050;

  /**
   * get_BD_cpm precedes get_gdt_cpm because 'B' sorts before 'g', and their values are adjacent:
   * 2131298064 and 2131298065.
   */
  public static final int get_BD_cpm = 2131298064;

  public static final int get_gdt_cpm = 2131298065;

  public static final int ghost_view = 2131298075;

  public static final int gone = 2131298078;

  public static final int group_divider = 2131298088;

  public static final int guideLine = 2131298090;

  public static final int head_icon = 2131298103;

  public static final int headerBack = 2131298104;

  /**
   * Assigned 2131298105, one above the constant headerBack (2131298104), because 'B' sorts before
   * '_'. The two names hold distinct ints despite spelling the same words.
   */
  public static final int header_bg;

  public static final int header_entrance_grid = 2131298108;

  public static final int header_layout = 2131298109;

  public static final int header_layout_title = 2131298110;

  public static final int header_tv_count = 2131298112;

  public static final int header_tv_desc = 2131298113;

  public static final int header_tv_title = 2131298114;

  public static final int hierarchy = 2131298124;

  public static final int history_divider_two_1 = 2131298130;

  public static final int holder = 2131298131;

  public static final int home = 2131298132;

  public static final int horizontal = 2131298146;

  public static final int horizontal_bg = 2131298147;

  public static final int horizontal_se = 2131298148;

  /**
   * The icon names mix both forms: icon and its camel-case variants are constants from 2131298164
   * to 2131298170, iconView is a blank final at 2131298172, and icon_container is a constant again
   * at 2131298174.
   */
  public static final int icon = 2131298164;

  public static final int iconCheck = 2131298165;

  public static final int iconHide = 2131298167;

  public static final int iconSelected = 2131298168;

  public static final int iconShow = 2131298169;

  public static final int iconSwitch = 2131298170;

  /**
   * Blank final assigned 2131298172. iconSwitch before it holds 2131298170 and icon_container
   * after it holds 2131298174, so 2131298171 and 2131298173 are unused.
   */
  public static final int iconView;

  public static final int icon_container = 2131298174;

  public static final int icon_fl = 2131298175;

  public static final int icon_group = 2131298176;

  /**
   * image (2131298192), imageView (2131298193) and img (2131298204) are separate fields; "image"
   * precedes "img" because 'a' precedes 'g'. Together with iv, ivIcon, iv_icon and img_icon,
   * several near-synonymous names hold distinct ints, and the compiler cannot catch a swap between
   * them.
   */
  public static final int image = 2131298192;

  public static final int imageView = 2131298193;

  /**
   * img and img_checked are blank finals at 2131298204 and 2131298219. img_icon follows as a
   * constant at 2131298229.
   */
  public static final int img;

  public static final int img_checked;

  public static final int img_icon = 2131298229;

  public static final int img_photo_advert = 2131298243;

  public static final int img_photo_related_item = 2131298244;

  public static final int img_step = 2131298260;

  public static final int img_thumb = 2131298263;

  public static final int img_title_left = 2131298265;

  public static final int info = 2131298281;

  /**
   * The innernotice_ fields occupy 2131298284 through 2131298317, thirty-four fields for
   * thirty-four values, sorted by sub-name from back_ through vivo_.
   */
  public static final int innernotice_back_big_button = 2131298284;

  public static final int innernotice_back_big_button_shader = 2131298285;

  public static final int innernotice_back_cancel = 2131298286;

  public static final int innernotice_back_content = 2131298287;

  public static final int innernotice_back_content_text = 2131298288;

  public static final int innernotice_back_head = 2131298289;

  public static final int innernotice_back_head_count = 2131298290;

  public static final int innernotice_back_head_icon = 2131298291;

  public static final int innernotice_back_head_red = 2131298292;

  public static final int innernotice_back_nolonger = 2131298293;

  public static final int innernotice_back_remark = 2131298294;

  public static final int innernotice_back_title = 2131298295;

  public static final int innernotice_body_layout = 2131298296;

  public static final int innernotice_btn_layout = 2131298297;

  public static final int innernotice_button = 2131298298;

  public static final int innernotice_content = 2131298299;

  public static final int innernotice_framelayout_layout = 2131298300;

  public static final int innernotice_head = 2131298301;

  public static final int innernotice_head_count = 2131298302;

  public static final int innernotice_head_icon = 2131298303;

  public static final int innernotice_head_red = 2131298304;

  public static final int innernotice_remark = 2131298305;

  public static final int innernotice_remark_layout = 2131298306;

  public static final int innernotice_text_layout = 2131298307;

  public static final int innernotice_titile = 2131298308;

  public static final int innernotice_vivo_btn_left = 2131298309;

  public static final int innernotice_vivo_btn_right = 2131298310;

  public static final int innernotice_vivo_content = 2131298311;

  public static final int innernotice_vivo_content_area = 2131298312;

  public static final int innernotice_vivo_content_title = 2131298313;

  public static final int innernotice_vivo_head_icon = 2131298314;

  public static final int innernotice_vivo_remark = 2131298315;

  public static final int innernotice_vivo_title_b = 2131298316;

  public static final int innernotice_vivo_title_c = 2131298317;

  public static final int install = 2131298327;

  public static final int internalEmpty = 2131298330;

  /**
   * The thirteen interstitial_ fields run from 2131298331 to 2131298343 without a hole.
   */
  public static final int interstitial_app_down_desc = 2131298331;

  public static final int interstitial_app_down_desc_dl = 2131298332;

  public static final int interstitial_app_down_desc_hslayout = 2131298333;

  public static final int interstitial_app_down_desc_text = 2131298334;

  public static final int interstitial_close_tv = 2131298335;

  public static final int interstitial_content_parent = 2131298336;

  public static final int interstitial_count_layout = 2131298337;

  public static final int interstitial_count_tv = 2131298338;

  public static final int interstitial_image = 2131298339;

  public static final int interstitial_space_v = 2131298340;

  public static final int interstitial_video_end_view = 2131298341;

  public static final int interstitial_video_layout = 2131298342;

  public static final int interstitial_video_view = 2131298343;

  public static final int invisible = 2131298344;

  public static final int isexpand = 2131298349;

  public static final int italic = 2131298350;

  public static final int item_divier = 2131298390;

  public static final int item_list_file_picker = 2131298406;

  public static final int item_list_file_picker_parent = 2131298407;

  public static final int item_touch_helper_previous_elevation = 2131298486;

  /**
   * iv (2131298519) and the camel-case names ivAvatar through ivRedDot (2131298520 to 2131298525)
   * sort before every iv_ name, because capital letters precede the underscore.
   */
  public static final int iv = 2131298519;

  public static final int ivAvatar = 2131298520;

  public static final int ivCheck = 2131298521;

  /**
   * This field and iv_icon, a blank final assigned 2131298574, are distinct ints 52 apart. Code
   * that reads one where the other was meant compiles and silently compares a different number.
   */
  public static final int ivIcon = 2131298522;

  public static final int ivLogo = 2131298523;

  public static final int ivRedDot = 2131298525;

  /**
   * Blank final assigned 2131298528, directly under the constant iv_app_icon at 2131298529,
   * because "apk" sorts before "app".
   */
  public static final int iv_apk_icon;

  public static final int iv_app_icon = 2131298529;

  public static final int iv_arrow = 2131298530;

  public static final int iv_back = 2131298533;

  public static final int iv_cancel = 2131298548;

  /**
   * iv_clean_tag and iv_close are blank finals at 2131298551 and 2131298552, after iv_cancel's
   * 2131298548. After "iv_cl", 'e' sorts before 'o'.
   */
  public static final int iv_clean_tag;

  public static final int iv_close;

  public static final int iv_delete = 2131298557;

  public static final int iv_detail = 2131298558;

  public static final int iv_detail_back = 2131298559;

  public static final int iv_dialog_icon = 2131298561;

  public static final int iv_dialog_item = 2131298562;

  public static final int iv_empty = 2131298566;

  public static final int iv_header = 2131298572;

  /**
   * Blank final assigned 2131298574, one below iv_icon_list_file_picker's 2131298575, since a name
   * that is a prefix of another sorts first.
   */
  public static final int iv_icon;

  public static final int iv_icon_list_file_picker = 2131298575;

  public static final int iv_image = 2131298577;

  public static final int iv_image2 = 2131298578;

  public static final int iv_image3 = 2131298579;

  public static final int iv_left = 2131298581;

  public static final int iv_logo;

  public static final int iv_network_broken = 2131298589;

  public static final int iv_no_wifi = 2131298590;

  public static final int iv_privacy_back = 2131298597;

  public static final int iv_right = 2131298607;

  /**
   * Blank final assigned 2131298608, immediately after the constant iv_right at 2131298607,
   * following the same prefix-first rule.
   */
  public static final int iv_right_cancel;

  public static final int iv_sdk_logo = 2131298613;

  public static final int iv_share = 2131298620;

  public static final int iv_tab_icon = 2131298628;

  public static final int iv_tip = 2131298634;

  /**
   * The jad_ fields form an unbroken run of eighteen, 2131298643 through 2131298660. The next
   * field, juven_fast_click_time, is at 2131298666.
   */
  public static final int jad_ad = 2131298643;

  public static final int jad_banner_pointId = 2131298644;

  public static final int jad_close = 2131298645;

  public static final int jad_download = 2131298646;

  public static final int jad_glide_custom_view_target_tag = 2131298647;

  public static final int jad_image = 2131298648;

  public static final int jad_logo = 2131298649;

  public static final int jad_native_insert_ad_img = 2131298650;

  public static final int jad_native_insert_ad_root = 2131298651;

  public static final int jad_source = 2131298652;

  public static final int jad_splash_click_area_container = 2131298653;

  public static final int jad_splash_image = 2131298654;

  public static final int jad_splash_skip_btn = 2131298655;

  public static final int jad_src = 2131298656;

  public static final int jad_title = 2131298657;

  public static final int jad_toolbar_back = 2131298658;

  public static final int jad_toolbar_title = 2131298659;

  public static final int jad_webView = 2131298660;

  public static final int juven_fast_click_time = 2131298666;

  /**
   * From here to ksad_web_video_seek_bar, 538 ksad_ fields take the 538 values 2131298778 through
   * 2131299315, so the block has no holes: any gap would force two fields to share a value or
   * break the rising order. The first value is 112 above juven_fast_click_time's 2131298666.
   */
  public static final int ksad_actionbar_black_style_h5 = 2131298778;

  public static final int ksad_activity_apk_info_area_native = 2131298779;

  public static final int ksad_ad_cover = 2131298780;

  public static final int ksad_ad_desc = 2131298781;

  public static final int ksad_ad_desc_layout = 2131298782;

  public static final int ksad_ad_dislike = 2131298783;

  public static final int ksad_ad_dislike_logo = 2131298784;

  public static final int ksad_ad_download_container = 2131298785;

  public static final int ksad_ad_h5_container = 2131298786;

  public static final int ksad_ad_image = 2131298787;

  public static final int ksad_ad_image_left = 2131298788;

  public static final int ksad_ad_image_mid = 2131298789;

  public static final int ksad_ad_image_right = 2131298790;

  public static final int ksad_ad_info = 2131298791;

  public static final int ksad_ad_interstitial_logo = 2131298792;

  public static final int ksad_ad_label_play_bar = 2131298793;

  public static final int ksad_ad_land_page_native = 2131298794;

  public static final int ksad_ad_light_convert_btn = 2131298795;

  public static final int ksad_ad_normal_container = 2131298796;

  public static final int ksad_ad_normal_convert_btn = 2131298797;

  public static final int ksad_ad_normal_des = 2131298798;

  public static final int ksad_ad_normal_logo = 2131298799;

  public static final int ksad_ad_normal_title = 2131298800;

  public static final int ksad_ad_title = 2131298801;

  public static final int ksad_app_ad_desc = 2131298802;

  public static final int ksad_app_container = 2131298803;

  public static final int ksad_app_desc = 2131298804;

  public static final int ksad_app_download = 2131298805;

  public static final int ksad_app_download_btn = 2131298806;

  public static final int ksad_app_download_count = 2131298807;

  public static final int ksad_app_icon = 2131298808;

  public static final int ksad_app_introduce = 2131298809;

  public static final int ksad_app_name = 2131298810;

  public static final int ksad_app_score = 2131298811;

  public static final int ksad_app_title = 2131298812;

  public static final int ksad_author_animator = 2131298813;

  public static final int ksad_author_animator2 = 2131298814;

  public static final int ksad_author_arrow_down = 2131298815;

  public static final int ksad_author_btn_follow = 2131298816;

  public static final int ksad_author_icon = 2131298817;

  public static final int ksad_author_icon_frame = 2131298818;

  public static final int ksad_author_icon_outer = 2131298819;

  public static final int ksad_auto_close_btn = 2131298820;

  public static final int ksad_auto_close_text = 2131298821;

  public static final int ksad_back_icon = 2131298822;

  public static final int ksad_blur_end_cover = 2131298823;

  public static final int ksad_blur_video_cover = 2131298824;

  public static final int ksad_card_ad_desc = 2131298825;

  public static final int ksad_card_app_close = 2131298826;

  public static final int ksad_card_app_container = 2131298827;

  public static final int ksad_card_app_desc = 2131298828;

  public static final int ksad_card_app_download_btn = 2131298829;

  public static final int ksad_card_app_download_count = 2131298830;

  public static final int ksad_card_app_icon = 2131298831;

  public static final int ksad_card_app_name = 2131298832;

  public static final int ksad_card_app_score = 2131298833;

  public static final int ksad_card_app_score_container = 2131298834;

  public static final int ksad_card_close = 2131298835;

  public static final int ksad_card_h5_container = 2131298836;

  public static final int ksad_card_h5_open_btn = 2131298837;

  public static final int ksad_card_logo = 2131298838;

  public static final int ksad_card_tips_root = 2131298839;

  public static final int ksad_card_tips_title = 2131298840;

  public static final int ksad_card_tips_view = 2131298841;

  public static final int ksad_center = 2131298842;

  public static final int ksad_click_mask = 2131298843;

  public static final int ksad_close_btn = 2131298844;

  public static final int ksad_compliance_view = 2131298845;

  public static final int ksad_container = 2131298846;

  public static final int ksad_continue_btn = 2131298847;

  public static final int ksad_coupon_dialog_bg = 2131298848;

  public static final int ksad_coupon_dialog_btn_action = 2131298849;

  public static final int ksad_coupon_dialog_card = 2131298850;

  public static final int ksad_coupon_dialog_content = 2131298851;

  public static final int ksad_coupon_dialog_desc = 2131298852;

  public static final int ksad_coupon_dialog_title = 2131298853;

  public static final int ksad_data_flow_container = 2131298854;

  public static final int ksad_data_flow_play_btn = 2131298855;

  public static final int ksad_data_flow_play_tip = 2131298856;

  public static final int ksad_detail_call_btn = 2131298857;

  public static final int ksad_detail_close_btn = 2131298858;

  public static final int ksad_detail_reward_deep_task_view = 2131298859;

  public static final int ksad_detail_reward_deep_task_view_playend = 2131298860;

  public static final int ksad_detail_reward_icon = 2131298861;

  public static final int ksad_download_bar = 2131298862;

  public static final int ksad_download_bar_cover = 2131298863;

  public static final int ksad_download_container = 2131298864;

  public static final int ksad_download_control_bg_image = 2131298865;

  public static final int ksad_download_control_btn = 2131298866;

  public static final int ksad_download_control_view = 2131298867;

  public static final int ksad_download_icon = 2131298868;

  public static final int ksad_download_install = 2131298869;

  public static final int ksad_download_name = 2131298870;

  public static final int ksad_download_percent_num = 2131298871;

  public static final int ksad_download_progress = 2131298872;

  public static final int ksad_download_progress_cover = 2131298873;

  public static final int ksad_download_size = 2131298874;

  public static final int ksad_download_status = 2131298875;

  public static final int ksad_download_tips_web_card_webView = 2131298876;

  public static final int ksad_download_title_view = 2131298877;

  public static final int ksad_draw_h5_logo = 2131298878;

  public static final int ksad_draw_tailframe_logo = 2131298879;

  public static final int ksad_end_close_btn = 2131298880;

  public static final int ksad_end_left_call_btn = 2131298881;

  public static final int ksad_end_reward_icon = 2131298882;

  public static final int ksad_end_reward_icon_layout = 2131298883;

  public static final int ksad_end_right_call_btn = 2131298884;

  public static final int ksad_exit_intercept_content = 2131298885;

  public static final int ksad_exit_intercept_content_layout = 2131298886;

  public static final int ksad_exit_intercept_dialog_layout = 2131298887;

  public static final int ksad_fans_count = 2131298888;

  public static final int ksad_feed_ad_label = 2131298889;

  public static final int ksad_feed_logo = 2131298890;

  public static final int ksad_feed_video_container = 2131298891;

  public static final int ksad_foreground_cover = 2131298892;

  public static final int ksad_h5_ad_desc = 2131298893;

  public static final int ksad_h5_container = 2131298894;

  public static final int ksad_h5_desc = 2131298895;

  public static final int ksad_h5_open = 2131298896;

  public static final int ksad_h5_open_btn = 2131298897;

  public static final int ksad_h5_open_cover = 2131298898;

  public static final int ksad_hand = 2131298899;

  public static final int ksad_image_container = 2131298900;

  public static final int ksad_info_container = 2131298901;

  public static final int ksad_inside_circle = 2131298902;

  public static final int ksad_install_cancel = 2131298903;

  public static final int ksad_install_tips_close = 2131298904;

  public static final int ksad_install_tips_content = 2131298905;

  public static final int ksad_install_tips_icon = 2131298906;

  public static final int ksad_install_tips_install = 2131298907;

  public static final int ksad_install_tv = 2131298908;

  public static final int ksad_interactive_landing_page_container = 2131298909;

  public static final int ksad_interstitial_auto_close = 2131298910;

  public static final int ksad_interstitial_close_outer = 2131298911;

  public static final int ksad_interstitial_count_down = 2131298912;

  public static final int ksad_interstitial_desc = 2131298913;

  public static final int ksad_interstitial_download_btn = 2131298914;

  public static final int ksad_interstitial_full_bg = 2131298915;

  public static final int ksad_interstitial_intercept_app_icon = 2131298916;

  public static final int ksad_interstitial_intercept_app_title = 2131298917;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131298918;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131298919;

  public static final int ksad_interstitial_intercept_dialog_desc = 2131298920;

  public static final int ksad_interstitial_intercept_dialog_detail = 2131298921;

  public static final int ksad_interstitial_logo = 2131298922;

  public static final int ksad_interstitial_mute = 2131298923;

  public static final int ksad_interstitial_name = 2131298924;

  public static final int ksad_interstitial_native = 2131298925;

  public static final int ksad_interstitial_native_container = 2131298926;

  public static final int ksad_interstitial_native_video_container = 2131298927;

  public static final int ksad_interstitial_play_end = 2131298928;

  public static final int ksad_interstitial_playable_timer = 2131298929;

  public static final int ksad_interstitial_playing = 2131298930;

  public static final int ksad_interstitial_tail_frame = 2131298931;

  public static final int ksad_interstitial_toast_container = 2131298932;

  public static final int ksad_interstitial_video_blur = 2131298933;

  public static final int ksad_js_bottom = 2131298934;

  public static final int ksad_js_middle = 2131298935;

  public static final int ksad_js_slide_black = 2131298936;

  public static final int ksad_js_top = 2131298937;

  public static final int ksad_kwad_titlebar = 2131298938;

  public static final int ksad_kwad_titlebar_title = 2131298939;

  public static final int ksad_kwad_web_navi_back = 2131298940;

  public static final int ksad_kwad_web_navi_close = 2131298941;

  public static final int ksad_kwad_web_title_bar = 2131298942;

  public static final int ksad_land_page_logo = 2131298943;

  public static final int ksad_landing_page_container = 2131298944;

  public static final int ksad_landing_page_root = 2131298945;

  public static final int ksad_landing_page_webview = 2131298946;

  public static final int ksad_left_slide = 2131298947;

  public static final int ksad_live_subscribe_dialog_btn_close = 2131298948;

  public static final int ksad_live_subscribe_dialog_btn_continue = 2131298949;

  public static final int ksad_live_subscribe_dialog_btn_deny = 2131298950;

  public static final int ksad_live_subscribe_dialog_content = 2131298951;

  public static final int ksad_live_subscribe_dialog_icon = 2131298952;

  public static final int ksad_live_subscribe_dialog_title = 2131298953;

  public static final int ksad_live_subscribe_dialog_vide_detail = 2131298954;

  public static final int ksad_live_subscribe_end_btn_close = 2131298955;

  public static final int ksad_live_subscribe_end_btn_detail = 2131298956;

  public static final int ksad_live_subscribe_end_btn_subscribe = 2131298957;

  public static final int ksad_live_subscribe_end_icon = 2131298958;

  public static final int ksad_live_subscribe_end_root = 2131298959;

  public static final int ksad_live_subscribe_end_start_time = 2131298960;

  public static final int ksad_live_subscribe_end_subscribe_count = 2131298961;

  public static final int ksad_live_subscribe_end_title = 2131298962;

  public static final int ksad_logo_container = 2131298963;

  public static final int ksad_logo_icon = 2131298964;

  public static final int ksad_logo_text = 2131298965;

  public static final int ksad_message_toast_txt = 2131298966;

  public static final int ksad_middle_end_card = 2131298967;

  public static final int ksad_middle_end_card_webview_container = 2131298968;

  public static final int ksad_multi_ad_container = 2131298969;

  public static final int ksad_multi_ad_indicator = 2131298970;

  public static final int ksad_no_title_common_content_layout = 2131298971;

  public static final int ksad_no_title_common_content_text = 2131298972;

  public static final int ksad_no_title_common_dialog_layout = 2131298973;

  public static final int ksad_no_title_common_negative_btn = 2131298974;

  public static final int ksad_no_title_common_positive_btn = 2131298975;

  public static final int ksad_normal_text = 2131298976;

  public static final int ksad_outside_circle = 2131298977;

  public static final int ksad_play_again_btn_action = 2131298978;

  public static final int ksad_play_again_btn_exit = 2131298979;

  public static final int ksad_play_again_card = 2131298980;

  public static final int ksad_play_again_content = 2131298981;

  public static final int ksad_play_again_end_btn_action = 2131298982;

  public static final int ksad_play_again_end_btn_download = 2131298983;

  public static final int ksad_play_again_end_card = 2131298984;

  public static final int ksad_play_again_end_count = 2131298985;

  public static final int ksad_play_again_end_desc = 2131298986;

  public static final int ksad_play_again_end_icon = 2131298987;

  public static final int ksad_play_again_end_logo = 2131298988;

  public static final int ksad_play_again_end_root = 2131298989;

  public static final int ksad_play_again_end_score = 2131298990;

  public static final int ksad_play_again_end_title = 2131298991;

  public static final int ksad_play_again_web_card_container = 2131298992;

  public static final int ksad_play_detail_top_toolbar = 2131298993;

  public static final int ksad_play_end_top_toolbar = 2131298994;

  public static final int ksad_play_end_web_card_container = 2131298995;

  public static final int ksad_play_right_area = 2131298996;

  public static final int ksad_play_right_area_bg_img = 2131298997;

  public static final int ksad_play_right_area_container = 2131298998;

  public static final int ksad_play_web_card_webView = 2131298999;

  /**
   * The three spellings playabale, playabel and playable sort in that order, since 'a' precedes
   * 'e' and 'e' precedes 'l' at the position where they differ. They hold the consecutive ranges
   * 2131299000 to 2131299010, 2131299011 to 2131299012 and 2131299013 onward.
   */
  public static final int ksad_playabale_end_blur_img = 2131299000;

  public static final int ksad_playabale_end_btn_action = 2131299001;

  public static final int ksad_playabale_end_btn_container = 2131299002;

  public static final int ksad_playabale_end_card = 2131299003;

  public static final int ksad_playabale_end_content = 2131299004;

  public static final int ksad_playabale_end_desc = 2131299005;

  public static final int ksad_playabale_end_icon = 2131299006;

  public static final int ksad_playabale_end_title = 2131299007;

  public static final int ksad_playabale_logo = 2131299008;

  public static final int ksad_playabale_middle_divider = 2131299009;

  public static final int ksad_playabale_try = 2131299010;

  public static final int ksad_playabel_pre_tips_icon = 2131299011;

  public static final int ksad_playabel_pre_tips_text = 2131299012;

  public static final int ksad_playable_activity_root = 2131299013;

  public static final int ksad_playable_end_stub = 2131299014;

  public static final int ksad_playable_end_tags = 2131299015;

  public static final int ksad_playable_pre_tips_root = 2131299016;

  public static final int ksad_playable_pre_tips_stub = 2131299017;

  public static final int ksad_playable_webview = 2131299018;

  public static final int ksad_playend_native_container = 2131299019;

  public static final int ksad_playend_native_jinniu = 2131299020;

  public static final int ksad_playend_native_play_again = 2131299021;

  public static final int ksad_preload_container = 2131299022;

  public static final int ksad_product_price = 2131299023;

  public static final int ksad_progress_bar = 2131299024;

  public static final int ksad_progress_bg = 2131299025;

  public static final int ksad_recycler_container = 2131299026;

  public static final int ksad_recycler_view = 2131299027;

  public static final int ksad_reflux_app_desc = 2131299028;

  public static final int ksad_reflux_app_download_btn = 2131299029;

  public static final int ksad_reflux_app_icon = 2131299030;

  public static final int ksad_reflux_app_name = 2131299031;

  public static final int ksad_reflux_back = 2131299032;

  public static final int ksad_reflux_card_blur = 2131299033;

  public static final int ksad_reflux_card_divider = 2131299034;

  public static final int ksad_reflux_card_img = 2131299035;

  public static final int ksad_reflux_card_logo = 2131299036;

  public static final int ksad_reflux_card_title = 2131299037;

  public static final int ksad_reflux_card_title_compliance = 2131299038;

  public static final int ksad_reflux_close = 2131299039;

  public static final int ksad_reflux_content = 2131299040;

  public static final int ksad_reflux_native = 2131299041;

  public static final int ksad_reflux_native_list = 2131299042;

  public static final int ksad_reflux_recommend = 2131299043;

  public static final int ksad_reflux_title = 2131299044;

  public static final int ksad_reflux_title_bar = 2131299045;

  public static final int ksad_reflux_webview = 2131299046;

  public static final int ksad_reward_apk_info_card_h5 = 2131299047;

  public static final int ksad_reward_apk_info_card_native_container = 2131299048;

  public static final int ksad_reward_apk_info_card_root = 2131299049;

  public static final int ksad_reward_apk_info_desc = 2131299050;

  public static final int ksad_reward_apk_info_desc_2 = 2131299051;

  public static final int ksad_reward_apk_info_icon = 2131299052;

  public static final int ksad_reward_apk_info_install_action = 2131299053;

  public static final int ksad_reward_apk_info_install_container = 2131299054;

  public static final int ksad_reward_apk_info_install_start = 2131299055;

  public static final int ksad_reward_apk_info_name = 2131299056;

  public static final int ksad_reward_apk_info_score = 2131299057;

  public static final int ksad_reward_apk_info_stub = 2131299058;

  public static final int ksad_reward_apk_info_tags = 2131299059;

  public static final int ksad_reward_app_download_btn = 2131299060;

  public static final int ksad_reward_author_view = 2131299061;

  public static final int ksad_reward_btn_for_live_cover = 2131299062;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 2131299063;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 2131299064;

  public static final int ksad_reward_close_extend_dialog_gift = 2131299065;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131299066;

  public static final int ksad_reward_deep_task_count_down = 2131299067;

  public static final int ksad_reward_deep_task_count_down_playend = 2131299068;

  public static final int ksad_reward_deep_task_sound_switch = 2131299069;

  public static final int ksad_reward_follow_btn_follow = 2131299070;

  public static final int ksad_reward_follow_card = 2131299071;

  public static final int ksad_reward_follow_desc = 2131299072;

  public static final int ksad_reward_follow_dialog_btn_close = 2131299073;

  public static final int ksad_reward_follow_dialog_btn_deny = 2131299074;

  public static final int ksad_reward_follow_dialog_btn_follow = 2131299075;

  public static final int ksad_reward_follow_dialog_icon = 2131299076;

  public static final int ksad_reward_follow_dialog_title = 2131299077;

  public static final int ksad_reward_follow_end_btn_close = 2131299078;

  public static final int ksad_reward_follow_end_btn_follow = 2131299079;

  public static final int ksad_reward_follow_end_desc = 2131299080;

  public static final int ksad_reward_follow_end_fans = 2131299081;

  public static final int ksad_reward_follow_end_icon = 2131299082;

  public static final int ksad_reward_follow_end_root = 2131299083;

  public static final int ksad_reward_follow_end_title = 2131299084;

  public static final int ksad_reward_follow_icon = 2131299085;

  public static final int ksad_reward_follow_kwai_logo = 2131299086;

  public static final int ksad_reward_follow_name = 2131299087;

  public static final int ksad_reward_follow_root = 2131299088;

  public static final int ksad_reward_followed_btn_follow = 2131299089;

  public static final int ksad_reward_followed_card = 2131299090;

  public static final int ksad_reward_followed_icon = 2131299091;

  public static final int ksad_reward_followed_kwai_logo = 2131299092;

  public static final int ksad_reward_followed_root = 2131299093;

  public static final int ksad_reward_jinniu_btn_buy = 2131299094;

  public static final int ksad_reward_jinniu_card = 2131299095;

  public static final int ksad_reward_jinniu_coupon = 2131299096;

  public static final int ksad_reward_jinniu_coupon_layout = 2131299097;

  public static final int ksad_reward_jinniu_coupon_prefix = 2131299098;

  public static final int ksad_reward_jinniu_desc = 2131299099;

  public static final int ksad_reward_jinniu_dialog_btn_close = 2131299100;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131299101;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131299102;

  public static final int ksad_reward_jinniu_dialog_desc = 2131299103;

  public static final int ksad_reward_jinniu_dialog_detail = 2131299104;

  public static final int ksad_reward_jinniu_dialog_icon = 2131299105;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131299106;

  public static final int ksad_reward_jinniu_dialog_title = 2131299107;

  public static final int ksad_reward_jinniu_end_btn_buy = 2131299108;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131299109;

  public static final int ksad_reward_jinniu_end_card = 2131299110;

  public static final int ksad_reward_jinniu_end_card_root = 2131299111;

  public static final int ksad_reward_jinniu_end_desc = 2131299112;

  public static final int ksad_reward_jinniu_end_icon = 2131299113;

  public static final int ksad_reward_jinniu_end_price = 2131299114;

  public static final int ksad_reward_jinniu_end_title = 2131299115;

  public static final int ksad_reward_jinniu_icon = 2131299116;

  public static final int ksad_reward_jinniu_light_sweep = 2131299117;

  public static final int ksad_reward_jinniu_price = 2131299118;

  public static final int ksad_reward_jinniu_price_layout = 2131299119;

  public static final int ksad_reward_jinniu_right_label = 2131299120;

  public static final int ksad_reward_jinniu_root = 2131299121;

  public static final int ksad_reward_jinniu_text_area = 2131299122;

  public static final int ksad_reward_jinniu_title = 2131299123;

  public static final int ksad_reward_land_page_open_colon = 2131299124;

  public static final int ksad_reward_land_page_open_desc = 2131299125;

  public static final int ksad_reward_land_page_open_minute = 2131299126;

  public static final int ksad_reward_land_page_open_second = 2131299127;

  public static final int ksad_reward_land_page_open_tip = 2131299128;

  public static final int ksad_reward_live_subscribe_badge = 2131299129;

  public static final int ksad_reward_live_subscribe_btn_follow = 2131299130;

  public static final int ksad_reward_live_subscribe_count = 2131299131;

  public static final int ksad_reward_live_subscribe_desc = 2131299132;

  public static final int ksad_reward_live_subscribe_follower_area = 2131299133;

  public static final int ksad_reward_live_subscribe_follower_icon1 = 2131299134;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 2131299135;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 2131299136;

  public static final int ksad_reward_live_subscribe_icon = 2131299137;

  public static final int ksad_reward_live_subscribe_kwai_logo = 2131299138;

  public static final int ksad_reward_live_subscribe_name = 2131299139;

  public static final int ksad_reward_live_subscribe_right = 2131299140;

  public static final int ksad_reward_live_subscribe_root = 2131299141;

  public static final int ksad_reward_live_subscribe_stub = 2131299142;

  public static final int ksad_reward_mini_card_close = 2131299143;

  public static final int ksad_reward_order_btn_buy = 2131299144;

  public static final int ksad_reward_order_card = 2131299145;

  public static final int ksad_reward_order_coupon = 2131299146;

  public static final int ksad_reward_order_coupon_list = 2131299147;

  public static final int ksad_reward_order_dialog_btn_close = 2131299148;

  public static final int ksad_reward_order_dialog_btn_deny = 2131299149;

  public static final int ksad_reward_order_dialog_btn_view_detail = 2131299150;

  public static final int ksad_reward_order_dialog_desc = 2131299151;

  public static final int ksad_reward_order_dialog_icon = 2131299152;

  public static final int ksad_reward_order_end_btn_buy = 2131299153;

  public static final int ksad_reward_order_end_btn_close = 2131299154;

  public static final int ksad_reward_order_end_card = 2131299155;

  public static final int ksad_reward_order_end_card_root = 2131299156;

  public static final int ksad_reward_order_end_desc = 2131299157;

  public static final int ksad_reward_order_end_icon = 2131299158;

  public static final int ksad_reward_order_end_price = 2131299159;

  public static final int ksad_reward_order_end_title = 2131299160;

  public static final int ksad_reward_order_icon = 2131299161;

  public static final int ksad_reward_order_kwai_logo = 2131299162;

  public static final int ksad_reward_order_price = 2131299163;

  public static final int ksad_reward_order_root = 2131299164;

  public static final int ksad_reward_order_text_area = 2131299165;

  public static final int ksad_reward_order_title = 2131299166;

  public static final int ksad_reward_playable_action = 2131299167;

  public static final int ksad_reward_playable_card_root = 2131299168;

  public static final int ksad_reward_playable_card_stub = 2131299169;

  public static final int ksad_reward_playable_desc = 2131299170;

  public static final int ksad_reward_playable_desc2 = 2131299171;

  public static final int ksad_reward_playable_icon = 2131299172;

  public static final int ksad_reward_playable_install_container = 2131299173;

  public static final int ksad_reward_playable_install_try = 2131299174;

  public static final int ksad_reward_playable_logo = 2131299175;

  public static final int ksad_reward_playable_middle_divider = 2131299176;

  public static final int ksad_reward_playable_name = 2131299177;

  public static final int ksad_reward_playable_tags = 2131299178;

  public static final int ksad_reward_preview_skip_time = 2131299179;

  public static final int ksad_reward_reflux = 2131299180;

  public static final int ksad_reward_right_arrow = 2131299181;

  public static final int ksad_reward_task_dialog_abandon = 2131299182;

  public static final int ksad_reward_task_dialog_continue = 2131299183;

  public static final int ksad_reward_task_dialog_icon = 2131299184;

  public static final int ksad_reward_task_dialog_steps = 2131299185;

  public static final int ksad_reward_task_dialog_title = 2131299186;

  public static final int ksad_reward_task_step_item_icon = 2131299187;

  public static final int ksad_reward_task_step_item_icon_text = 2131299188;

  public static final int ksad_reward_task_step_item_text = 2131299189;

  public static final int ksad_reward_text_aera = 2131299190;

  public static final int ksad_reward_time_close_dialog_btn_continue = 2131299191;

  public static final int ksad_reward_time_close_dialog_btn_deny = 2131299192;

  public static final int ksad_reward_time_close_dialog_desc = 2131299193;

  public static final int ksad_reward_time_close_dialog_detail = 2131299194;

  public static final int ksad_reward_time_close_dialog_icon = 2131299195;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 2131299196;

  public static final int ksad_reward_time_close_dialog_title = 2131299197;

  public static final int ksad_right_area_webview = 2131299198;

  public static final int ksad_right_area_webview_container = 2131299199;

  public static final int ksad_right_close = 2131299200;

  public static final int ksad_right_slide = 2131299201;

  public static final int ksad_root_container = 2131299202;

  public static final int ksad_rotate_action = 2131299203;

  public static final int ksad_rotate_layout = 2131299204;

  public static final int ksad_rotate_text = 2131299205;

  public static final int ksad_rotate_view = 2131299206;

  public static final int ksad_score_fifth = 2131299207;

  public static final int ksad_score_fourth = 2131299208;

  public static final int ksad_shake_action = 2131299209;

  public static final int ksad_shake_center_circle_area = 2131299210;

  public static final int ksad_shake_center_circle_area_bg = 2131299211;

  public static final int ksad_shake_center_icon = 2131299212;

  public static final int ksad_shake_center_root = 2131299213;

  public static final int ksad_shake_center_sub_title = 2131299214;

  public static final int ksad_shake_center_title = 2131299215;

  public static final int ksad_shake_layout = 2131299216;

  public static final int ksad_shake_text = 2131299217;

  public static final int ksad_shake_tips_label = 2131299218;

  public static final int ksad_shake_view = 2131299219;

  public static final int ksad_skip_icon = 2131299220;

  public static final int ksad_skip_view_area = 2131299221;

  public static final int ksad_skip_view_divider = 2131299222;

  public static final int ksad_skip_view_skip = 2131299223;

  public static final int ksad_skip_view_timer = 2131299224;

  public static final int ksad_slide_layout = 2131299225;

  public static final int ksad_space = 2131299226;

  public static final int ksad_splash_actionbar_full_screen = 2131299227;

  public static final int ksad_splash_actionbar_native = 2131299228;

  public static final int ksad_splash_actionbar_native_root = 2131299229;

  public static final int ksad_splash_actionbar_native_stub = 2131299230;

  public static final int ksad_splash_actionbar_text = 2131299231;

  public static final int ksad_splash_background = 2131299232;

  public static final int ksad_splash_circle_skip_view = 2131299233;

  public static final int ksad_splash_close_btn = 2131299234;

  public static final int ksad_splash_foreground = 2131299235;

  public static final int ksad_splash_frame = 2131299236;

  public static final int ksad_splash_logo_container = 2131299237;

  public static final int ksad_splash_preload_tips = 2131299238;

  public static final int ksad_splash_root_container = 2131299239;

  public static final int ksad_splash_skip_view = 2131299240;

  public static final int ksad_splash_slideTouchView = 2131299241;

  public static final int ksad_splash_slideView = 2131299242;

  public static final int ksad_splash_slide_actiontext = 2131299243;

  public static final int ksad_splash_slide_title = 2131299244;

  public static final int ksad_splash_sound = 2131299245;

  public static final int ksad_splash_texture = 2131299246;

  public static final int ksad_splash_v_plus = 2131299247;

  public static final int ksad_splash_video_player = 2131299248;

  public static final int ksad_splash_web_card_webView = 2131299249;

  public static final int ksad_status_tv = 2131299250;

  public static final int ksad_tf_h5_ad_desc = 2131299251;

  public static final int ksad_tf_h5_open_btn = 2131299252;

  public static final int ksad_title = 2131299253;

  public static final int ksad_tk_dialog_container = 2131299254;

  public static final int ksad_tk_view = 2131299255;

  public static final int ksad_toast_view = 2131299256;

  public static final int ksad_top_left = 2131299257;

  public static final int ksad_top_toolbar_close_tip = 2131299258;

  public static final int ksad_total_count_down_text = 2131299259;

  public static final int ksad_video_app_tail_frame = 2131299260;

  public static final int ksad_video_blur_bg = 2131299261;

  public static final int ksad_video_complete_app_container = 2131299262;

  public static final int ksad_video_complete_app_icon = 2131299263;

  public static final int ksad_video_complete_h5_container = 2131299264;

  public static final int ksad_video_container = 2131299265;

  public static final int ksad_video_control_button = 2131299266;

  public static final int ksad_video_control_container = 2131299267;

  public static final int ksad_video_control_fullscreen = 2131299268;

  public static final int ksad_video_control_fullscreen_container = 2131299269;

  public static final int ksad_video_control_fullscreen_title = 2131299270;

  public static final int ksad_video_control_play_button = 2131299271;

  public static final int ksad_video_control_play_duration = 2131299272;

  public static final int ksad_video_control_play_status = 2131299273;

  public static final int ksad_video_control_play_total = 2131299274;

  public static final int ksad_video_count_down = 2131299275;

  public static final int ksad_video_cover = 2131299276;

  public static final int ksad_video_cover_image = 2131299277;

  public static final int ksad_video_error_container = 2131299278;

  public static final int ksad_video_fail_tip = 2131299279;

  public static final int ksad_video_first_frame = 2131299280;

  public static final int ksad_video_first_frame_container = 2131299281;

  public static final int ksad_video_h5_tail_frame = 2131299282;

  public static final int ksad_video_network_unavailable = 2131299283;

  public static final int ksad_video_play_bar_app_landscape = 2131299284;

  public static final int ksad_video_play_bar_app_portrait = 2131299285;

  public static final int ksad_video_play_bar_app_portrait_for_live = 2131299286;

  public static final int ksad_video_play_bar_h5 = 2131299287;

  public static final int ksad_video_player = 2131299288;

  public static final int ksad_video_progress = 2131299289;

  public static final int ksad_video_root_container = 2131299290;

  public static final int ksad_video_sound_switch = 2131299291;

  public static final int ksad_video_tail_frame = 2131299292;

  public static final int ksad_video_tail_frame_container = 2131299293;

  public static final int ksad_video_text_below = 2131299294;

  public static final int ksad_video_tf_logo = 2131299295;

  public static final int ksad_video_thumb_container = 2131299296;

  public static final int ksad_video_thumb_image = 2131299297;

  public static final int ksad_video_thumb_img = 2131299298;

  public static final int ksad_video_thumb_left = 2131299299;

  public static final int ksad_video_thumb_mid = 2131299300;

  public static final int ksad_video_thumb_right = 2131299301;

  /**
   * This field and ksad_video_webview below differ only in the case of one letter, and they are
   * separate constants at 2131299302 and 2131299303; capital V sorts first.
   */
  public static final int ksad_video_webView = 2131299302;

  public static final int ksad_video_webview = 2131299303;

  public static final int ksad_web_card_container = 2131299304;

  public static final int ksad_web_card_frame = 2131299305;

  public static final int ksad_web_card_webView = 2131299306;

  public static final int ksad_web_close_btn = 2131299307;

  public static final int ksad_web_download_container = 2131299308;

  public static final int ksad_web_download_progress = 2131299309;

  public static final int ksad_web_exit_intercept_negative_btn = 2131299310;

  public static final int ksad_web_exit_intercept_positive_btn = 2131299311;

  public static final int ksad_web_tip_bar = 2131299312;

  public static final int ksad_web_tip_bar_textview = 2131299313;

  public static final int ksad_web_tip_close_btn = 2131299314;

  public static final int ksad_web_video_seek_bar = 2131299315;

  public static final int labeled = 2131299316;

  public static final int largeLabel = 2131299317;

  public static final int large_image_view = 2131299318;

  public static final int last_refresh_time = 2131299319;

  public static final int layout_appinfo = 2131299332;

  /**
   * Blank final assigned 2131299335, between the constants layout_appinfo (2131299332) and
   * layout_bottom (2131299337).
   */
  public static final int layout_background;

  public static final int layout_bottom = 2131299337;

  /**
   * Blank final assigned 2131299341, two below the constant layout_close at 2131299343.
   */
  public static final int layout_child;

  public static final int layout_close = 2131299343;

  public static final int layout_container = 2131299345;

  /**
   * layout_content (2131299346) and layout_content1 (2131299347) are blank finals, and
   * layout_content_container (2131299348) is a constant; the digit 1 sorts before the underscore.
   */
  public static final int layout_content;

  public static final int layout_content1;

  public static final int layout_content_container = 2131299348;

  public static final int layout_cool = 2131299351;

  public static final int layout_dialog_button = 2131299354;

  public static final int layout_diversion = 2131299356;

  /**
   * layout_dnla and layout_download are blank finals at 2131299357 and 2131299358, right after the
   * constant layout_diversion's 2131299356.
   */
  public static final int layout_dnla;

  public static final int layout_download;

  public static final int layout_header = 2131299365;

  public static final int layout_permission = 2131299373;

  public static final int layout_photos_preDesc = 2131299375;

  public static final int layout_safe = 2131299383;

  public static final int layout_size = 2131299388;

  public static final int layout_toolbar = 2131299396;

  public static final int left = 2131299405;

  public static final int left_fragment_container = 2131299407;

  public static final int left_icon = 2131299408;

  public static final int line = 2131299414;

  /**
   * line1 is 2131299415 and line2 is 2131299417, so 2131299416 has no field; line3 follows line2
   * at 2131299418.
   */
  public static final int line1 = 2131299415;

  public static final int line2 = 2131299417;

  public static final int line3 = 2131299418;

  public static final int linear_layout = 2131299421;

  public static final int linear_title = 2131299422;

  public static final int linear_up_container = 2131299423;

  public static final int listContainer = 2131299426;

  public static final int listMode = 2131299427;

  public static final int list_item = 2131299430;

  public static final int listview_header_arrow = 2131299433;

  public static final int listview_header_content = 2131299434;

  public static final int listview_header_progressbar = 2131299435;

  public static final int listview_header_text = 2131299436;

  public static final int ll_ad = 2131299446;

  public static final int ll_bottom = 2131299452;

  public static final int ll_content_container = 2131299462;

  public static final int ll_delete = 2131299464;

  public static final int ll_desc = 2131299465;

  public static final int ll_dot = 2131299469;

  public static final int ll_download = 2131299470;

  public static final int ll_empty = 2131299472;

  public static final int ll_feeds = 2131299474;

  public static final int ll_install_container = 2131299482;

  public static final int ll_large_image = 2131299485;

  public static final int ll_more = 2131299487;

  public static final int ll_o2o = 2131299491;

  public static final int ll_panel = 2131299494;

  public static final int ll_permission = 2131299496;

  public static final int ll_privacy = 2131299497;

  public static final int ll_root_view = 2131299501;

  public static final int ll_save = 2131299502;

  public static final int ll_service_item = 2131299507;

  public static final int ll_service_list = 2131299508;

  public static final int ll_share = 2131299510;

  public static final int ll_tap = 2131299518;

  public static final int ll_title = 2131299520;

  public static final int load_checkbox_select = 2131299531;

  public static final int load_deselect_all = 2131299534;

  public static final int load_selection_menu = 2131299540;

  /**
   * loading and loadingView are blank finals at 2131299547 and 2131299548. The load_ names sort
   * earlier (the underscore precedes 'i'), the last being load_selection_menu at 2131299540.
   */
  public static final int loading;

  public static final int loadingView;

  public static final int logo_container = 2131299552;

  public static final int lottieView = 2131299556;

  public static final int lottie_layer_name = 2131299557;

  public static final int ly_container = 2131299586;

  public static final int ly_perm_loc = 2131299588;

  public static final int ly_perm_phone = 2131299589;

  public static final int ly_perm_storage = 2131299590;

  public static final int main_content_view = 2131299606;

  public static final int main_layout = 2131299607;

  public static final int main_left_drawer_layout = 2131299608;

  public static final int main_right_drawer_layout = 2131299610;

  public static final int masked = 2131299613;

  public static final int media_actions = 2131299618;

  public static final int menu_icon = 2131299622;

  public static final int menu_title = 2131299624;

  public static final int message = 2131299625;

  public static final int message_tv = 2131299628;

  public static final int middleViewPager = 2131299632;

  public static final int mini = 2131299637;

  public static final int modify_name = 2131299644;

  public static final int monospace = 2131299646;

  public static final int mtrl_child_content_container = 2131299650;

  public static final int mtrl_internal_children_alpha_tag = 2131299651;

  public static final int multiply = 2131299652;

  public static final int mutex_window_tag = 2131299653;

  public static final int navigation_header_container = 2131299658;

  public static final int negative_bt = 2131299659;

  public static final int never = 2131299662;

  public static final int none = 2131299670;

  public static final int normal = 2131299680;

  public static final int notifcation_container = 2131299691;

  public static final int notification_back = 2131299692;

  public static final int notification_background = 2131299693;

  public static final int notification_container = 2131299696;

  public static final int notification_main_column = 2131299697;

  public static final int notification_main_column_container = 2131299698;

  public static final int notification_title = 2131299699;

  public static final int notrash_layout = 2131299700;

  public static final int nowrap = 2131299701;

  /**
   * Blank final assigned 2131299704, between the constants nowrap (2131299701) and ok
   * (2131299711).
   */
  public static final int number;

  public static final int ok = 2131299711;

  /**
   * oneKeyClean (2131299713) and onekeyclean1 (2131299715) are blank finals that differ in the
   * case of K and a trailing digit; capital K sorts first, and 2131299714 has no field.
   */
  public static final int oneKeyClean;

  public static final int onekeyclean1;

  public static final int outer_ad_dislike_item_arrow_r = 2131299721;

  public static final int outer_ad_dislike_item_icon = 2131299722;

  public static final int outer_ad_dislike_item_one = 2131299723;

  public static final int outer_ad_dislike_item_subtitle = 2131299724;

  public static final int outer_ad_dislike_item_title = 2131299725;

  public static final int outer_ad_dislike_item_two = 2131299726;

  public static final int outer_bottom_arrow = 2131299727;

  public static final int outer_dislike_layout = 2131299728;

  public static final int outer_list_content_ll = 2131299729;

  public static final int outer_top_arrow = 2131299730;

  public static final int outline = 2131299731;

  public static final int packed = 2131299734;

  public static final int page_source_layout = 2131299735;

  public static final int parallax = 2131299741;

  public static final int parent = 2131299742;

  public static final int parentPanel = 2131299743;

  public static final int parent_matrix = 2131299744;

  public static final int percent = 2131299764;

  public static final int permission_list = 2131299765;

  public static final int perms_basic_container = 2131299766;

  public static final int perms_basic_layout = 2131299767;

  public static final int perms_granted_container = 2131299768;

  public static final int perms_granted_layout = 2131299769;

  public static final int perms_icon = 2131299770;

  public static final int perms_must_container = 2131299771;

  public static final int perms_must_layout = 2131299772;

  public static final int photo = 2131299774;

  public static final int photo_show_loading = 2131299777;

  public static final int photo_view = 2131299778;

  public static final int piecesEnd = 2131299783;

  public static final int piecesMid = 2131299784;

  public static final int pin = 2131299785;

  /**
   * The seven popclean_ fields take 2131299800 through 2131299806 in a row.
   */
  public static final int popclean_cancel = 2131299800;

  public static final int popclean_confirm = 2131299801;

  public static final int popclean_line1 = 2131299802;

  public static final int popclean_line2 = 2131299803;

  public static final int popclean_root = 2131299804;

  public static final int popclean_warning = 2131299805;

  public static final int popclean_word = 2131299806;

  public static final int popuplayout = 2131299809;

  public static final int positive_bt = 2131299816;

  public static final int privacy_webview = 2131299821;

  public static final int progress = 2131299822;

  public static final int progressContainer = 2131299824;

  public static final int progress_bar = 2131299825;

  public static final int progress_circular = 2131299826;

  public static final int progress_horizontal = 2131299827;

  public static final int progress_icon = 2131299828;

  public static final int progress_text = 2131299830;

  /**
   * Four spellings hold four ints: progress_bar 2131299825 and progress_text 2131299830 are
   * constants, while progressbar (2131299833, blank final) and progresstext (2131299834, constant)
   * come after them because '_' sorts before 'b' and 't'.
   */
  public static final int progressbar;

  public static final int progresstext = 2131299834;

  public static final int prsbar_update_progress = 2131299835;

  public static final int radio = 2131299877;

  public static final int recent_txt_divider = 2131299888;

  public static final int recent_txt_file1 = 2131299889;

  public static final int recent_txt_file1_parent = 2131299890;

  public static final int recent_txt_file2 = 2131299891;

  public static final int recent_txt_file2_parent = 2131299892;

  public static final int recent_txt_file3 = 2131299893;

  public static final int recent_txt_file3_parent = 2131299894;

  public static final int recent_txt_file4 = 2131299895;

  public static final int recent_txt_file4_parent = 2131299896;

  public static final int recent_txt_file_all_parent = 2131299897;

  public static final int recent_txt_file_more = 2131299898;

  public static final int rect = 2131299907;

  public static final int recycler_title_driver = 2131299912;

  public static final int recycler_view = 2131299914;

  /**
   * recycler_view (constant, 2131299914), recyclerview (blank final, 2131299915) and recycleview
   * (blank final, 2131299916) are three separate fields with near-identical names; the underscore
   * sorts first, and 'r' before 'v' puts recyclerview ahead of recycleview.
   */
  public static final int recyclerview;

  public static final int recycleview;

  public static final int refresh_status_textview = 2131299926;

  public static final int rel_down_progress = 2131299929;

  /**
   * The nine remote_ fields fill 2131299937 through 2131299945 with no hole.
   */
  public static final int remote_download_btn_tv = 2131299937;

  public static final int remote_download_complete_ll = 2131299938;

  public static final int remote_download_complete_tv = 2131299939;

  public static final int remote_download_progress_ll = 2131299940;

  public static final int remote_download_progress_pbr = 2131299941;

  public static final int remote_download_progress_tv = 2131299942;

  public static final int remote_download_status_tv = 2131299943;

  public static final int remote_download_title_tv = 2131299944;

  public static final int remote_rootview_ll = 2131299945;

  public static final int restart = 2131299949;

  public static final int reverse = 2131299972;

  public static final int reward_click = 2131299973;

  public static final int reward_close = 2131299974;

  public static final int reward_root = 2131299975;

  public static final int right = 2131299976;

  public static final int right_arrow = 2131299978;

  public static final int right_icon = 2131299979;

  public static final int right_side = 2131299980;

  public static final int right_value = 2131299981;

  public static final int ring_progress_bar = 2131299985;

  public static final int rl_custom_actionbar_content = 2131300010;

  public static final int rl_title = 2131300036;

  public static final int rl_top = 2131300039;

  public static final int root = 2131300049;

  public static final int root_view = 2131300055;

  public static final int row = 2131300058;

  public static final int row_reverse = 2131300059;

  public static final int rtv_msg_tip = 2131300060;

  /**
   * Blank final assigned 2131300062, after the constant rtv_msg_tip (2131300060); "rt" sorts
   * before "rv".
   */
  public static final int rv_app;

  public static final int rv_dialog = 2131300065;

  public static final int rv_list_file_picker = 2131300066;

  public static final int rv_nav_file_picker = 2131300067;

  public static final int sans = 2131300080;

  public static final int save_image_matrix = 2131300085;

  public static final int save_non_transition_alpha = 2131300086;

  public static final int save_scale_type = 2131300087;

  /**
   * The four scan fields are blank finals at 2131300088 through 2131300091. The constant
   * scanning_progress follows at 2131300098, because capital letters sort before 'n'.
   */
  public static final int scanPeaceOfMind;

  public static final int scanPeaceOfMind2;

  public static final int scanSubText;

  public static final int scanText;

  public static final int scanning_progress = 2131300098;

  public static final int screen = 2131300110;

  public static final int scrollIndicatorDown = 2131300113;

  public static final int scrollIndicatorUp = 2131300114;

  /**
   * Blank final assigned 2131300115, between the constants scrollIndicatorUp (2131300114) and
   * scroll_layout (2131300116).
   */
  public static final int scrollView;

  public static final int scroll_layout = 2131300116;

  public static final int scrollable = 2131300118;

  public static final int sdcard_size_container_sd = 2131300123;

  public static final int search_badge = 2131300124;

  public static final int search_bar = 2131300125;

  public static final int search_button = 2131300126;

  public static final int search_close_btn = 2131300127;

  public static final int search_edit_frame = 2131300128;

  public static final int search_go_btn = 2131300130;

  public static final int search_keywords_tv = 2131300132;

  public static final int search_layout = 2131300133;

  public static final int search_mag_icon = 2131300134;

  public static final int search_more_tg = 2131300135;

  public static final int search_plate = 2131300136;

  public static final int search_src_text = 2131300141;

  public static final int search_title_tv = 2131300150;

  public static final int search_voice_btn = 2131300151;

  public static final int second_ad_card = 2131300152;

  public static final int second_ad_close = 2131300153;

  public static final int second_ad_icon = 2131300154;

  public static final int second_ad_tag_info = 2131300155;

  public static final int second_bottom_ad = 2131300156;

  public static final int second_button = 2131300157;

  public static final int second_tv_desc = 2131300158;

  public static final int second_tv_title = 2131300159;

  public static final int seekbar = 2131300161;

  public static final int select_cancel = 2131300162;

  public static final int select_dialog_listview = 2131300163;

  public static final int select_ok = 2131300164;

  public static final int selected = 2131300165;

  /**
   * selectedCountView (2131300166) and selectedTitle (2131300167) are blank finals;
   * selectedTitleSubText and selectedTitleText, constants at 2131300168 and 2131300169, follow
   * because a prefix sorts first.
   */
  public static final int selectedCountView;

  public static final int selectedTitle;

  public static final int selectedTitleSubText = 2131300168;

  public static final int selectedTitleText = 2131300169;

  public static final int sensitive = 2131300174;

  public static final int serif = 2131300175;

  public static final int shop_splash_image = 2131300249;

  public static final int shortcut = 2131300250;

  /**
   * Blank final assigned 2131300251, directly after the constant shortcut (2131300250), since 'r'
   * precedes 'w'.
   */
  public static final int showCountView;

  public static final int smallLabel = 2131300274;

  public static final int small_star1 = 2131300276;

  public static final int small_star2 = 2131300277;

  public static final int small_star3 = 2131300278;

  public static final int small_star4 = 2131300279;

  public static final int small_star5 = 2131300280;

  public static final int small_star_image_layout = 2131300281;

  public static final int small_text = 2131300283;

  public static final int small_video_content = 2131300284;

  public static final int small_video_like_anim = 2131300285;

  public static final int small_video_like_icon = 2131300286;

  public static final int small_video_like_layout = 2131300287;

  public static final int small_video_share_icon = 2131300288;

  public static final int small_video_user_img = 2131300289;

  public static final int small_video_user_name = 2131300290;

  public static final int snackbar_action = 2131300292;

  public static final int snackbar_text = 2131300293;

  public static final int space = 2131300302;

  public static final int space_around = 2131300304;

  public static final int space_between = 2131300305;

  public static final int space_evenly = 2131300306;

  public static final int spacer = 2131300307;

  public static final int splashAllLayout = 2131300314;

  public static final int split_action_bar = 2131300315;

  public static final int spread = 2131300316;

  public static final int spread_inside = 2131300317;

  public static final int src_atop = 2131300318;

  public static final int src_in = 2131300319;

  public static final int src_over = 2131300320;

  public static final int start = 2131300328;

  public static final int status_bar_latest_event_content = 2131300336;

  public static final int statusbarutil_fake_status_bar_view = 2131300341;

  public static final int statusbarutil_translucent_view = 2131300342;

  public static final int step_container = 2131300352;

  public static final int sticky_view = 2131300357;

  public static final int stretch = 2131300359;

  public static final int strokeRipple = 2131300360;

  public static final int strong = 2131300361;

  /**
   * Blank final assigned 2131300364; the constant submenuarrow follows at 2131300367, because
   * capital T sorts before 'm'.
   */
  public static final int subTitleView;

  public static final int submenuarrow = 2131300367;

  public static final int submit_area = 2131300370;

  public static final int swiperefresh = 2131300382;

  public static final int tab = 2131300389;

  public static final int tabMode = 2131300391;

  public static final int tab_container = 2131300392;

  public static final int tab_gif = 2131300393;

  public static final int tab_image = 2131300394;

  public static final int tab_lottie = 2131300396;

  public static final int tab_text = 2131300398;

  public static final int tab_text_unread = 2131300399;

  public static final int tab_text_unread_dot = 2131300400;

  public static final int tabbar = 2131300401;

  public static final int tag_transition_group = 2131300404;

  public static final int tag_unhandled_key_event_manager = 2131300405;

  public static final int tag_unhandled_key_listeners = 2131300406;

  public static final int tbv_file_search_input = 2131300423;

  public static final int tbv_file_search_title = 2131300424;

  public static final int tbv_file_search_title_parent = 2131300425;

  public static final int tbv_setting = 2131300426;

  public static final int text = 2131300437;

  public static final int text1 = 2131300438;

  public static final int text2 = 2131300439;

  public static final int text3 = 2131300440;

  public static final int text4 = 2131300441;

  public static final int textSpacerNoButtons = 2131300442;

  public static final int textSpacerNoTitle = 2131300443;

  public static final int text_input_password_toggle = 2131300470;

  public static final int textinput_counter = 2131300495;

  public static final int textinput_error = 2131300496;

  public static final int textinput_helper_text = 2131300497;

  public static final int time = 2131300504;

  public static final int tips = 2131300511;

  public static final int tips_icon = 2131300518;

  public static final int tips_text = 2131300519;

  public static final int title = 2131300520;

  /**
   * titleCard is a blank final at 2131300521, one above the constant title (2131300520).
   * titleDividerNoCustom, a constant, takes 2131300522, and titleView, another blank final, takes
   * 2131300525.
   */
  public static final int titleCard;

  public static final int titleDividerNoCustom = 2131300522;

  public static final int titleView;

  public static final int title_bar = 2131300528;

  public static final int title_bar_back = 2131300529;

  public static final int title_bar_line = 2131300530;

  public static final int title_bar_title = 2131300531;

  public static final int title_panel = 2131300535;

  public static final int title_template = 2131300539;

  public static final int tk_animation = 2131300541;

  public static final int tk_node = 2131300542;

  public static final int toastword = 2131300543;

  public static final int tool_bar = 2131300546;

  /**
   * toolbar and toolbar1 are blank finals at 2131300549 and 2131300550, after the constant
   * tool_bar (2131300546). The constant toolbar_bg_anim (2131300552) and the blank final
   * toolbarbgimg (2131300555) follow.
   */
  public static final int toolbar;

  public static final int toolbar1;

  public static final int toolbar_bg_anim = 2131300552;

  public static final int toolbarbgimg;

  public static final int top = 2131300556;

  public static final int topPanel = 2131300557;

  public static final int top_arrow = 2131300558;

  public static final int top_divider = 2131300559;

  public static final int topbar_container = 2131300561;

  public static final int touch = 2131300565;

  public static final int touch_outside = 2131300566;

  public static final int transition_current_scene = 2131300612;

  public static final int transition_layout_save = 2131300613;

  public static final int transition_position = 2131300614;

  public static final int transition_scene_layoutid_cache = 2131300615;

  public static final int transition_transform = 2131300616;

  public static final int trash_layout = 2131300617;

  /**
   * The twelve tt_appdownloader_ fields run from 2131300619 to 2131300630 without a gap.
   */
  public static final int tt_appdownloader_action = 2131300619;

  public static final int tt_appdownloader_desc = 2131300620;

  public static final int tt_appdownloader_download_progress = 2131300621;

  public static final int tt_appdownloader_download_progress_new = 2131300622;

  public static final int tt_appdownloader_download_size = 2131300623;

  public static final int tt_appdownloader_download_status = 2131300624;

  public static final int tt_appdownloader_download_success = 2131300625;

  public static final int tt_appdownloader_download_success_size = 2131300626;

  public static final int tt_appdownloader_download_success_status = 2131300627;

  public static final int tt_appdownloader_download_text = 2131300628;

  public static final int tt_appdownloader_icon = 2131300629;

  public static final int tt_appdownloader_root = 2131300630;

  public static final int tt_insert_ad_text = 2131300631;

  /**
   * tv is 2131300632 and tv1 is 2131300633, while tv2 skips to 2131300635, leaving 2131300634
   * unused.
   */
  public static final int tv = 2131300632;

  public static final int tv1 = 2131300633;

  public static final int tv2 = 2131300635;

  public static final int tvBtn = 2131300640;

  public static final int tvDesc = 2131300641;

  public static final int tvName = 2131300644;

  public static final int tvSsid = 2131300646;

  public static final int tvState = 2131300647;

  /**
   * tvTitle (2131300648), tv_title (a blank final assigned 2131301064) and title (2131300520) are
   * three distinct ints, and only tvTitle and title can be switch case labels.
   */
  public static final int tvTitle = 2131300648;

  public static final int tv_ad = 2131300657;

  public static final int tv_alert = 2131300666;

  public static final int tv_app_detail = 2131300676;

  public static final int tv_app_developer = 2131300677;

  /**
   * Blank final assigned 2131300679, between tv_app_developer (2131300677) and tv_app_privacy
   * (2131300680). The similar tv_appname is a separate constant at 2131300682.
   */
  public static final int tv_app_name;

  public static final int tv_app_privacy = 2131300680;

  public static final int tv_app_version = 2131300681;

  public static final int tv_appname = 2131300682;

  public static final int tv_bottom = 2131300691;

  public static final int tv_cancel = 2131300707;

  /**
   * Blank final assigned 2131300715, one below tv_checked_state (2131300716) by the prefix-first
   * rule.
   */
  public static final int tv_check;

  public static final int tv_checked_state = 2131300716;

  /**
   * Blank final assigned 2131300718; tv_clean_result follows as a constant at 2131300719.
   */
  public static final int tv_clean_btn;

  public static final int tv_clean_result = 2131300719;

  public static final int tv_clean_size = 2131300721;

  public static final int tv_clean_start_btn = 2131300722;

  public static final int tv_clean_tip = 2131300724;

  public static final int tv_confirm = 2131300731;

  public static final int tv_content = 2131300736;

  public static final int tv_date = 2131300753;

  public static final int tv_delete = 2131300755;

  public static final int tv_delete_select = 2131300756;

  /**
   * Blank final assigned 2131300758, between tv_delete_select (2131300756) and tv_detail
   * (2131300759).
   */
  public static final int tv_desc;

  public static final int tv_detail = 2131300759;

  public static final int tv_developer = 2131300762;

  public static final int tv_dialog_cancle = 2131300763;

  public static final int tv_dialog_confirm = 2131300764;

  public static final int tv_dialog_item = 2131300765;

  public static final int tv_dialog_message = 2131300766;

  public static final int tv_dialog_neutral = 2131300767;

  public static final int tv_dialog_title = 2131300770;

  public static final int tv_empty = 2131300783;

  public static final int tv_feed = 2131300787;

  public static final int tv_fullscreen = 2131300797;

  public static final int tv_give_up = 2131300800;

  public static final int tv_guide_desc = 2131300808;

  public static final int tv_info = 2131300820;

  /**
   * Blank final assigned 2131300824, between tv_info (2131300820) and tv_interstitial
   * (2131300828).
   */
  public static final int tv_install_content;

  public static final int tv_interstitial = 2131300828;

  public static final int tv_left = 2131300831;

  /**
   * tv_line1 and tv_line2 are blank finals at 2131300834 and 2131300835, after tv_left
   * (2131300831); "le" sorts before "li".
   */
  public static final int tv_line1;

  public static final int tv_line2;

  public static final int tv_list_file_picker = 2131300837;

  public static final int tv_load = 2131300840;

  public static final int tv_message = 2131300869;

  public static final int tv_name = 2131300877;

  public static final int tv_no_wifi_tip = 2131300897;

  public static final int tv_not_alert = 2131300902;

  public static final int tv_number = 2131300904;

  public static final int tv_perm_add = 2131300929;

  public static final int tv_permission_description = 2131300930;

  public static final int tv_permission_title = 2131300931;

  /**
   * The four tv_pop_ fields are blank finals at 2131300934, 2131300935, 2131300936 and 2131300938,
   * so 2131300937 has no field between enter and refuse.
   */
  public static final int tv_pop_agree;

  public static final int tv_pop_cancel;

  public static final int tv_pop_enter;

  public static final int tv_pop_refuse;

  public static final int tv_pre_privacy = 2131300940;

  public static final int tv_preload = 2131300941;

  public static final int tv_privacy = 2131300944;

  public static final int tv_recycler_title = 2131300960;

  public static final int tv_reward = 2131300968;

  public static final int tv_right = 2131300972;

  /**
   * The three tv_scan_ fields are blank finals at 2131300979 through 2131300981.
   */
  public static final int tv_scan_content;

  public static final int tv_scan_file_des;

  public static final int tv_scan_file_tag;

  public static final int tv_sdcard_progress_bar = 2131300986;

  public static final int tv_sdcard_size = 2131300987;

  public static final int tv_select = 2131300993;

  public static final int tv_share = 2131301011;

  public static final int tv_show = 2131301012;

  /**
   * tv_size (2131301015), tv_status (2131301023) and tv_subtitle (2131301030) are blank finals
   * scattered among constants such as tv_show (2131301012) and tv_step (2131301025).
   */
  public static final int tv_size;

  public static final int tv_slogan_main = 2131301017;

  public static final int tv_slogan_sen = 2131301018;

  public static final int tv_status;

  public static final int tv_step = 2131301025;

  public static final int tv_subtitle;

  public static final int tv_tab_title = 2131301043;

  public static final int tv_tip = 2131301057;

  public static final int tv_tip1 = 2131301058;

  public static final int tv_tip2 = 2131301059;

  /**
   * tv_tip1 and tv_tip2 are constants at 2131301058 and 2131301059, but tv_tip3 is a blank final
   * assigned 2131301060. The three consecutive values therefore behave differently in a switch or
   * when the constants are edited.
   */
  public static final int tv_tip3;

  /**
   * Blank final assigned 2131301064, just above tv_tip3's 2131301060 and one below the constant
   * tv_toolbar_title_file_picker (2131301065).
   */
  public static final int tv_title;

  public static final int tv_toolbar_title_file_picker = 2131301065;

  public static final int tv_update_cancel = 2131301075;

  public static final int tv_update_ok = 2131301076;

  public static final int tv_update_tag = 2131301077;

  public static final int tv_version = 2131301083;

  public static final int tv_volume = 2131301094;

  public static final int txt_photo_advert_download = 2131301108;

  public static final int txt_photo_related_item = 2131301109;

  public static final int txt_photo_related_item_tag = 2131301110;

  public static final int uniform = 2131301133;

  public static final int unlabeled = 2131301135;

  public static final int up = 2131301136;

  public static final int update_content = 2131301137;

  public static final int user_icon = 2131301141;

  public static final int user_info_layout = 2131301142;

  public static final int v_dot = 2131301153;

  public static final int vertical = 2131301156;

  public static final int vertical_icon = 2131301157;

  public static final int vg = 2131301158;

  public static final int vg_wheel = 2131301159;

  public static final int videoFrame = 2131301161;

  public static final int videoView = 2131301163;

  public static final int video_cover = 2131301164;

  public static final int video_download_check = 2131301166;

  public static final int video_download_video_name = 2131301167;

  public static final int video_info_arrow = 2131301169;

  public static final int video_layout = 2131301171;

  public static final int view_bg = 2131301178;

  public static final int view_empty_icon = 2131301197;

  public static final int view_empty_str = 2131301198;

  /**
   * Blank final assigned 2131301209, between view_empty_str (2131301198) and view_mask
   * (2131301219).
   */
  public static final int view_line;

  public static final int view_mask = 2131301219;

  public static final int view_offset_helper = 2131301220;

  public static final int view_pager = 2131301221;

  public static final int view_title_bg = 2131301260;

  public static final int view_transparent = 2131301266;

  public static final int visible = 2131301326;

  public static final int volume_image_tip = 2131301327;

  public static final int vp = 2131301329;

  public static final int vp_kbdown_checkbox = 2131301330;

  public static final int vp_kbdown_img_apklogo = 2131301331;

  public static final int warning = 2131301334;

  public static final int weak = 2131301338;

  public static final int web_view = 2131301340;

  public static final int wheel1 = 2131301349;

  public static final int wheel2 = 2131301350;

  public static final int wheel3 = 2131301351;

  public static final int why = 2131301354;

  public static final int wifi_ad_video_endview_icon = 2131301358;

  public static final int wifi_ad_video_endview_progress_parent = 2131301359;

  public static final int wifi_ad_video_endview_title = 2131301360;

  /**
   * Blank final assigned 2131301836, which is 476 above wifi_ad_video_endview_title's 2131301360
   * and 296 below word's 2131302132.
   */
  public static final int windowbg;

  public static final int word = 2131302132;

  public static final int wrap = 2131302135;

  public static final int wrap_content = 2131302136;

  /**
   * The largest value in the table. Integer.MAX_VALUE is 2147483647, leaving 16181509 of headroom,
   * and any int literal above that maximum would fail to compile.
   */
  public static final int wrap_reverse = 2131302138;

  static {
    // Runs once, during class initialization, triggered for example by the first read of a blank
    // final from another class. The statements run in textual order under the JVM's initialization
    // lock, so every thread sees the assigned values. Each right-hand side is a literal, so none
    // of them can throw.
    adBottomContainer = 2131296683;
    // Deleting any assignment here leaves its blank final unassigned, which javac reports as a
    // compile error. Assigning the same field twice is also rejected, so each blank final gets
    // exactly one value.
    arrowView = 2131296841;
    arrow_img = 2131296842;
    // The assignments follow the same alphabetical order as the declarations; backView, background
    // and backgroundView take 2131296870, 2131296873 and 2131296874.
    backView = 2131296870;
    background = 2131296873;
    backgroundView = 2131296874;
    // btnBack and btn_back get values 21 apart; both are read at run time, so their numbers can be
    // changed here without recompiling their readers.
    btnBack = 2131296965;
    btn_back = 2131296986;
    btn_install = 2131297024;
    checkView = 2131297129;
    cl_root = 2131297151;
    // cleanCard through cleanGroup take 2131297158 to 2131297160, leading straight into the
    // constant cleanIcon at 2131297161.
    cleanCard = 2131297158;
    cleanCountView = 2131297159;
    cleanGroup = 2131297160;
    clearCaption = 2131297166;
    clearpaths = 2131297172;
    // The four complete assignments take the consecutive values 2131297195 to 2131297198.
    completeBack = 2131297195;
    completeCountView = 2131297196;
    completeGroup = 2131297197;
    completeIcon = 2131297198;
    // cons_push_card_container, container and content take 2131297234 to 2131297236;
    // contentPanel's constant 2131297238 follows.
    cons_push_card_container = 2131297234;
    container = 2131297235;
    content = 2131297236;
    countView = 2131297256;
    counts = 2131297259;
    divider = 2131297363;
    // At 2131297898, 146 below the next constant, framework_poppup_btn.
    fragment_container = 2131297898;
    header_bg = 2131298105;
    iconView = 2131298172;
    // img takes 2131298204, above the constants image (2131298192) and imageView (2131298193).
    img = 2131298204;
    img_checked = 2131298219;
    iv_apk_icon = 2131298528;
    iv_clean_tag = 2131298551;
    iv_close = 2131298552;
    // iv_icon takes 2131298574, which is 52 above the constant ivIcon and separate from img_icon's
    // 2131298229.
    iv_icon = 2131298574;
    iv_logo = 2131298585;
    iv_right_cancel = 2131298608;
    layout_background = 2131299335;
    layout_child = 2131299341;
    // layout_content and layout_content1 take 2131299346 and 2131299347, just below the constant
    // layout_content_container.
    layout_content = 2131299346;
    layout_content1 = 2131299347;
    layout_dnla = 2131299357;
    layout_download = 2131299358;
    // loading and loadingView take 2131299547 and 2131299548, seven above load_selection_menu.
    loading = 2131299547;
    loadingView = 2131299548;
    number = 2131299704;
    // oneKeyClean and onekeyclean1 take 2131299713 and 2131299715, leaving 2131299714 unheld.
    oneKeyClean = 2131299713;
    onekeyclean1 = 2131299715;
    // progressbar takes 2131299833, eight above the constant progress_bar (2131299825).
    progressbar = 2131299833;
    // recyclerview and recycleview take 2131299915 and 2131299916, directly after the constant
    // recycler_view (2131299914).
    recyclerview = 2131299915;
    recycleview = 2131299916;
    rv_app = 2131300062;
    // The four scan assignments take 2131300088 through 2131300091 in a row.
    scanPeaceOfMind = 2131300088;
    scanPeaceOfMind2 = 2131300089;
    scanSubText = 2131300090;
    scanText = 2131300091;
    scrollView = 2131300115;
    // selectedCountView and selectedTitle take 2131300166 and 2131300167, under the constants
    // selectedTitleSubText and selectedTitleText.
    selectedCountView = 2131300166;
    selectedTitle = 2131300167;
    showCountView = 2131300251;
    subTitleView = 2131300364;
    // titleCard takes 2131300521, one above the constant title.
    titleCard = 2131300521;
    titleView = 2131300525;
    // toolbar and toolbar1 take 2131300549 and 2131300550, while toolbarbgimg takes 2131300555,
    // after the constant toolbar_bg_anim at 2131300552.
    toolbar = 2131300549;
    toolbar1 = 2131300550;
    toolbarbgimg = 2131300555;
    // tv_app_name takes 2131300679, three below the constant tv_appname.
    tv_app_name = 2131300679;
    tv_check = 2131300715;
    tv_clean_btn = 2131300718;
    tv_desc = 2131300758;
    tv_install_content = 2131300824;
    tv_line1 = 2131300834;
    tv_line2 = 2131300835;
    // The tv_pop_ assignments take 2131300934, 2131300935, 2131300936 and 2131300938.
    tv_pop_agree = 2131300934;
    tv_pop_cancel = 2131300935;
    tv_pop_enter = 2131300936;
    tv_pop_refuse = 2131300938;
    tv_scan_content = 2131300979;
    tv_scan_file_des = 2131300980;
    tv_scan_file_tag = 2131300981;
    tv_size = 2131301015;
    tv_status = 2131301023;
    tv_subtitle = 2131301030;
    // tv_tip3 takes 2131301060, directly after the constants tv_tip1 and tv_tip2.
    tv_tip3 = 2131301060;
    // tv_title takes 2131301064, far from tvTitle's 2131300648.
    tv_title = 2131301064;
    view_line = 2131301209;
    // The last and largest assignment in the block, 2131301836; the constants word and the wrap
    // names remain above it.
    windowbg = 2131301836;
  }
}
