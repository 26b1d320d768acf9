/*
 * Shows a two-grid tools popup for the current browser tab: the left grid holds page actions
 * (screenshot, save page, find in page) and the right grid holds toggles and dialogs (incognito,
 * no-image, fullscreen, read mode, eye-protection colour, report). setTab has to run before
 * initView so both MenuToolsAdapter instances receive the tab's web view. Click handlers change
 * AppSettings, post event codes through EventPoster, report the click through EventReporter and
 * then dismiss the popup; adapters are refreshed with notifyDataSetChanged so selected states
 * follow AppSettings. A one-time "new" bubble is attached above the read-mode and eye-protection
 * cells until each has been clicked, which is recorded in prefs.
 */
package com.melrara.browser.browser.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseDialog;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.dialog.MenuNoImageSelectorDialog;
import com.melrara.browser.settings.FeedbackActivity;
import com.melrara.browser.webcore.MixedWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import browser.tab.BrowserTab;

import menu.MenuItem2;

import app.browser.util.EventPoster;

import app.settings2.AppSettings;

import analytics.EventReporter;

import app.browser.webclient.ReadModeHelper;

import appcontext.AppContextHolder;

import app.display.PrefsUtils;
import app.display.ResourceUtils;
import app.display.ScreenUtils;

import app.util4.ToastUtils;

public class MenuToolsPopupLikeQDialog extends BaseDialog {
    public GridView leftGrid;
    public GridView rightGrid;
    public MenuToolsAdapter leftAdapter;
    public MenuToolsAdapter rightAdapter;
    public OnMenuDismissListener dismissListener;
    public View rootView;

    /**
     * Stores both the tab and its current web view; the web view is only handed to the adapters
     * inside initView.
     */
    public void setTab(BrowserTab tab) {
        this.tab = tab;
        this.webView = tab.getWebView();
    }

    public BrowserTab tab;

    public MixedWebView webView = null;

    /**
     * Eye-protection colour picker currently shown, kept so a second opening or a colour pick can
     * dismiss it.
     */
    public CustomDialog dialog = null;

    /**
     * Places a bubble so its centre sits on anchorCenterX, using half the background drawable's
     * intrinsic width, or half the bubble width when there is no background; e.g. anchor 200 and a
     * 60 px drawable give marginStart 170.
     */
    public static void positionTip(TextView tip, FrameLayout.LayoutParams animLayoutParams, int anchorCenterX) {
        int bubbleWidth = tip.getWidth();
        Drawable bubble = tip.getBackground();
        int bubbleHalfDrawable =
                (null != bubble) ? (bubble.getIntrinsicWidth() / 2) : (bubbleWidth / 2);

        int marginStart = anchorCenterX - bubbleHalfDrawable;

        animLayoutParams.setMarginStart(marginStart);
        tip.setLayoutParams(animLayoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_menu_tools_popup_likeq;
    }

    @Override
    public void initView(View rootView) {
        leftGrid = rootView.findViewById(R.id.grid_view1);
        rightGrid = rootView.findViewById(R.id.grid_view2);
        this.rootView = rootView.findViewById(R.id.layout_menu_popup_root);
        leftAdapter = new MenuToolsAdapter(getLeftMenuItems());
        leftAdapter.setWebView(webView);
        // Both adapters ask the dialog whether the tab's URL is readable to draw the read-mode
        // cell as selected.
        leftAdapter.setChecker(() -> isReadableUrl());
        leftGrid.setAdapter(leftAdapter);
        rightAdapter = new MenuToolsAdapter(getRightMenuItems());
        rightAdapter.setWebView(webView);
        rightAdapter.setChecker(() -> isReadableUrl());
        rightGrid.setAdapter(rightAdapter);
        leftGrid.setOnItemClickListener((parent, view, position, id) -> onLeftItemClick(parent, view, position, id));
        rightGrid.setOnItemClickListener((parent, view, position, id) -> onRightItemClick(parent, view, position, id));
        //首次打开菜单需要弹出文字气泡提示「新功能」
        postNewFeatureTips();
    }

    public final void postNewFeatureTips() {
        // Posted so the grids have laid out their cells before showNewBadge looks them up and
        // measures them.
        rootView.post(() -> showNewFeatureTips());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; with none set, dismissing only runs the base behaviour.
        if (null != dismissListener) {
            dismissListener.onMenuDismiss(this);
        }
    }

    @Override
    public boolean showSafely(Context context, String tag) {
        // The toolbox show is reported on every show attempt, before the base class decides
        // whether it can show.
        EventReporter.reportWebToolboxShow();
        return super.showSafely(context, tag);
    }

    @Override
    public void onEvent(EventInfo event) {
        super.onEvent(event);
    }

    private void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map directly into the list from getLeftMenuItems, which holds types 2, 3 and
        // 4.
        MenuItem2 menuItem = leftAdapter.getItem(position);
        if (null == menuItem) {
            return;
        }
        switch (menuItem.type) {
            case 1:
            {
                //资源嗅探
                if (null != webView) {
                    webView.setMediaResourceCounts(0);
                }
                EventPoster.postCode(1218);
                EventReporter.reportWebToolboxClick(1);
            }
            break;
            case 2:
            {
                //截屏
                EventPoster.postCode(1248);
                EventReporter.reportWebToolboxClick(2);
            }
            break;
            case 3:
            {
                //保存网页.
                EventPoster.postCode(1217);
                EventReporter.reportWebToolboxClick(3);
            }
            break;
            case 4:
            {
                //页内查找
                EventPoster.postCode(1247);
                EventReporter.reportWebToolboxClick(4);
            }
            break;
        }
        // Every left-grid click closes the popup, including unmatched types.
        dismiss();
    }

    private void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem2 menuItem = rightAdapter.getItem(position);
        if (null == menuItem) {
            return;
        }
        // Holds the incognito flag read before it is flipped.
        boolean isNightMode;
        switch (menuItem.type) {
            case 5:
            {
                //无痕模式
                isNightMode = AppSettings.getInstance().getIncognito();
                AppSettings.getInstance().setIncognito(!isNightMode);
                // Refreshed so the incognito cell redraws from the new setting before the toast.
                rightAdapter.notifyDataSetChanged();
                if (!isNightMode) {
                    // open
                    ToastUtils.show(AppContextHolder.getContext(), R.string.msg_ignore_mode_open);
                } else {
                    ToastUtils.show(AppContextHolder.getContext(), R.string.msg_ignore_mode_close);
                }
                EventPoster.postCode(1215);
                EventReporter.reportWebToolboxClick(5);
            }
            break;
            case 6:
            {
                toggleNoImage();
                EventReporter.reportWebToolboxClick(6);
            }
            break;
            case 7:
            {
                //全屏
                MenuToolsPopupLikeQDialog.this.rightGrid.postDelayed(() -> toggleFullscreen(), 200);
                EventReporter.reportWebToolboxClick(7);
            }
            break;
            case 8:
            {
                //阅读模式
                if (!isReadableUrl()) {
                    EventPoster.postCode(1115);
                } else {
                    EventPoster.postCode(1201);
                }
                EventReporter.reportWebToolboxClick(8);
            }
            break;
            case 9:
            {
                //护眼模式
                showEyeColorDialog();
                EventReporter.reportWebToolboxClick(9);
            }
            break;
            case 10:
            {
                // Opens the feedback screen with the webpage report title passed as the "detail"
                // extra.
                Intent report = new Intent(getActivity(), FeedbackActivity.class);
                report.putExtra("detail", FeedbackActivity.webpageReportTitle);
                startActivity(report);
                EventReporter.reportWebToolboxClick(10);
            }
            break;
        }
        //标记菜单项已点击
        markItemClicked(menuItem.titleRes);
        dismiss();
    }

    private void toggleFullscreen() {
        // The toast is shown only when switching fullscreen on; the setting is then flipped and
        // the grid refreshed.
        if (!AppSettings.getInstance().getFullscreen()) {
            ToastUtils.show(BrowserApp.getAppContext(), R.string.msg_fullscreen_open);
        }
        AppSettings.getInstance().setFullscreen(!AppSettings.getInstance().getFullscreen());
        EventPoster.postCode(1219);
        rightAdapter.notifyDataSetChanged();
    }

    private void showNewFeatureTips() {
        // 阅读模式
        showNewBadge(R.string.read_mode);
        // 护眼模式
        showNewBadge(R.string.protect_eye_mode);
    }

    /**
     * Only the read-mode and eye-protection titles have a pref key; any other id counts as already
     * clicked and shows nothing.
     */
    public final void showNewBadge(int stringId) {
        boolean clicked = true;
        if (R.string.read_mode == stringId) {
            clicked = PrefsUtils.getBoolean2("menu_tools_read_mode_clicked", false);
        } else if (R.string.protect_eye_mode == stringId) {
            clicked = PrefsUtils.getBoolean2("menu_tools_protect_eye_mode_clicked", false);
        }
        if (clicked) {
            //已点击，不再显示
            return;
        }
        // Finds the cell by the title id tag set in MenuToolsAdapter.getView.
        View item = rootView.findViewWithTag(stringId);
        View container = (View) item.getParent();
        ViewParent vp = item.getParent();
        vp = vp.getParent();
        // The bubble is added only when the grid's parent is a FrameLayout; otherwise nothing is
        // shown.
        if (vp instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout) vp;
            int[] p = new int[2];
            item.getLocationInWindow(p);
            // Horizontal anchor is the cell's centre in window coordinates minus 5 dp, e.g. a cell
            // at x 100 with width 80 gives 140 px minus 5 dp.
            int centerX = p[0] + item.getWidth() / 2 - ScreenUtils.dp2px(5);
            TextView tvNewFeature = new TextView(getContext());
            tvNewFeature.setText(R.string.new_function);
            tvNewFeature.setBackgroundResource(R.drawable.menu_pop_center_bg);
            tvNewFeature.setTextColor(ResourceUtils.getColor(R.color.white));
            tvNewFeature.setGravity(Gravity.CENTER);
            tvNewFeature.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelOffset3(R.dimen.dp_10));

            FrameLayout.LayoutParams anim = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            anim.setMarginStart(centerX);
            anim.gravity = Gravity.BOTTOM;

            // Bottom-gravity margin of the grid height plus 12 dp lifts the bubble above the grid.
            anim.bottomMargin = (int) (container.getHeight() + ResourceUtils.getDimension3(R.dimen.dp_12));

            parent.addView(tvNewFeature, anim);

            // Re-positioned after the bubble is laid out, once its width and background are known.
            tvNewFeature.post(() -> positionTip(tvNewFeature, anim, centerX));
        }
    }

    public final void trackSelection(String color) {
        // An empty colour means eye protection was turned off and posts a separate code without
        // text.
        if (TextUtils.isEmpty(color)) {
            EventPoster.postCode(1254);
        } else {
            EventPoster.postCodeWithText(1253, color);
        }
    }

    public void markItemClicked(int stringId) {
        if (R.string.read_mode == stringId) {
            PrefsUtils.putValue("menu_tools_read_mode_clicked", true);
        } else if (R.string.protect_eye_mode == stringId) {
            PrefsUtils.putValue("menu_tools_protect_eye_mode_clicked", true);
        }
    }

    public final ArrayList<MenuItem2> getLeftMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2(R.string.screenshot, R.drawable.menu_tools_screenshot, 2));
        list.add(new MenuItem2(R.string.menu_tools_save_page, R.drawable.menu_tools_save_page, 3));
        list.add(new MenuItem2(R.string.find_in_page, R.drawable.menu_tools_find_in_page, 4));
        return list;
    }

    public final ArrayList<MenuItem2> getRightMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2(R.string.scan_without_history, R.drawable.menu_tools_no_history_selector, 5));
        list.add(new MenuItem2(R.string.menu_tools_no_image, R.drawable.menu_tools_no_image_selector, 6));
        list.add(new MenuItem2(R.string.menu_tools_fullscreen, R.drawable.menu_tools_fullscreen_selector, 7));
        list.add(new MenuItem2(R.string.read_mode, R.drawable.menu_tools_read_mode_selector, 8));
        list.add(new MenuItem2(R.string.protect_eye_mode, R.drawable.menu_tools_protect_eye, 9));
        list.add(new MenuItem2(R.string.menu_report, R.drawable.menu_tools_report, 10));
        return list;
    }

    public final boolean isReadableUrl() {
        // A tab or web view that is missing passes a null URL to ReadModeHelper.
        return ReadModeHelper.isReadModeUrl(tab != null && tab.getWebView() != null ? tab.getWebView().getUrl() : null);
    }

    public final void toggleNoImage() {
        // With image blocking off, a selector dialog picks the blocking mode; with it on, a single
        // click turns it off and refreshes the grid.
        if (AppSettings.getInstance().getBlockImages() == 0) {
            new MenuNoImageSelectorDialog().showSafely(getContext(), "MenuNoImageSelectorDialog");
        } else {
            ToastUtils.show(BrowserApp.getAppContext(), R.string.msg_nopic_close);
            AppSettings.getInstance().setBlockImages(0);
            rightAdapter.notifyDataSetChanged();
            EventPoster.postCode(1212);
        }
    }

    public void showEyeColorDialog() {
        // Any picker already open is closed first so only one exists.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        int pos = AppSettings.getInstance().getWebProtectEyeModeIndex();
        // Names and colours are parallel arrays; the same index gives a cell's label and its
        // colour.
        List<String> list = new ArrayList<>(Arrays.asList(ResourceUtils.getStringArray2(R.array.protect_eye_mode_array)));
        List<String> colorList = new ArrayList<>(Arrays.asList(ResourceUtils.getStringArray2(R.array.protect_eye_mode_color_array)));
        // 补齐空位，使每行正好4个
        int remainItemCount = (4 - list.size() % 4) % 4;
        for (int i = 0; i < remainItemCount; i++) {
            list.add("");
            colorList.add("");
        }
        List<List<String>> dividerList = new ArrayList<>();
        List<List<String>> colorDividerList = new ArrayList<>();
        for (int i = 0; i < list.size() / 4; i++) {
            // Each row is a 4-entry view of the padded lists.
            dividerList.add(list.subList(4 * i, 4 * (i + 1)));
            colorDividerList.add(colorList.subList(4 * i, 4 * (i + 1)));
        }
        LinearLayout eyeColorLayoutContainer = new LinearLayout(getContext());
        eyeColorLayoutContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < dividerList.size(); i++) {
            LinearLayout eyeColorLayout = new LinearLayout(getContext());
            for (int j = 0; j < dividerList.get(i).size(); j++) {
                ViewGroup eyeColorItem = (ViewGroup) ResourceUtils.inflateView(R.layout.layout_protect_eye_mode_item);
                TextView colorTitle = (TextView) eyeColorItem.getChildAt(0);
                colorTitle.setText(dividerList.get(i).get(j));
                // Rows always hold 4 entries, so the id is 4 * row + column, the same index used
                // in colorList and stored as the eye-protection index.
                int id = dividerList.get(i).size() * i + j;
                eyeColorItem.setId(id);
                // Only real entries get a coloured oval and a click listener; padding cells stay
                // invisible and disabled.
                if (!TextUtils.isEmpty(dividerList.get(i).get(j))) {
                    //设置背景
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(Color.parseColor(colorDividerList.get(i).get(j)));
                    shape.setShape(GradientDrawable.OVAL);
                    //高亮边框
                    if (pos == id) {
                        shape.setStroke(1, ResourceUtils.getColor(R.color.menu_tools_protect_eye_select_border));
                    }
                    colorTitle.setBackground(shape);
                    eyeColorItem.setOnClickListener(view -> onEyeColorSelected(colorList, view));
                } else {
                    colorTitle.setVisibility(View.INVISIBLE);
                    colorTitle.setEnabled(false);
                }
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                param.weight = 1;
                eyeColorLayout.addView(eyeColorItem, param);
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Every row gets a 36 dp bottom margin; all rows but the last also get a 38 dp top
            // margin.
            if (i == dividerList.size() - 1) {
                param.bottomMargin = ScreenUtils.dp2px(36);
            } else {
                param.bottomMargin = ScreenUtils.dp2px(36);
                param.topMargin = ScreenUtils.dp2px(38);
            }
            eyeColorLayoutContainer.addView(eyeColorLayout, param);
        }

        dialog = new CustomDialog.Builder(getActivity())
                .setCustomView(eyeColorLayoutContainer)
                .setMargin(0)
                .build();
        dialog.showDialog();

    }

    private void onEyeColorSelected(List<String> colorList, View view) {
        //保存护眼模式
        AppSettings.getInstance().setWebProtectEyeModeIndex(view.getId());
        // Id 0 is the off entry, reported with an empty colour.
        if (view.getId() == 0) {
            //'关闭' 护眼模式
            trackSelection("");
        } else {
            //开启护眼模式
            String color = colorList.get(view.getId());
            trackSelection(color);
        }
        //关闭颜色选择器
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface OnMenuDismissListener {
        void onMenuDismiss(MenuToolsPopupLikeQDialog dialog);
    }
}
