/*
 * Shows one browser tab. initView finds the views, sets up pull-to-refresh in its disabled state,
 * creates a BrowserTab for the "url" argument, makes it the TabManager's current tab, puts its web
 * view in the container and binds the address bar to it. Most later behavior is driven by onEvent,
 * which switches on numeric event IDs: page progress, loads, back steps, address bar slide-out and
 * slide-in, fullscreen, sharing, screenshots, find in page, going home, tab switching and page
 * tinting. Lifecycle callbacks pause and resume the web view. onDestroy removes the tab from
 * TabManager and destroys its web view.
 */
package com.melrara.browser.browser;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.screenshot.ScreenShotActivity;
import com.melrara.browser.view.AddressBar;
import com.melrara.browser.webcore.BroConstants;
import com.melrara.browser.webcore.MixedWebView;

import find.FindToolbar;

import app.feed.share.ShareContent;
import app.feed.share.ShareDialog;

import browser.tab.BrowserTab;

import app.browser.util.EventPoster;
import app.browser.util.WebColorBridge;

import app.browser.webclient.ReadModeHelper;
import app.browser.webclient.UrlFilter;

import app.settings2.AppSettings;

import app.display.PrefsUtils;
import app.display.ResourceUtils;
import app.display.ScreenUtils;

import app.util4.DebugLog;
import app.util4.ToastUtils;

import webview.IHistoryItem;

import logging.Logger;

public class WebFragment extends BaseFragment implements View.OnClickListener {

    /**
     * browser内核控件类
     */
    public MixedWebView webView = null;

    /**
     * 地址收索栏
     */
    public AddressBar addressBar;

    /**
     * 所有子view的容器
     */
    public RelativeLayout webContainer;

    /**
     * webview容器
     */
    public FrameLayout webviewContainer;

    /**
     * 下拉刷新控件
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 全屏模式按钮
     */
    public ImageView fullscreenButton;

    /**
     * 查找页面的功能按钮
     */
    public ViewStub findToolbarStub;

    /**
     * 根节点
     */
    public RelativeLayout rootLayout;

    public CustomDialog customDialog = null;

    public final String autoVpnTipsKey = "autoVpnTips";


    /**
     * The tab whose web view is on screen; case 1209 can swap it for TabManager's current tab.
     */
    public BrowserTab webTab;

    /**
     * The URL is stored under "url" and read back by getUrlArgument during initView.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initWebView(final Context context, String url) {
        webTab = new BrowserTab(context, 0, url);
        // The shown tab is the tab manager's current one: error pages and tab lookups ask it.
        TabManager tabManager = TabManager.getInstance(context);
        tabManager.tabs.add(webTab);
        // For example, with two tabs already listed the new tab lands at index 2, and currentIndex
        // becomes 2.
        tabManager.currentIndex = tabManager.tabs.size() - 1;
        webView = webTab.getWebView();
        // Needs webviewContainer to be found already, which is why initView calls this only after
        // its findViewById calls.
        webviewContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BrowserTab getWebTab() {
        return webTab;
    }

    /**
     * Gives null if the arguments lack "url", and an empty string only when there are no arguments
     * at all.
     */
    public final String getUrlArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("url");
        } else {
            return "";
        }
    }

    public MixedWebView getWebView() {
        return webView;
    }

    /**
     * findToolbar is created lazily by showFindToolbar, so it stays null until the first find
     * request.
     */
    public final void hideFindToolbar() {
        if (findToolbar != null) {
            findToolbar.hide();
        }
    }


    private void reload() {
        webView.reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(View view) {
        addressBar = (AddressBar) view.findViewById(R.id.address_bar);
        webContainer = (RelativeLayout) view.findViewById(R.id.rl_web_container);
        webviewContainer = (FrameLayout) view.findViewById(R.id.layout_webview_container);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        fullscreenButton = (ImageView) view.findViewById(R.id.iv_web_fullscreen);
        findToolbarStub = (ViewStub) view.findViewById(R.id.find_toolbar_stub);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
        // The order below matters: initWebView needs webviewContainer, and bindAddressBar needs
        // the webView and webTab that initWebView creates.
        fullscreenButton.setOnClickListener(this);
        initRefresh();
        initWebView(view.getContext(), getUrlArgument());
        bindAddressBar();
    }

    /**
     * 下拉刷新时重新加载页面，默认关闭
     */
    public final void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> reload());
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_color);
        // Only the gesture detector's scroll handler turns refreshing back on.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Copies the tab's current title, URL and load progress into the address bar. Case 1209 calls
     * this again after swapping tabs.
     */
    public final void bindAddressBar() {
        addressBar.setMixedWebView(webView);
        addressBar.setText(webTab.getTitle());
        addressBar.setTab(webTab);
        addressBar.updateSearchBar(webView.getUrl());
        addressBar.setProgress(webView.getProgress());
    }

    public void clearPageState() {

    }

    public final void clearTabState() {
    }

    /**
     * The share title carries the page URL and the description carries the page title. The dialog
     * is built on the first call and only gets new content on later calls.
     */
    public final void showShareDialog() {
        if (webTab == null || webTab.getWebView() == null) {
            return;
        }
        MixedWebView webView = webTab.getWebView();
        ShareContent shareContent = new ShareContent();
        shareContent.type = "website";
        shareContent.title = webView.getUrl();
        shareContent.description = webView.getTitle();
        shareContent.thumbnail = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getContext(), shareContent);
        } else {
            shareDialog.setShareContent(shareContent);
        }
        shareDialog.show();
    }

    public ShareDialog shareDialog;

    /**
     * 显示查找工具条
     */
    public final void showFindToolbar() {
        // Created once and reused, so later calls show the same toolbar again.
        if (findToolbar == null) {
            findToolbar = new FindToolbar();
        }
        findToolbar.show(findToolbarStub, webTab);
    }

    /**
     * 只有在屏幕左侧五分之一区域内下拉时才允许下拉刷新
     */
    public GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Uses integer division of the width: a 1000px container gives 200, so a touch going
            // down at x 200 or more disables refresh at once.
            if (e.getX() >= webviewContainer.getWidth() / 5) {
                swipeRefreshLayout.setEnabled(false);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous y minus the current y, so a positive value means the
            // finger moves up and refresh is left as it is.
            if (distanceY > 0) {
                return false;
            } else {
                // Both the start and the current point must lie in the left fifth. With a 1000px
                // width, x 150 to x 180 enables refresh, while x 150 to x 250 disables it.
                if (e1.getX() < webviewContainer.getWidth() / 5 && e2.getX() < webviewContainer.getWidth() / 5) {
                    swipeRefreshLayout.setEnabled(true);
                    return true;
                } else {
                    swipeRefreshLayout.setEnabled(false);
                    return false;
                }
            }
        }
    });

    /**
     * Only records that the long-press back guide was seen; the arguments don't change what is
     * stored.
     */
    public final void onLongPress(MixedWebView webView, View v, int type) {
        PrefsUtils.putValue("key_longpress_back_guide", Boolean.TRUE);
    }

    /**
     * 检查url是否是特殊的url，移除addressbar
     */
    public final boolean isSpecialUrl() {
        // True when either the server response URL or the current URL matches the hide-title rule,
        // and false when there is no web view.
        return webView != null && (
                UrlFilter.matchesHideTitleUrl(webView.getResponseUrl())
                        || UrlFilter.matchesHideTitleUrl(webView.getUrl())
        );
    }

    /**
     * 加载指定url到web容器
     */
    public final void loadUrl(final String url) {
        // Empty or null URLs are ignored. Home or extension URLs are not loaded here; for those,
        // only the novel status is logged. Any other URL is shown in the bar, loaded, and the
        // fragment made visible.
        if (!TextUtils.isEmpty(url)) {
            if (BroConstants.isHomeOrExtUrl(url)) {
                switch (BroConstants.getPageStatus(url)) {
                    case NOVEL:
                        DebugLog.debug("show novel fragment...");
                        break;
                    default:
                        break;
                }
            } else {
                addressBar.setText(url);
                // 加载网页
                webView.loadUrl(url);
                showFragment();
            }
        }
    }

    /**
     * Doesn't navigate itself. It posts 1201, and case 1201 in onEvent performs the step back. The
     * true result tells the activity that the back press was consumed.
     */
    public boolean goBackIfPossible() {
        if (webView == null) {
            return false;
        } else if (webView.canGoBack()) {
            EventPoster.postCode(1201);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bound to the main looper, so the delayed resume in case 1236 runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing when the activity is gone or finishing. After resuming it posts 1102, which
     * makes case 1102 reload the fragment's current web view.
     */
    private void resumeWebView(MixedWebView webView) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        webView.resume();
        EventPoster.postCode(1102);
    }

    public ObjectAnimator animator = null;

    /**
     * Leaves the bar alone while the search engine panel is visible. Animation starts only from
     * the fully shown position, translationY 0.
     */
    public final void hideAddressBar() {
        if (addressBar.isSearchEngineVisible()) {
            return;
        }

        if (addressBar.getTranslationY() == 0) {
            // The target is the bar height minus 2dp. For example, a 150px bar with 2dp at 6px
            // slides to -144, leaving a 6px strip and top padding of 150 - 144 = 6.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -(ResourceUtils.getDimensionPixelOffset3(R.dimen.address_bar_height) - ScreenUtils.dp2px(2f)));
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames that arrive after the fragment is no longer active, or after the bar
                    // is gone, are skipped, so the animation can outlive the view safely.
                    if (!isActive()) {
                        return;
                    }

                    if (null == addressBar) {
                        return;
                    }

                    float animatorY = (float) animation.getAnimatedValue();
                    addressBar.setTranslationY(animatorY);
                    int newY = ResourceUtils.getDimensionPixelOffset3(R.dimen.address_bar_height) + (int) animatorY;
                    // The padding tracks the bar frame by frame, so page content moves up by
                    // exactly the amount the bar slides.
                    webContainer.setPadding(0, newY, 0, 0);
                }
            });
            valueAnimator.start();
        }
    }

    public final void showAddressBar(boolean animate) {
        // 特殊Url的页面，不显示地址栏
        if (isSpecialUrl()) {
            return;
        }

        // Must match the hide target in hideAddressBar, because the animation runs only when the
        // bar sits exactly at -barHeight. A bar at 0 or partway through moving is not touched.
        int barHeight = ResourceUtils.getDimensionPixelOffset3(R.dimen.address_bar_height) - ScreenUtils.dp2px(2f);
        float translationY = addressBar.getTranslationY();
        if (translationY == -barHeight) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(-barHeight, 0);
            // A duration of 0 jumps straight back to translation 0 and full padding.
            valueAnimator.setDuration(animate ? 250 : 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!isActive()) {
                        return;
                    }

                    if (null == addressBar) {
                        return;
                    }

                    float animatorY = (float) animation.getAnimatedValue();
                    addressBar.setTranslationY(animatorY);
                    int newY = ResourceUtils.getDimensionPixelOffset3(R.dimen.address_bar_height) + (int) animatorY;
                    webContainer.setPadding(0, newY, 0, 0);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Removes any earlier arrow first, so repeated onResume calls don't add a second one. Nothing
     * is added when the setting's switch is off or its side is 0.
     */
    public final void updateScrollArrow(RelativeLayout rlWeb) {
        if (scrollArrowView != null) {
            rlWeb.removeView(scrollArrowView);
        }

        AppSettings settings = AppSettings.getInstance();
        if (!AppSettings.getInstance().getScrollPageSwitch() || settings.getScrollPageBy() == 0) {
            return;
        }

        // 增加滑动查看箭头view
        if (scrollArrowView == null) {
            scrollArrowView = LayoutInflater.from(getContext()).inflate(R.layout.layout_scrollpage_arrow, null, false);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 确定箭头位置
        if (settings.getScrollPageBy() == 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dp_15);
        } else if (settings.getScrollPageBy() == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_15);
        }
        rlWeb.addView(scrollArrowView, layoutParams);

        // The buttons are looked up through rlWeb after the inflated arrow has been added to it.
        // Each tap scrolls by a page through the wrapped web view.
        rlWeb.findViewById(R.id.iv_page_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWebView() != null) {
                    MixedWebView.getWebView(getWebView()).pageDown(false);
                }
            }
        });

        rlWeb.findViewById(R.id.iv_page_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWebView() != null) {
                    MixedWebView.getWebView(getWebView()).pageUp(false);
                }
            }
        });
    }

    /**
     * Inflated once in updateScrollArrow and reused on later resumes.
     */
    public View scrollArrowView;

    /**
     * 关闭进度条
     */
    public final void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Posts 1219 with FALSE, which makes case 1219 take its restore branch whatever the stored
        // setting is. The setting is then cleared.
        if (v.getId() == R.id.iv_web_fullscreen) {
            EventPoster.postCodeWithObject(1219, Boolean.FALSE);
            AppSettings.getInstance().setFullscreen(false);
        }
    }

    @Override
    public void onEvent(EventInfo event) {
        super.onEvent(event);
        switch (event.getId()) {
            case 1107: {
                // The event object must be an Integer progress value from 0 to 100.
                int progress = (int) event.getObj();
                addressBar.setProgress(progress);
                if (progress == 100) {
                    // 设置进度条消失
                    stopRefresh();
                }
            }
            break;
            case 1201: {
                // Reached from goBackIfPossible. Steps back and shows the URL of the history entry
                // returned; with no history left it finishes the activity.
                if (null == webView) {
                    return;
                }
                if (webView.canGoBack()) {
                    IHistoryItem item = webView.goBackToPrevious();
                    addressBar.updateSearchBar(item.getUrl());
                } else {
                    finishActivity();
                }
            }
            break;
            case 1100: {
                // Hides the bar again for hide-title pages. It updates the search category only
                // when the URL matches a remote rule and the engine panel is showing. The find
                // toolbar closes in every case.
                if (addressBar != null) {
                    addressBar.refreshView();
                    if (isSpecialUrl()) {
                        hideAddressBar();
                    }
                    String url = event.getMsg();
                    if (!TextUtils.isEmpty(url) && UrlFilter.matchesRemoteRule(url)) {
                        if (addressBar.isSearchEngineVisible()) {
                            addressBar.updateSearchCategory(url);
                        }
                    }
                }
                hideFindToolbar();
            }
            break;
            case 1101: {
                Logger.log("sam---- WebFragment EVT_PAGE_LOAD_URL");
                String url = event.getMsg();
                // loadUrl skips empty and home URLs, but the address bar below still receives the
                // message.
                ReadModeHelper.resetReadModeOnWkFlag(url);
                loadUrl(url);
                addressBar.updateSearchBar(event.getMsg());
            }
            break;
            case 1102:
                // Assumes a web view exists; this is the reload that resumeWebView triggers.
                webView.reload();
                break;
            case 1104:
                // An empty title leaves the current bar text in place.
                if (!TextUtils.isEmpty(event.getMsg())) {
                    addressBar.setText(event.getMsg());
                }
                break;
            case 1111:
                if (addressBar != null) {
                    addressBar.updateSearchBar(event.getMsg());
                }
                break;
            case 1108:
                if (addressBar != null) {
                    addressBar.refreshView();
                }
                stopRefresh();
                break;
            case 1103:
                webView.clearWebState();
                stopRefresh();
                break;
            case 1112:
                onLongPressVideo();
                break;
            case 1113: {
                // Scroll-driven hiding is skipped in fullscreen, where case 1219 has already
                // removed the bar.
                if (!AppSettings.getInstance().getFullscreen()) {
                    hideAddressBar();
                }
            }
            break;
            case 1114: {
                if (!AppSettings.getInstance().getFullscreen()) {
                    showAddressBar(true);
                }
            }
            break;
            case 1115:
                ReadModeHelper.toggleReadMode(webView);
                break;
            case 1116:
                onFullscreenExit();
                break;
            case 1219: {
                // obj为false时退出全屏，恢复地址栏
                boolean show = event.getObj() == null || !(event.getObj() instanceof Boolean) || (boolean) event.getObj();
                // Hides the bar when fullscreen is on and show is true: the bar becomes GONE, the
                // exit button appears and padding drops to 0. Otherwise it restores the bar at
                // full height and padding, unless the page hides titles.
                if (AppSettings.getInstance().getFullscreen() && show) {
                    addressBar.setVisibility(View.GONE);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    webContainer.setPadding(0, 0, 0, 0);
                } else {
                    fullscreenButton.setVisibility(View.GONE);
                    if (isSpecialUrl()) {
                        return;
                    }
                    addressBar.setTranslationY(0);
                    addressBar.setVisibility(View.VISIBLE);
                    webContainer.setPadding(0, ResourceUtils.getDimensionPixelOffset3(R.dimen.address_bar_height), 0, 0);
                }
            }
            break;
            case 1220: {
                if (addressBar != null) {
                    addressBar.setNightMode(true);
                }
            }
            break;
            case 1228: {
                onNightModeToggle();
            }
            break;
            case 1202: {
                // Long-press types 0 and 1 differ only in the type passed; the event object must
                // be the pressed View.
                onLongPress(webView, (View) event.getObj(), 0);
            }
            break;
            case 1239: {
                onLongPress(webView, (View) event.getObj(), 1);
            }
            break;
            case 1249: {
                // Uses the TabManager's current tab, which may differ from webTab, and assumes one
                // exists.
                onDownloadRequest(TabManager.getInstance(getActivity()).getCurrentTab().getWebView().getUrl());
            }
            break;
            case 1232:
            case 1234: {
                if (addressBar != null) {
                    addressBar.refreshView();
                }
            }
            break;
            case 1242: {
                if (addressBar != null) {
                    event.getObj();
                    String msg = event.getMsg();
                    // Only the message "adblock_off", compared without case, hides the ad-block
                    // icon. Any other message leaves it visible.
                    if (!TextUtils.isEmpty(msg) && msg.equalsIgnoreCase("adblock_off")) {
                        addressBar.getAdBlockIconView().setVisibility(View.GONE);
                    }
                }
            }
            break;
            case 1304: {
                if (addressBar != null) {
                    addressBar.onReset();
                }
            }
            break;
            case 1303:
                finishActivity();
                break;
            case 1248: {
                if (webTab == null || webTab.getWebView() == null) {
                    return;
                }
                // The bitmap travels to ScreenShotActivity through its static pendingBitmap field.
                // That field is set before the activity starts so the activity can read it.
                Bitmap bitmap = TabManager.captureBitmap(webTab.getWebView());
                Intent intent = new Intent(getContext(), ScreenShotActivity.class);
                ScreenShotActivity.pendingBitmap = bitmap;
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
            break;
            case 1520: {
                showShareDialog();
            }
            break;
            case 1236: {
                MixedWebView tabWebView = TabManager.getInstance(getActivity()).getCurrentTab().getWebView();
                if (tabWebView != null) {
                    // Turns caching off and pauses the current tab's view. After 1000ms,
                    // resumeWebView resumes it and posts a reload, so the page is fetched again
                    // without cache.
                    tabWebView.setCacheEnabled(false);
                    tabWebView.pause();
                    handler.postDelayed(() -> resumeWebView(tabWebView), 1000);
                }
            }
            break;
            case 1237: {
                onPrivacyOpen();
            }
            break;
            case 1247: {
                showFindToolbar();
            }
            break;
            case 1209: {
                // The tab manager's current tab is the one on screen: a tab opened as a new window
                // takes the place of the tab shown so far.
                BrowserTab currentTab = TabManager.getInstance(getActivity()).getCurrentTab();
                if (currentTab != null && currentTab != webTab) {
                    webTab = currentTab;
                    webView = currentTab.getWebView();
                    webviewContainer.removeAllViews();
                    webviewContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    bindAddressBar();
                }
                // The real URL decides visibility. A home or extension page hides this fragment;
                // any other page shows it, which may post 1219 in fullscreen.
                if (BroConstants.isHomeOrExtUrl(webView.getRealUrl())) {
                    hideFragment();
                } else {
                    showFragment();
                }
                break;
            }
            case 1204: {
                String url = event.getMsg();
                // With no URL in the message, the current page is used. If that is already the
                // home asset, no reload happens and the fragment is only hidden.
                if (TextUtils.isEmpty(url)) {
                    url = webView.getUrl();
                }

                if (!"file:///android_asset/page/home.html".equals(url)) {
                    webView.loadUrl("file:///android_asset/page/home.html");
                }
                hideFragment();
            }
            break;

            case 1217: {
                if (webTab != null) {
                    webTab.saveAsMht();
                }
            }
            break;

            case 1211: {
                ToastUtils.show(getContext(), getString(R.string.open_link_in_background));
            }
            break;
            case 1216: {
                event.getMsg();
            }
            break;
            case 1212: {
                if (webTab == null || webTab.getWebView() == null) {
                    return;
                }
                webTab.destroyWebView();
            }
            break;
            case 1253: {
                // Uses the message as the tint value when present, otherwise the saved
                // eye-protection color, with -1 passed as its default.
                String value = TextUtils.isEmpty(event.getMsg()) ? AppSettings.getInstance().getProtectEyeModeColor(-1) : event.getMsg();
                WebColorBridge.applyColor(getWebView(), value);
            }
            break;
            case 1254: {
                // Clears whatever tint case 1253 applied.
                WebColorBridge.resetColor(webView);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the tab and clamps currentIndex to the new last index. For example, 3 tabs with
        // currentIndex 2 become 2 tabs with index 1. An emptied list gives -1.
        TabManager tabManager = TabManager.getInstance(getActivity());
        tabManager.tabs.remove(webTab);
        tabManager.currentIndex = Math.min(tabManager.currentIndex, tabManager.tabs.size() - 1);
        if (webTab != null && webTab.getWebView() != null) {
            webTab.getWebView().destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view's timers and media follow the fragment's lifecycle; onResume restarts them.
        if (webView != null) {
            webView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resume();
        }
        // Re-reads the scroll arrow settings each time the fragment resumes, so changes made
        // elsewhere take effect on return.
        updateScrollArrow(rootLayout);
    }


    public final void onNightModeToggle() {
    }

    @Override
    public void hideFragment() {
        // Turns off the bar's night mode and runs both state-clearing hooks.
        super.hideFragment();
        if (addressBar != null) {
            addressBar.setNightMode(false);
        }
        clearTabState();
        clearPageState();
    }

    @Override
    public void showFragment() {
        super.showFragment();

        //开启全屏
        if (AppSettings.getInstance().getFullscreen()) {
            EventPoster.postCode(1219);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void onFullscreenExit() {
    }

    public FindToolbar findToolbar;

    public final void onLongPressVideo() {
    }

    public final void onPrivacyOpen() {
    }

    public final void onDownloadRequest(String url) {
    }

}
