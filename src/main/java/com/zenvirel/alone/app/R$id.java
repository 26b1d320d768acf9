/*
 * Maps view names to fixed int identifiers, one per name, as public static final int constants in
 * a final class with no methods and no mutable state. The values rise by one in byte-wise name
 * order, from 0x7f090695 for fragment_picturebig_numText to 0x7f090834 for item_buildedit_rootRel,
 * which is 416 constants (0x834 - 0x695 + 1). Each initializer is a constant expression, so javac
 * copies the value into every class that reads it. A changed or renumbered value therefore reaches
 * only callers compiled alongside it, and stale callers keep the old number.
 */
package com.zenvirel.alone.app;

/**
 * Resource identifier constants for views.
 */
public final class R$id {
  /**
   * Lowest value in the class, and each later constant is exactly one above the one before it:
   * 0x7f090695 here, then 0x7f090696 for fragment_picturebig_viewpage. Views are told apart only
   * by these numbers, so passing the wrong constant to findViewById returns whichever view carries
   * that number, or null if no view in the hierarchy does.
   */
  public static final int fragment_picturebig_numText = 0x7f090695;
  /**
   * Every value here is positive, because 0x7f090696 is below 0x80000000, so none can equal
   * View.NO_ID (-1). As compile-time constants they can also serve directly as case labels in a
   * switch over a view id.
   */
  public static final int fragment_picturebig_viewpage = 0x7f090696;
  /**
   * Sorts ahead of fragment_ptdataedit_appLogoRel because names are ordered by character code, and
   * uppercase P (0x50) comes before lowercase a (0x61). It opens a run of 57 constants sharing the
   * fragment_ptdataedit_ prefix, with values 0x7f090697 through 0x7f0906cf.
   */
  public static final int fragment_ptdataedit_PTTextColorView = 0x7f090697;
  public static final int fragment_ptdataedit_appLogoRel = 0x7f090698;
  public static final int fragment_ptdataedit_appLogoSwitchImg = 0x7f090699;
  public static final int fragment_ptdataedit_appLogoTxt = 0x7f09069a;
  public static final int fragment_ptdataedit_colorRel = 0x7f09069b;
  public static final int fragment_ptdataedit_colorSwitchImg = 0x7f09069c;
  public static final int fragment_ptdataedit_colorView = 0x7f09069d;
  /**
   * The company row takes five ids, companyContent, companyContentRel, companyRel,
   * companySwitchImg and companyTitle, at 0x7f09069e to 0x7f0906a2. Progress, remark and reporter
   * repeat exactly these five suffixes with their own values, so code for one row must use that
   * row's constants and cannot reuse another row's.
   */
  public static final int fragment_ptdataedit_companyContent = 0x7f09069e;
  public static final int fragment_ptdataedit_companyContentRel = 0x7f09069f;
  public static final int fragment_ptdataedit_companyRel = 0x7f0906a0;
  public static final int fragment_ptdataedit_companySwitchImg = 0x7f0906a1;
  public static final int fragment_ptdataedit_companyTitle = 0x7f0906a2;
  /**
   * Placed after companyTitle and before editContentView purely by name order, since d falls
   * between c and e. The underscore and capital C inside the name have no effect on its value
   * beyond that position.
   */
  public static final int fragment_ptdataedit_daka_ContentRel = 0x7f0906a3;
  public static final int fragment_ptdataedit_editContentView = 0x7f0906a4;
  public static final int fragment_ptdataedit_mainTitle = 0x7f0906a5;
  public static final int fragment_ptdataedit_mainTitleContent = 0x7f0906a6;
  public static final int fragment_ptdataedit_mainTitleContentRel = 0x7f0906a7;
  public static final int fragment_ptdataedit_mainTitleRel = 0x7f0906a8;
  public static final int fragment_ptdataedit_mainTitleSwitchImg = 0x7f0906a9;
  public static final int fragment_ptdataedit_progressContent = 0x7f0906aa;
  public static final int fragment_ptdataedit_progressContentRel = 0x7f0906ab;
  public static final int fragment_ptdataedit_progressRel = 0x7f0906ac;
  public static final int fragment_ptdataedit_progressSwitchImg = 0x7f0906ad;
  public static final int fragment_ptdataedit_progressTitle = 0x7f0906ae;
  public static final int fragment_ptdataedit_ptLogoHeadView = 0x7f0906af;
  public static final int fragment_ptdataedit_remarkContent = 0x7f0906b0;
  public static final int fragment_ptdataedit_remarkContentRel = 0x7f0906b1;
  public static final int fragment_ptdataedit_remarkRel = 0x7f0906b2;
  public static final int fragment_ptdataedit_remarkSwitchImg = 0x7f0906b3;
  public static final int fragment_ptdataedit_remarkTitle = 0x7f0906b4;
  public static final int fragment_ptdataedit_reporterContent = 0x7f0906b5;
  public static final int fragment_ptdataedit_reporterContentRel = 0x7f0906b6;
  public static final int fragment_ptdataedit_reporterRel = 0x7f0906b7;
  public static final int fragment_ptdataedit_reporterSwitchImg = 0x7f0906b8;
  public static final int fragment_ptdataedit_reporterTitle = 0x7f0906b9;
  /**
   * reporterUnit follows the five-suffix pattern except that its last member is spelled
   * reporterUnitTilte (0x7f0906be). A reference must use that spelling, because no
   * reporterUnitTitle constant exists.
   */
  public static final int fragment_ptdataedit_reporterUnitContent = 0x7f0906ba;
  public static final int fragment_ptdataedit_reporterUnitContentRel = 0x7f0906bb;
  public static final int fragment_ptdataedit_reporterUnitRel = 0x7f0906bc;
  public static final int fragment_ptdataedit_reporterUnitSwitchImg = 0x7f0906bd;
  public static final int fragment_ptdataedit_reporterUnitTilte = 0x7f0906be;
  public static final int fragment_ptdataedit_secondContentRel = 0x7f0906bf;
  /**
   * The second-title row uses secondSwitch (0x7f0906c0), where the other rows use a ...SwitchImg
   * name. No constant named secondSwitchImg exists.
   */
  public static final int fragment_ptdataedit_secondSwitch = 0x7f0906c0;
  public static final int fragment_ptdataedit_secondTitle = 0x7f0906c1;
  public static final int fragment_ptdataedit_secondTitleContent = 0x7f0906c2;
  public static final int fragment_ptdataedit_secondTitleRel = 0x7f0906c3;
  public static final int fragment_ptdataedit_textcolorcolorArrow = 0x7f0906c4;
  /**
   * The time row mixes suffixes: timeContentRel, timeContet, timeRel, timeSwitchImg and timeTxt.
   * Code written against the company row's names will not find matching time constants.
   */
  public static final int fragment_ptdataedit_timeContentRel = 0x7f0906c5;
  public static final int fragment_ptdataedit_timeContet = 0x7f0906c6;
  public static final int fragment_ptdataedit_timeRel = 0x7f0906c7;
  public static final int fragment_ptdataedit_timeSwitchImg = 0x7f0906c8;
  public static final int fragment_ptdataedit_timeTxt = 0x7f0906c9;
  public static final int fragment_ptdataedit_titleRel = 0x7f0906ca;
  /**
   * The weather row uses weatherTxt where company uses companyTitle; otherwise it has Content,
   * ContentRel, Rel and SwitchImg like the others. These five run from 0x7f0906cb to 0x7f0906cf
   * and close the fragment_ptdataedit_ run.
   */
  public static final int fragment_ptdataedit_weatherContent = 0x7f0906cb;
  public static final int fragment_ptdataedit_weatherContentRel = 0x7f0906cc;
  public static final int fragment_ptdataedit_weatherRel = 0x7f0906cd;
  public static final int fragment_ptdataedit_weatherSwitchImg = 0x7f0906ce;
  public static final int fragment_ptdataedit_weatherTxt = 0x7f0906cf;
  /**
   * The fragment_selectpicture_ run holds 14 constants, 0x7f0906d0 to 0x7f0906dd. Besides the
   * suffixes it shares with fragment_selectvideo_, it adds albumName*, bottomRel, videoLine and
   * videoText.
   */
  public static final int fragment_selectpicture_albumNameImg = 0x7f0906d0;
  public static final int fragment_selectpicture_albumNameLinear = 0x7f0906d1;
  public static final int fragment_selectpicture_albumNameText = 0x7f0906d2;
  public static final int fragment_selectpicture_bottomRel = 0x7f0906d3;
  public static final int fragment_selectpicture_cancelImg = 0x7f0906d4;
  public static final int fragment_selectpicture_confirm = 0x7f0906d5;
  public static final int fragment_selectpicture_empty = 0x7f0906d6;
  public static final int fragment_selectpicture_numText = 0x7f0906d7;
  public static final int fragment_selectpicture_progressRel = 0x7f0906d8;
  public static final int fragment_selectpicture_recyclerView = 0x7f0906d9;
  public static final int fragment_selectpicture_space_line = 0x7f0906da;
  public static final int fragment_selectpicture_titleRel = 0x7f0906db;
  public static final int fragment_selectpicture_videoLine = 0x7f0906dc;
  public static final int fragment_selectpicture_videoText = 0x7f0906dd;
  /**
   * The fragment_selectvideo_ run holds 10 constants, 0x7f0906de to 0x7f0906e7. Most suffixes
   * match fragment_selectpicture_, but the values differ: for example
   * fragment_selectpicture_confirm is 0x7f0906d5 and fragment_selectvideo_confirm is 0x7f0906df,
   * ten apart. A lookup with one prefix will not find a view tagged with the other.
   */
  public static final int fragment_selectvideo_cancelImg = 0x7f0906de;
  public static final int fragment_selectvideo_confirm = 0x7f0906df;
  public static final int fragment_selectvideo_empty = 0x7f0906e0;
  public static final int fragment_selectvideo_numText = 0x7f0906e1;
  public static final int fragment_selectvideo_progressRel = 0x7f0906e2;
  public static final int fragment_selectvideo_recyclerView = 0x7f0906e3;
  public static final int fragment_selectvideo_space_line = 0x7f0906e4;
  public static final int fragment_selectvideo_sureBtnRel = 0x7f0906e5;
  public static final int fragment_selectvideo_titleRel = 0x7f0906e6;
  public static final int fragment_selectvideo_titleText = 0x7f0906e7;
  public static final int fragment_switchwmitem_addProject = 0x7f0906e8;
  public static final int fragment_switchwmitem_close = 0x7f0906e9;
  /**
   * Three empty ids from different prefixes are each ten apart: fragment_selectpicture_empty
   * 0x7f0906d6, fragment_selectvideo_empty 0x7f0906e0, and this one at 0x7f0906ea. They are
   * separate ids, not one shared id.
   */
  public static final int fragment_switchwmitem_empty = 0x7f0906ea;
  public static final int fragment_switchwmitem_locationRecyclerView = 0x7f0906eb;
  public static final int fragment_switchwmitem_title = 0x7f0906ec;
  public static final int fragment_teamhome_pictureBigFrame = 0x7f0906ed;
  public static final int fragment_teamhome_videoFrame = 0x7f0906ee;
  /**
   * Eleven fragment_watermarkgroup_ constants follow, 0x7f0906ef through 0x7f0906f9, contiguous
   * only because no other name sorts between them.
   */
  public static final int fragment_watermarkgroup_bottomRel = 0x7f0906ef;
  public static final int fragment_watermarkgroup_closeImg = 0x7f0906f0;
  public static final int fragment_watermarkgroup_emptyBottomView = 0x7f0906f1;
  public static final int fragment_watermarkgroup_emptyBtn = 0x7f0906f2;
  public static final int fragment_watermarkgroup_emptyImg = 0x7f0906f3;
  public static final int fragment_watermarkgroup_frame = 0x7f0906f4;
  public static final int fragment_watermarkgroup_styleText = 0x7f0906f5;
  public static final int fragment_watermarkgroup_switchProjectBtn = 0x7f0906f6;
  public static final int fragment_watermarkgroup_titleRecycler = 0x7f0906f7;
  public static final int fragment_watermarkgroup_titleRel = 0x7f0906f8;
  public static final int fragment_watermarkgroup_viewpage = 0x7f0906f9;
  public static final int fragment_watermarkitem_recycleview = 0x7f0906fa;
  public static final int fragment_web_container = 0x7f0906fb;
  /**
   * Seven framework_poppup_ ids, 0x7f0906fc to 0x7f090702. They must be referenced with the poppup
   * spelling as written.
   */
  public static final int framework_poppup_btn = 0x7f0906fc;
  public static final int framework_poppup_cancel = 0x7f0906fd;
  public static final int framework_poppup_count = 0x7f0906fe;
  public static final int framework_poppup_head = 0x7f0906ff;
  public static final int framework_poppup_icon = 0x7f090700;
  public static final int framework_poppup_progressbar = 0x7f090701;
  public static final int framework_poppup_text = 0x7f090702;
  public static final int front = 0x7f090703;
  /**
   * Under the rising-by-one scheme, a new name sorted between front and fsv_font_size shifts every
   * later value up by one. fsv_font_size would then become 0x7f090705, today's value for
   * fullAdContainer, and any caller not recompiled would silently look up the wrong view.
   */
  public static final int fsv_font_size = 0x7f090704;
  public static final int fullAdContainer = 0x7f090705;
  public static final int fullscreen = 0x7f090706;
  public static final int gameAccHeaderBack = 0x7f090707;
  public static final int gameAccIcon = 0x7f090708;
  public static final int gameRecyclerview = 0x7f090709;
  /**
   * gender_female (0x7f09070a) and gender_male (0x7f09070b) are distinct positive ids. Neither can
   * be confused with -1, the value RadioGroup.getCheckedRadioButtonId returns when nothing is
   * checked.
   */
  public static final int gender_female = 0x7f09070a;
  public static final int gender_male = 0x7f09070b;
  public static final int gesture_backorforward = 0x7f09070c;
  public static final int getSmsCodeTv = 0x7f09070d;
  public static final int getTrafficByDay = 0x7f09070e;
  public static final int getTrafficByMonth = 0x7f09070f;
  public static final int get_BD_cpm = 0x7f090710;
  public static final int get_gdt_cpm = 0x7f090711;
  /**
   * Nine get_rights_result_ ids run from 0x7f090712 to 0x7f09071a, in name order rather than in
   * any on-screen order.
   */
  public static final int get_rights_result_button = 0x7f090712;
  public static final int get_rights_result_close = 0x7f090713;
  public static final int get_rights_result_content_bg = 0x7f090714;
  public static final int get_rights_result_content_layout = 0x7f090715;
  public static final int get_rights_result_content_top = 0x7f090716;
  public static final int get_rights_result_divider_line = 0x7f090717;
  public static final int get_rights_result_msg = 0x7f090718;
  public static final int get_rights_result_sub_content = 0x7f090719;
  public static final int get_rights_result_title = 0x7f09071a;
  public static final int ghost_view = 0x7f09071b;
  public static final int glSurface = 0x7f09071c;
  public static final int gl_surface_view = 0x7f09071d;
  /**
   * A view id like every other constant here, at 0x7f09071e. It is not View.GONE (8), so passing
   * it to setVisibility does not hide a view.
   */
  public static final int gone = 0x7f09071e;
  public static final int goodsImageBorderView = 0x7f09071f;
  public static final int goodsInfoContentView = 0x7f090720;
  public static final int goodsInfoLayout = 0x7f090721;
  public static final int goodsInfoTitleView = 0x7f090722;
  public static final int google_engine = 0x7f090723;
  public static final int gpuImageView = 0x7f090724;
  public static final int grid_view = 0x7f090725;
  /**
   * grid_view (0x7f090725), grid_view1 (0x7f090726) and grid_view2 (0x7f090727) are three distinct
   * ids. The bare name is not an alias for either numbered one.
   */
  public static final int grid_view1 = 0x7f090726;
  public static final int grid_view2 = 0x7f090727;
  public static final int group_divider = 0x7f090728;
  public static final int groups = 0x7f090729;
  public static final int guideLine = 0x7f09072a;
  public static final int guidePermissionContent = 0x7f09072b;
  public static final int guidePermissionDivider = 0x7f09072c;
  public static final int guidePermissionLayout = 0x7f09072d;
  public static final int guidePermissionTitle = 0x7f09072e;
  public static final int guideView = 0x7f09072f;
  /**
   * The digits in guide_step_1 to guide_step_4 are part of the names only. The values are
   * 0x7f090730 to 0x7f090733, so guide_step_1 is not 1.
   */
  public static final int guide_step_1 = 0x7f090730;
  public static final int guide_step_2 = 0x7f090731;
  public static final int guide_step_3 = 0x7f090732;
  public static final int guide_step_4 = 0x7f090733;
  public static final int h263 = 0x7f090734;
  public static final int h264 = 0x7f090735;
  public static final int heAac = 0x7f090736;
  public static final int head_icon = 0x7f090737;
  /**
   * headerBack (0x7f090738) and gameAccHeaderBack (0x7f090707) are unrelated ids despite the
   * shared word. Sharing part of a name gives no shared value.
   */
  public static final int headerBack = 0x7f090738;
  public static final int header_bg = 0x7f090739;
  public static final int header_content = 0x7f09073a;
  public static final int header_entrance = 0x7f09073b;
  public static final int header_entrance_grid = 0x7f09073c;
  public static final int header_layout = 0x7f09073d;
  public static final int header_layout_title = 0x7f09073e;
  /**
   * header_title (0x7f09073f), header_layout_title (0x7f09073e) and header_tv_title (0x7f090742)
   * are three separate ids. Each view must be looked up by its own name.
   */
  public static final int header_title = 0x7f09073f;
  public static final int header_tv_count = 0x7f090740;
  public static final int header_tv_desc = 0x7f090741;
  public static final int header_tv_title = 0x7f090742;
  public static final int headimage = 0x7f090743;
  /**
   * Despite the name, this is a view id (0x7f090744) and carries no size or dimension.
   */
  public static final int height = 0x7f090744;
  public static final int help_1 = 0x7f090745;
  public static final int help_2 = 0x7f090746;
  public static final int helper_grid_app_info = 0x7f090747;
  public static final int helper_grid_debug = 0x7f090748;
  public static final int helper_grid_device_info = 0x7f090749;
  public static final int helper_grid_icon = 0x7f09074a;
  public static final int helper_grid_text = 0x7f09074b;
  public static final int hierarchy = 0x7f09074c;
  public static final int highDiagnoseInfo = 0x7f09074d;
  public static final int hint_info = 0x7f09074e;
  public static final int history_activity_pager = 0x7f09074f;
  public static final int history_activity_sliding_tab = 0x7f090750;
  public static final int history_activity_title = 0x7f090751;
  public static final int history_divider_two_1 = 0x7f090752;
  public static final int holder = 0x7f090753;
  /**
   * A view id at 0x7f090754, separate from the platform constant android.R.id.home. Comparing a
   * menu item's id with this one does not test for the platform home item.
   */
  public static final int home = 0x7f090754;
  /**
   * Holds 0x7f090755, not ActionBar.DISPLAY_HOME_AS_UP (4), so it cannot be used as a
   * display-option flag.
   */
  public static final int homeAsUp = 0x7f090755;
  public static final int homeCardRecyclerview = 0x7f090756;
  public static final int homeHeaderView = 0x7f090757;
  public static final int homeRootView = 0x7f090758;
  public static final int home_gridview_item = 0x7f090759;
  public static final int home_recommend_item_icon = 0x7f09075a;
  public static final int home_recommend_item_title = 0x7f09075b;
  public static final int home_recycler_view = 0x7f09075c;
  public static final int home_show_feeds = 0x7f09075d;
  public static final int home_show_home = 0x7f09075e;
  public static final int home_show_video = 0x7f09075f;
  public static final int home_wifi_container = 0x7f090760;
  public static final int homepage = 0x7f090761;
  /**
   * Holds 0x7f090762, not LinearLayout.HORIZONTAL (0), so it cannot set an orientation.
   */
  public static final int horizontal = 0x7f090762;
  public static final int horizontal_bg = 0x7f090763;
  public static final int horizontal_se = 0x7f090764;
  public static final int http_auth_shop_avatar = 0x7f090765;
  /**
   * hwtxtreader_menu_style1 to hwtxtreader_menu_style5 take 0x7f090766 to 0x7f09076a. As with
   * guide_step_, the trailing digit is only part of the name.
   */
  public static final int hwtxtreader_menu_style1 = 0x7f090766;
  public static final int hwtxtreader_menu_style2 = 0x7f090767;
  public static final int hwtxtreader_menu_style3 = 0x7f090768;
  public static final int hwtxtreader_menu_style4 = 0x7f090769;
  public static final int hwtxtreader_menu_style5 = 0x7f09076a;
  public static final int iamge_bubble_bluekey = 0x7f09076b;
  public static final int ic_applyWifi = 0x7f09076c;
  public static final int ic_noLocAndDevPerTip = 0x7f09076d;
  public static final int ic_noLocationPerTip = 0x7f09076e;
  public static final int ic_noLocationPerTip2 = 0x7f09076f;
  public static final int ic_noLocationPerTip3 = 0x7f090770;
  public static final int ic_scanProgress = 0x7f090771;
  public static final int ic_trial_vip = 0x7f090772;
  public static final int ic_wifiDisabled = 0x7f090773;
  /**
   * icon (0x7f090774), iconView (0x7f09077c) and icon_view (0x7f090783) differ only in case or
   * underscore, yet they are three separate ids. Confusing them makes a lookup return a different
   * view or null.
   */
  public static final int icon = 0x7f090774;
  public static final int iconCheck = 0x7f090775;
  public static final int iconDuration = 0x7f090776;
  public static final int iconHide = 0x7f090777;
  public static final int iconSelected = 0x7f090778;
  public static final int iconShow = 0x7f090779;
  public static final int iconSwitch = 0x7f09077a;
  public static final int iconTem = 0x7f09077b;
  public static final int iconView = 0x7f09077c;
  public static final int icon_btn_acc_detail_tv_stop = 0x7f09077d;
  public static final int icon_container = 0x7f09077e;
  public static final int icon_fl = 0x7f09077f;
  public static final int icon_group = 0x7f090780;
  public static final int icon_help_1 = 0x7f090781;
  public static final int icon_status_play = 0x7f090782;
  public static final int icon_view = 0x7f090783;
  public static final int id_ed = 0x7f090784;
  public static final int id_norm_sample = 0x7f090785;
  /**
   * Seven idcamera_ ids, 0x7f090786 to 0x7f09078c. idcamera_View sorts first because uppercase V
   * precedes every lowercase letter.
   */
  public static final int idcamera_View = 0x7f090786;
  public static final int idcamera_camera_bg = 0x7f090787;
  public static final int idcamera_countdown = 0x7f090788;
  public static final int idcamera_snapshot = 0x7f090789;
  public static final int idcamera_splash_btn = 0x7f09078a;
  public static final int idcamera_switcher = 0x7f09078b;
  public static final int idcamera_timer = 0x7f09078c;
  public static final int idcard_tv = 0x7f09078d;
  public static final int idphoto_effect_view = 0x7f09078e;
  /**
   * Holds 0x7f09078f, not MenuItem.SHOW_AS_ACTION_IF_ROOM (1).
   */
  public static final int ifRoom = 0x7f09078f;
  /**
   * image, imageView, imageView2 and img (0x7f090790, 0x7f090791, 0x7f090792, 0x7f09079c) are four
   * distinct ids, so a view tagged with one is not found through another.
   */
  public static final int image = 0x7f090790;
  public static final int imageView = 0x7f090791;
  public static final int imageView2 = 0x7f090792;
  public static final int image_close = 0x7f090793;
  public static final int image_discounts = 0x7f090794;
  public static final int image_icon = 0x7f090795;
  public static final int image_icon_bottom = 0x7f090796;
  public static final int image_icon_top = 0x7f090797;
  public static final int imagemode = 0x7f090798;
  public static final int imageview_floder_img = 0x7f090799;
  public static final int imageview_floder_select = 0x7f09079a;
  public static final int imageview_photo = 0x7f09079b;
  /**
   * Starts a run of 64 constants, the bare img plus 63 with the img_ prefix, covering 0x7f09079c
   * through 0x7f0907db.
   */
  public static final int img = 0x7f09079c;
  public static final int img_ad = 0x7f09079d;
  public static final int img_apCheckSucc = 0x7f09079e;
  public static final int img_apIdChecking = 0x7f09079f;
  public static final int img_apSafeCon = 0x7f0907a0;
  public static final int img_app_icon = 0x7f0907a1;
  public static final int img_auth = 0x7f0907a2;
  public static final int img_authArrow = 0x7f0907a3;
  public static final int img_auth_dialog_loading = 0x7f0907a4;
  public static final int img_auth_reward_top = 0x7f0907a5;
  public static final int img_avatar = 0x7f0907a6;
  public static final int img_back = 0x7f0907a7;
  public static final int img_bg = 0x7f0907a8;
  public static final int img_bubble_direct = 0x7f0907a9;
  public static final int img_change_rotate = 0x7f0907aa;
  public static final int img_checked = 0x7f0907ab;
  public static final int img_close = 0x7f0907ac;
  public static final int img_content = 0x7f0907ad;
  public static final int img_crown = 0x7f0907ae;
  public static final int img_dev = 0x7f0907af;
  public static final int img_dialog_profile_avatar = 0x7f0907b0;
  public static final int img_dy_auth = 0x7f0907b1;
  public static final int img_egg = 0x7f0907b2;
  public static final int img_event = 0x7f0907b3;
  public static final int img_exp = 0x7f0907b4;
  public static final int img_icon = 0x7f0907b5;
  public static final int img_loc = 0x7f0907b6;
  public static final int img_login_close = 0x7f0907b7;
  public static final int img_login_dialog_loading_close = 0x7f0907b8;
  public static final int img_login_dialog_yzm_close = 0x7f0907b9;
  public static final int img_maskArrow = 0x7f0907ba;
  public static final int img_max_reward = 0x7f0907bb;
  public static final int img_memberArr = 0x7f0907bc;
  public static final int img_mobile_auth = 0x7f0907bd;
  public static final int img_more = 0x7f0907be;
  public static final int img_operation = 0x7f0907bf;
  public static final int img_packet = 0x7f0907c0;
  public static final int img_payIcon = 0x7f0907c1;
  public static final int img_payWay = 0x7f0907c2;
  public static final int img_photo_advert = 0x7f0907c3;
  public static final int img_photo_related_item = 0x7f0907c4;
  public static final int img_pop_guide = 0x7f0907c5;
  public static final int img_portrait = 0x7f0907c6;
  public static final int img_profile_avatar_select = 0x7f0907c7;
  public static final int img_propagete = 0x7f0907c8;
  public static final int img_reply_avatar = 0x7f0907c9;
  public static final int img_reward = 0x7f0907ca;
  /**
   * img_rightArrow (0x7f0907cb) is separate from img_rightArrow_0 through img_rightArrow_3
   * (0x7f0907cc to 0x7f0907cf). The unsuffixed name is not the same as the _0 one.
   */
  public static final int img_rightArrow = 0x7f0907cb;
  public static final int img_rightArrow_0 = 0x7f0907cc;
  public static final int img_rightArrow_1 = 0x7f0907cd;
  public static final int img_rightArrow_2 = 0x7f0907ce;
  public static final int img_rightArrow_3 = 0x7f0907cf;
  public static final int img_rightIcon = 0x7f0907d0;
  public static final int img_signalLevel = 0x7f0907d1;
  public static final int img_status = 0x7f0907d2;
  public static final int img_statusChecking = 0x7f0907d3;
  public static final int img_step = 0x7f0907d4;
  public static final int img_sto = 0x7f0907d5;
  public static final int img_task_icon = 0x7f0907d6;
  public static final int img_thumb = 0x7f0907d7;
  public static final int img_tipApplyWiFi = 0x7f0907d8;
  public static final int img_title_left = 0x7f0907d9;
  public static final int img_top_bg = 0x7f0907da;
  public static final int img_top_bg_2 = 0x7f0907db;
  public static final int incandescent = 0x7f0907dc;
  /**
   * Twelve include_camera_bottom_ ids, 0x7f0907dd to 0x7f0907e8, one per view name. Each name is
   * used as written, including include_camera_bottom_rightinear.
   */
  public static final int include_camera_bottom_album = 0x7f0907dd;
  public static final int include_camera_bottom_albumLinear = 0x7f0907de;
  public static final int include_camera_bottom_editText = 0x7f0907df;
  public static final int include_camera_bottom_leftLinear = 0x7f0907e0;
  public static final int include_camera_bottom_pictureText = 0x7f0907e1;
  public static final int include_camera_bottom_pingtuText = 0x7f0907e2;
  public static final int include_camera_bottom_recordButton = 0x7f0907e3;
  public static final int include_camera_bottom_rightinear = 0x7f0907e4;
  public static final int include_camera_bottom_titleLinear = 0x7f0907e5;
  public static final int include_camera_bottom_videoText = 0x7f0907e6;
  public static final int include_camera_bottom_videoTimeText = 0x7f0907e7;
  public static final int include_camera_bottom_watermarkLinear = 0x7f0907e8;
  public static final int info = 0x7f0907e9;
  public static final int info_title = 0x7f0907ea;
  public static final int info_title_intro = 0x7f0907eb;
  /**
   * The innernotice_ prefix spans 34 constants, 0x7f0907ec to 0x7f09080d. The first 12, with the
   * innernotice_back_ prefix, mirror several later names such as head_count and head_red but have
   * their own values: innernotice_back_head_count is 0x7f0907f2, while innernotice_head_count is
   * 0x7f0907fe.
   */
  public static final int innernotice_back_big_button = 0x7f0907ec;
  public static final int innernotice_back_big_button_shader = 0x7f0907ed;
  public static final int innernotice_back_cancel = 0x7f0907ee;
  public static final int innernotice_back_content = 0x7f0907ef;
  public static final int innernotice_back_content_text = 0x7f0907f0;
  public static final int innernotice_back_head = 0x7f0907f1;
  public static final int innernotice_back_head_count = 0x7f0907f2;
  public static final int innernotice_back_head_icon = 0x7f0907f3;
  public static final int innernotice_back_head_red = 0x7f0907f4;
  public static final int innernotice_back_nolonger = 0x7f0907f5;
  public static final int innernotice_back_remark = 0x7f0907f6;
  public static final int innernotice_back_title = 0x7f0907f7;
  public static final int innernotice_body_layout = 0x7f0907f8;
  public static final int innernotice_btn_layout = 0x7f0907f9;
  public static final int innernotice_button = 0x7f0907fa;
  public static final int innernotice_content = 0x7f0907fb;
  public static final int innernotice_framelayout_layout = 0x7f0907fc;
  public static final int innernotice_head = 0x7f0907fd;
  public static final int innernotice_head_count = 0x7f0907fe;
  public static final int innernotice_head_icon = 0x7f0907ff;
  public static final int innernotice_head_red = 0x7f090800;
  public static final int innernotice_remark = 0x7f090801;
  public static final int innernotice_remark_layout = 0x7f090802;
  public static final int innernotice_text_layout = 0x7f090803;
  /**
   * Spelled innernotice_titile; no innernotice_title constant exists, so references must use this
   * name.
   */
  public static final int innernotice_titile = 0x7f090804;
  public static final int innernotice_vivo_btn_left = 0x7f090805;
  public static final int innernotice_vivo_btn_right = 0x7f090806;
  public static final int innernotice_vivo_content = 0x7f090807;
  public static final int innernotice_vivo_content_area = 0x7f090808;
  public static final int innernotice_vivo_content_title = 0x7f090809;
  public static final int innernotice_vivo_head_icon = 0x7f09080a;
  public static final int innernotice_vivo_remark = 0x7f09080b;
  public static final int innernotice_vivo_title_b = 0x7f09080c;
  public static final int innernotice_vivo_title_c = 0x7f09080d;
  public static final int input_helper_str_view = 0x7f09080e;
  /**
   * input_helper_suggest_1 to _5 are contiguous, 0x7f09080f to 0x7f090813, only because no other
   * name sorts between them. An inserted name would break that run.
   */
  public static final int input_helper_suggest_1 = 0x7f09080f;
  public static final int input_helper_suggest_2 = 0x7f090810;
  public static final int input_helper_suggest_3 = 0x7f090811;
  public static final int input_helper_suggest_4 = 0x7f090812;
  public static final int input_helper_suggest_5 = 0x7f090813;
  public static final int input_recent_view = 0x7f090814;
  public static final int insert_ad_container = 0x7f090815;
  public static final int insideImgView = 0x7f090816;
  public static final int install = 0x7f090817;
  public static final int insurance_button = 0x7f090818;
  public static final int intelligent_recommend_cb = 0x7f090819;
  public static final int internalEmpty = 0x7f09081a;
  /**
   * Thirteen interstitial_ ids, 0x7f09081b to 0x7f090827. The four interstitial_app_down_desc*
   * names sort first because a precedes c, i and s.
   */
  public static final int interstitial_app_down_desc = 0x7f09081b;
  public static final int interstitial_app_down_desc_dl = 0x7f09081c;
  public static final int interstitial_app_down_desc_hslayout = 0x7f09081d;
  public static final int interstitial_app_down_desc_text = 0x7f09081e;
  public static final int interstitial_close_tv = 0x7f09081f;
  public static final int interstitial_content_parent = 0x7f090820;
  public static final int interstitial_count_layout = 0x7f090821;
  public static final int interstitial_count_tv = 0x7f090822;
  public static final int interstitial_image = 0x7f090823;
  public static final int interstitial_space_v = 0x7f090824;
  public static final int interstitial_video_end_view = 0x7f090825;
  public static final int interstitial_video_layout = 0x7f090826;
  public static final int interstitial_video_view = 0x7f090827;
  /**
   * Holds 0x7f090828, not View.INVISIBLE (4).
   */
  public static final int invisible = 0x7f090828;
  public static final int invite_link = 0x7f090829;
  public static final int invite_link_btn = 0x7f09082a;
  public static final int ip = 0x7f09082b;
  public static final int isOnline = 0x7f09082c;
  public static final int isexpand = 0x7f09082d;
  /**
   * Holds 0x7f09082e, not Typeface.ITALIC (2), so it cannot select a text style.
   */
  public static final int italic = 0x7f09082e;
  public static final int itemTextView = 0x7f09082f;
  /**
   * The five item_buildedit_ ids, 0x7f090830 to 0x7f090834, close the class.
   */
  public static final int item_buildedit_arrowImg = 0x7f090830;
  public static final int item_buildedit_content = 0x7f090831;
  public static final int item_buildedit_hint = 0x7f090832;
  public static final int item_buildedit_redImg = 0x7f090833;
  /**
   * Highest value in the class. Under the rising-by-one order, a name sorting after this one would
   * take 0x7f090835, and a name sorting before it would push this one up to 0x7f090835.
   */
  public static final int item_buildedit_rootRel = 0x7f090834;
}
