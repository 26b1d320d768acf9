/*
 * Hosts one BrowserWebView from WebViewFactory inside a FrameLayout, configures it from
 * AppSettings, and wraps loading, navigation, clearing and lifecycle calls so callers work through
 * this view. pendingUrl and readModeUrl let getUrl report the intended address while the web view
 * shows the bundled home page or the read-mode page. A long press goes from onLongClick through
 * requestFocusNodeHref to menuHandler, which builds the item list for showContextMenu at the last
 * touch point; chosen items post EventPoster codes or open tabs. An ErrorPageView is laid over the
 * web view on demand. destroy detaches everything and nulls webView, after which the null-guarded
 * methods return defaults.
 */
package com.melrara.browser.webcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.elbebex.filemanager.main.utils.CommonUtils;
import com.elbebex.webviewsdk.webview_compats.IWebSettings;
import com.melrara.browser.R;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.dialog.MenuDialog;
import com.melrara.browser.view.ErrorPageView;

import app.util4.DebugLog;
import app.util4.ToastUtils;

import app.browser.util.EventPoster;
import app.browser.util.UrlKeyEncoder;

import log.Logger;

import app.settings2.AppSettings;

import app.display.ClipboardUtils;
import app.display.ResourceUtils;
import app.display.ScreenUtils;

import app.browser.webclient.BrowserChromeClient;
import app.browser.webclient.BrowserWebViewClient;
import app.browser.webclient.DownloadHandler;
import app.browser.webclient.ReadModeController;
import app.browser.webclient.ReadModeHelper;

import webfactory.WebViewFactory;

import webview.BrowserWebView;
import webview.FileValueCallback;
import webview.IHistoryItem;
import webview.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The core browser web page container that combines with webview. This class also used for interact with others classes.
 */
public class MixedWebView extends FrameLayout implements View.OnLongClickListener {

    public static final String TAG = MixedWebView.class.getSimpleName();

    /**
     * Created on the first setErrorPageVisible call and reused; attached over the web view only
     * while visible.
     */
    public View errorView = null;
    /**
     * Page URL for read mode, with the read-mode query added by setReadModeUrl; getUrl returns it
     * while the web view is on ReadModeController.readModeUrl.
     */
    public String readModeUrl;
    /**
     * Extra headers for loadUrl; applyPreferences adds or removes DNT here, and a non-empty map
     * switches loads to loadUrlWithHeaders.
     */
    public Map<String, String> requestHeaders = new HashMap<String, String>();
    /**
     * Stays null if the factory produced no view, and becomes null again after destroy.
     */
    public BrowserWebView webView = null;

    // variables for context menu
    public int lastTouchX = 0;
    /**
     * Updated on every dispatched touch; showContextMenu anchors the menu at this point.
     */
    public int lastTouchY = 0;

    // variables for setting gesture.
    public int touchSlop = ViewConfiguration.get(MixedWebView.this.getContext()).getScaledTouchSlop();
    /**
     * Vertical travel in pixels, converted from 20 dp, that a finished touch must exceed to post a
     * swipe code.
     */
    public int scrollThreshold = ScreenUtils.dp2px(20.0F);
    /**
     * URL last requested through loadUrl or reached by goBackToPrevious; reload and getUrl prefer
     * it while the web view shows the bundled home page.
     */
    public String pendingUrl = null;
    /**
     * Finger-down position; -1 until the first ACTION_DOWN.
     */
    public int downY = -1;
    public int downX = -1;
    /**
     * Incremented under the instance lock by incrementBlockedAdvCounts and zeroed on each load,
     * reload or back navigation.
     */
    public int blockedAdvCounts = 0;
    public int mediaResourceCount = 0;
    public boolean sslError = false;
    /**
     * The web view client installed by initWebView, kept so touch releases can update it.
     */
    public BrowserWebViewClient touchListener = null;
    public DownloadHandler downloadHandler;

    public MixedWebView(Context context) {
        this(context, null);
    }

    /**
     * Field initialisers such as touchSlop and menuHandler have already run after super, so the
     * context and handler are ready when the web view is built.
     */
    public MixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
        setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    public static BrowserWebView getWebView(MixedWebView view) {
        return view.webView;
    }

    /**
     * Static bridge used by the context-menu listener to inject the image script.
     */
    public static void callLoadScript(MixedWebView webView, String src) {
        webView.loadScriptUrl(src);
    }

    private AppSettings getPreferences() {
        return AppSettings.getInstance();
    }

    private void setForIncognitoMode(boolean incognito) {
        IWebSettings ws = getWebSettings();
        // Incognito turns off form and password saving, the HTTP cache and the app cache;
        // otherwise all four are restored, with LOAD_DEFAULT caching.
        if (incognito) {
            ws.setSaveFormData(false);
            ws.setSavePassword(false);
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setAppCacheEnabled(false);
        } else {
            ws.setSaveFormData(true);
            ws.setSavePassword(true);
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
            ws.setAppCacheEnabled(true);
        }
    }

    public void setJavaScriptEnabled(boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setImagesEnabled(boolean enabled) {
        webView.getSettings().setLoadsImagesAutomatically(enabled);
    }


    /**
     * Pauses timers only; pause also calls onPause on the web view.
     */
    public void pauseWebView() {
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    public void reload() {
        resetCounters();
        clearWebState();
        setErrorPageVisible(false, 0);
        // clearWebState leaves timers paused, so they are resumed before the page is reloaded.
        resumeWebView();
        // While the bundled home page is showing and a target URL is pending, that URL is loaded
        // instead of reloading the home page.
        if ("file:///android_asset/page/home.html".equals(webView.getUrl()) && !TextUtils.isEmpty(pendingUrl)) {
            webView.loadUrl(pendingUrl);
        } else {
            webView.reload();
        }
    }

    public void resetBlockedAdvCounts() {
        blockedAdvCounts = 0;
        EventPoster.postCodeWithObject(1242, this);
    }

    public void resetCounters() {
        // Zeroes the blocked-ad count, which posts code 1242, and the media resource count; every
        // load, reload and back navigation starts here.
        resetBlockedAdvCounts();
        setMediaResourceCounts(0);
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    public void evaluateJavascript(String script, boolean userGesture, FileValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void setErrorPageVisible(boolean visible, int errorType) {
        if (errorView == null) {
            // The error type passed on first creation is used for construction; later calls update
            // it through setErrorType.
            errorView = new ErrorPageView(getContext(), errorType);
        }
        if (visible) {
            ((ErrorPageView) errorView).setErrorType(errorType);
            // clear the page body shortly after showing the error page
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearBody();
                }
            }, 100L);
            webView.getView().setVisibility(View.GONE);
            // Checking the parent avoids adding the same view twice, which addView rejects with an
            // exception.
            if (errorView.getParent() == null) {
                addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // removeView tolerates an error view that is not attached, so hiding can run on every
            // load.
            removeView(errorView);
            webView.getView().setVisibility(View.VISIBLE);
        }
    }

    public void showContextMenu(final int type, final List<String> items, final String linkUrl, final String imageUrl) {
        final MenuDialog menuDialog = new MenuDialog(getContext());
        // The menu is anchored at the last touch point recorded by dispatchTouchEvent, and the
        // clicked item is matched by its displayed text against string resources.
        menuDialog.show(MixedWebView.this, lastTouchX, lastTouchY, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
                menuDialog.dismiss();
                String action = items.get(position);

                // Image actions need a non-empty imageUrl and link actions a non-empty linkUrl; an
                // item whose URL is missing does nothing.
                if (action.equals(ResourceUtils.getString(R.string.web_menu_open_image)) && !TextUtils.isEmpty(imageUrl)) {
                    // On an internal page the image is shown by injecting ReadModeController's
                    // image script rather than through openImage.
                    if (UrlKeyEncoder.isInternalPage(getUrl())) {
                        callLoadScript(MixedWebView.this, imageUrl);
                    } else {
                        openImage(imageUrl, null);
                    }
                } else if (action.equals(ResourceUtils.getString(R.string.web_menu_save_image)) && !TextUtils.isEmpty(imageUrl)) {
                    // Saving posts code 1216 with the image URL as text.
                    EventPoster.postCodeWithText(1216, imageUrl);
                } else if (action.equals(ResourceUtils.getString(R.string.web_menu_share_image)) && !TextUtils.isEmpty(imageUrl)) {
                    // share image: nothing to do
                } else if (action.equals(getContext().getString(R.string.web_menu_open_new_window)) && !TextUtils.isEmpty(linkUrl)) {
                    // Posts code 1214 before opening the link in a new tab; the background option
                    // instead inserts the tab after the current one.
                    EventPoster.postCode(1214);
                    TabManager.getInstance(getContext()).openNewTab(linkUrl);
                } else if (action.equals(getContext().getString(R.string.web_menu_open_in_background)) && !TextUtils.isEmpty(linkUrl)) {
                    TabManager.getInstance(getContext()).openTabAfterCurrent(linkUrl);
                } else if (action.equals(getContext().getString(R.string.web_menu_copy_link)) && !TextUtils.isEmpty(linkUrl)) {
                    ClipboardUtils.copyText(linkUrl);
                    // After copying, the toast's action opens the same link in a new tab.
                    ToastUtils.showWithAction(getContext(), getContext().getString(R.string.msg_copy_success), getContext().getString(R.string.click_to_open), new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TabManager.getInstance(getContext()).openNewTab(linkUrl);
                        }
                    });
                } else if (action.equals(getContext().getString(R.string.web_menu_save_web))) {
                    // Saving the page needs no URL and only posts code 1217.
                    EventPoster.postCode(1217);
                } else if (action.equalsIgnoreCase(getContext().getString(R.string.web_menu_block_as_ad))) {
                    if (!TextUtils.isEmpty(linkUrl)) {
                        // no action
                    }
                }
            }
        });
    }

    public void clearWebState() {
        // Clears the current content and pauses timers; callers that load afterwards must resume
        // timers.
        if (webView != null) {
            webView.clearContent();
            webView.pauseTimers();
        }
    }

    /**
     * Re-applies night mode, incognito, text zoom, DNT, image loading and network image blocking
     * from AppSettings to the live web view; configureSettings makes the same choices at creation,
     * apart from text zoom and DNT.
     */
    public void applyPreferences() {
        if (getPreferences().isNightMode()) {
            webView.setNightMode(true);
        } else {
            webView.setNightMode(false);
        }
        IWebSettings ws = getWebSettings();
        AppSettings settings = AppSettings.getInstance();
        setForIncognitoMode(getIncognioMode());
        // Text size index 0 to 6 maps to 50 to 200 percent in steps of 25, e.g. index 3 gives 125;
        // any other value gives 100.
        switch (settings.getTextSize()) {
            case 0:
                ws.setTextZoom(50);
                break;
            case 1:
                ws.setTextZoom(75);
                break;
            case 2:
                ws.setTextZoom(100);
                break;
            case 3:
                ws.setTextZoom(125);
                break;
            case 4:
                ws.setTextZoom(150);
                break;
            case 5:
                ws.setTextZoom(175);
                break;
            case 6:
                ws.setTextZoom(200);
                break;
            default:
                ws.setTextZoom(100);
        }
        if (settings.getDoNotTrack()) {
            // The header reaches pages through loadUrl, which sends requestHeaders whenever the
            // map is non-empty.
            requestHeaders.put("DNT", "1");
        } else {
            requestHeaders.remove("DNT");
        }
        // Open mode 0 loads images automatically; any other mode turns that off.
        if (settings.getOpenMode() == 0) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        Logger.debug("116093 无图模式 " + CommonUtils.isChinaRegion());
        // In the China region network images are blocked, independent of the open mode.
        if (CommonUtils.isChinaRegion()) {
            ws.setBlockNetworkImage(true);
        } else {
            ws.setBlockNetworkImage(false);
        }
    }

    /**
     * Synchronized, so concurrent increments are not lost.
     */
    public synchronized void incrementBlockedAdvCounts() {
        ++blockedAdvCounts;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded for every action, so the context menu opens where the finger last was.
        lastTouchX = (int) ev.getX();
        lastTouchY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    // On release the client's last external open time is set to Long.MAX_VALUE,
                    // then the gesture checks shared with cancel run.
                    touchListener.setLastExternalOpenTime(Long.MAX_VALUE);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                int upX = (int) ev.getX();
                // Vertical travel since finger down: with a 60 px threshold, going from y 100 to y
                // 170 gives 70 and posts 1114, and going to y 20 gives -80 and posts 1113.
                float yDiff = ev.getY() - downY;
                if (yDiff > 0 && yDiff > scrollThreshold) {
                    EventPoster.postCode(1114);
                } else if (yDiff < 0 && -yDiff > scrollThreshold) {
                    EventPoster.postCode(1113);
                }

                // Separately, any travel beyond the touch slop in fullscreen mode posts 1219.
                if (Math.abs(yDiff) > touchSlop && AppSettings.getInstance().getFullscreen()) {
                    EventPoster.postCode(1219);
                }
                break;
        }
        // The event continues to the children in every case.
        return super.dispatchTouchEvent(ev);
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        } else {
            return false;
        }
    }

    public boolean canGoForward() {
        return webView != null && webView.canGoForward();
    }


    public void clearCache() {
        webView.clearCache(true);
    }

    public void clearCookies() {
        webView.getCookieManager().removeAllCookies2(null);
    }

    public void stopLoading() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void clearWebViewData() {
        webView.clearFormData();
    }

    public void clearWebStorage() {
        webView.getWebStorage().clearAllData();
    }

    public void openImage(String imageUrl, List<String> imageUrls) {

    }

    public final void loadScriptUrl(String imageUrl) {
        // Runs ReadModeController's script for this image URL in the current page.
        runJavascript(ReadModeController.getImageScript(imageUrl), null);
    }

    public int getBlockedAdvCounts() {
        return blockedAdvCounts;
    }

    public Bitmap getFavicon() {
        return webView != null ? webView.getFavicon() : null;
    }

    public BrowserWebView.HitTestResultHandler getHitTestResult() {
        return webView != null ? webView.getHitTestResult() : null;
    }

    public boolean getIncognioMode() {
        return AppSettings.getInstance().getIncognito();
    }

    public int getMediaResourceCounts() {
        return mediaResourceCount;
    }

    public int getProgress() {
        if (webView != null) {
            return webView.getProgress();
        }
        return 0;
    }

    public String getReadModeUrl() {
        return readModeUrl;
    }

    public String getRealUrl() {
        if (webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public String getResponseUrl() {
        // Reads the current back-forward item's URL, which skips getUrl's pendingUrl and read-mode
        // substitutions; returns null with no history or no web view.
        if (webView != null && webView.copyBackForwardList().getSize() > 0 &&
                webView.copyBackForwardList().getCurrentItem() != null) {
            return webView.copyBackForwardList().getCurrentItem().getUrl();
        }
        return null;
    }

    public String getTitle() {
        // Returns an empty string rather than null once webView is gone.
        if (webView != null) {
            return webView.getTitle();
        } else {
            return "";
        }
    }

    public String getUrl() {
        if (webView != null) {
            String realUrl = webView.getUrl();
            // The bundled home page reports pendingUrl when one is set, and the read-mode page
            // reports readModeUrl; otherwise the web view's own URL is returned.
            if ("file:///android_asset/page/home.html".equals(realUrl) && !TextUtils.isEmpty(pendingUrl)) {
                return pendingUrl;
            }
            if (TextUtils.equals(realUrl, ReadModeController.readModeUrl)) {
                return readModeUrl;
            }

            return webView.getUrl();
        }
        return null;
    }

    /**
     * Requires webView to be set; there is no null check here.
     */
    public IWebSettings getWebSettings() {
        return webView.getSettings();
    }

    public void runJavascript(String script, FileValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void setMobileMode(boolean flag) {
        if (webView != null) {
            webView.getSettings().setMobileMode(flag);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Returns false in every case except edit text, so the web view's own long-press
            // handling still runs; for links and images it only requests the focused node's href,
            // and menuHandler shows the menu later.
            BrowserWebView.HitTestResultHandler result = getHitTestResult();
            if (result == null) {
                return false;
            }

            int type = result.getType();
            // Unknown targets are ignored; edit-text targets return true, so the long press is
            // consumed.
            if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                return false;

            if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                return true;
            }

            if (webView == null) {
                return false;
            }

            if (type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                    type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                // menuHandler checks for what 100 with the hit type as obj, and reads url and src
                // from this message's data.
                Message hrefMsg = menuHandler.obtainMessage(100, Integer.valueOf(type));
                webView.requestFocusNodeHref(hrefMsg);
            }

        } catch (Exception e) {
            // Any failure is logged and the long press is reported as unhandled.
            DebugLog.error(e);
        }

        return false;
    }

    public void loadDataUrl(String content) {
        if (webView != null) {
            webView.loadDataUrl(content);
        }
    }

    /**
     * Clears pendingUrl, resets counters and hides the error page, then goes back and records the
     * new current item's URL as pendingUrl; if any step throws, the trace is printed and the item
     * reached so far is returned, possibly null.
     */
    public IHistoryItem goBackToPrevious() {
        IHistoryItem res = null;
        try {
            if (webView != null) {
                pendingUrl = null;
                resetCounters();
                setErrorPageVisible(false, 0);
                webView.goBack();
                res = webView.copyBackForwardList().getCurrentItem();
                pendingUrl = res.getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public boolean isSslError() {
        return sslError;
    }

    /**
     * If the factory returns null, nothing is attached and webView stays null.
     */
    public void initWebView() {
        webView = new WebViewFactory(getContext()).create();
        if (webView != null) {
            // Settings are applied before the clients and listeners are attached.
            configureSettings();
            webView.setChromeClient(new BrowserChromeClient(MixedWebView.this));
            // Kept in touchListener as well as being installed as the web view client.
            touchListener = new BrowserWebViewClient(MixedWebView.this);
            webView.setWebViewClient(touchListener);
            addView(webView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Long presses on the inner view come to onLongClick.
            webView.getView().setOnLongClickListener(MixedWebView.this);

            // Attach download listener
            downloadHandler = new DownloadHandler(getContext());
            webView.setDownloadListener(downloadHandler);

            // Registers ReadModeController under the same name that destroy removes through
            // interfaceName.
            webView.addJavascriptInterface(new ReadModeController(getContext(), MixedWebView.this), "wifikeybrowser");
        }
    }

    public void setCacheEnabled(boolean enabled) {
        IWebSettings ws = getWebSettings();
        if (ws != null) {
            // Only the cache mode changes here; the other incognito settings are untouched.
            ws.setCacheMode(enabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }
    }

    public void setFindListener(BrowserWebView.FindListener listener) {
        if (webView != null) {
            webView.setFindListener(listener);
        }
    }

    public void setMediaResourceCounts(int number) {
        mediaResourceCount = number;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        webView.getView().setOnTouchListener(listener);
    }

    public void setReadModeUrl(String readModeUrl) {
        // Adds the read-mode query unless the URL is empty or already a read-mode URL, e.g. u
        // becomes u?wkbrm=1; empty or read-mode values are stored unchanged.
        if (!TextUtils.isEmpty(readModeUrl) && !ReadModeHelper.isReadModeUrl(readModeUrl)) {
            this.readModeUrl = readModeUrl + "?wkbrm=1";
        } else {
            this.readModeUrl = readModeUrl;
        }
    }

    public void setSSLError(boolean sslError) {
        // Posts code 1242 only when the flag actually changes.
        if (this.sslError != sslError) {
            this.sslError = sslError;
            EventPoster.postCodeWithObject(1242, this);
        }
    }

    public void setTextZoom(int textSize) {
        // Only stores the size and posts 1213; the web view's zoom is not touched here, and
        // applyPreferences is what reads the stored size.
        getPreferences().setTextSize(textSize);
        EventPoster.postCode(1213);
    }

    /**
     * 内部js
     */
    public final String interfaceName = "wifikeybrowser";

    /**
     * Sets up a freshly created web view: scripting, windows, zoom, storage, caching, cookies,
     * user agent and focus.
     */
    public final void configureSettings() {
        if (getPreferences().isNightMode()) {
            webView.setNightMode(true);
        } else {
            webView.setNightMode(false);
        }

        IWebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAllowFileAccess(true);
        if (getPreferences().getOpenMode() == 0) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        ws.setSupportZoom(true);
        ws.setPluginState(IWebSettings.PluginState.ON);
        ws.setDefaultZoom(IWebSettings.ZoomDensity.MEDIUM);
        ws.setRenderPriority(IWebSettings.RenderPriority.HIGH);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowContentAccess(true);
        ws.setNeedInitialFocus(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Incognito state decides form saving, password saving and caching.
        setForIncognitoMode(getIncognioMode());

        // HTML5 API flags
        ws.setAppCachePath(webView.getView().getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // 5 * 1024 * 1024 = 5,242,880 bytes of app cache.
        ws.setAppCacheMaxSize(5 * 1024 * 1024);
        ws.setDatabasePath(webView.getView().getContext().getDir("db", Context.MODE_PRIVATE).getPath());
        ws.setDatabaseEnabled(true);

        // buildUserAgent resets the agent and reads the default back before the result is set
        // here.
        ws.setUserAgent(buildUserAgent());

        webView.getCookieManager().setAcceptCookie2(true);
        // Both first-party and third-party cookies are accepted.
        webView.getCookieManager().setAcceptThirdPartyCookies2(true);

        if (CommonUtils.isChinaRegion()) {
            ws.setBlockNetworkImage(true);
        } else {
            ws.setBlockNetworkImage(false);
        }

        // ensure proper focus behavior
        webView.getView().setFocusable(true);
        webView.getView().setFocusableInTouchMode(true);
        webView.getView().setClickable(true);
        webView.getView().setLongClickable(true);
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            resetCounters();
            // Built-in pages are loaded as given; every other URL is normalised first, and the
            // result is kept as pendingUrl.
            if (!BroConstants.isHomeOrExtUrl(url)) {
                url = UrlUtils.normalizeUrl(url);
            }
            pendingUrl = url;
            // clearWebState pauses timers, so the error page is hidden and timers are resumed
            // before the load starts.
            clearWebState();
            setErrorPageVisible(false, 0);
            resumeWebView();
            // Non-empty headers, such as DNT from applyPreferences, switch to the header-carrying
            // load.
            if (requestHeaders.size() > 0) {
                webView.loadUrlWithHeaders(url, requestHeaders);
            } else {
                webView.loadUrl(url);
            }

            // clear the page body shortly after loading a built-in page
            if (BroConstants.isHomeOrExtUrl(url)) {
                // Goes through runJavascript, so nothing runs if webView is null by then.
                postDelayed(() -> clearBody(), 100);
            }
        }
    }

    private void clearBody() {
        // Empties the body only if the document has one, so a page without a body raises no script
        // error.
        runJavascript("if(document.body){document.body.innerHTML=\"\"}", null);
    }

    public void sendWebMessage(Message msg) {
        webView.setWebViewTransport(msg);
    }

    /**
     * Choices 1, 2 and 3 return fixed agent strings; any other value returns the web view's
     * default agent with a marker appended. The agent is cleared first so that the default branch
     * does not read back an agent set earlier.
     */
    public final String buildUserAgent() {
        getWebSettings().setUserAgent(null);
        String result;
        if (AppSettings.getInstance().getAgentChoose() == 1) {
            result = "Mozilla/5.0 (iPhone; CPU iPhone OS 12_0_1 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.0 Mobile/15E148 Safari/604.1";
        } else if (AppSettings.getInstance().getAgentChoose() == 2) {
            result = "Mozilla/5.0 (iPad; CPU OS 11_0 like Mac OS X) AppleWebKit/604.1.32 (KHTML, like Gecko) Version/11.0 Mobile/15A337 Safari/604.1";
        } else if (AppSettings.getInstance().getAgentChoose() == 3) {
            result = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.80 Safari/537.36";
        } else  {
            result = getWebSettings().getUserAgent() + " lsbrowser ";
        }
        return result;
    }

    /**
     * Order: stop timers and content, disable scripts and remove the interface, detach the clients
     * and download listener, release the handler, remove and destroy the inner view, null webView,
     * then detach this view from its parent. The inner view must be an android WebView for the
     * cast, and a second call does nothing because webView is null.
     */
    public void destroy() {
        if (webView != null) {
            pauseWebView();
            webView.clearContent();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeJavascriptInterface(interfaceName);

            webView.setChromeClient(null);
            webView.setWebViewClient(null);
            webView.setDownloadListener(null);
            downloadHandler.release();
            removeView(webView.getView());
            ((WebView) webView.getView()).destroy();
            webView = null;
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }

    /**
     * Exceptions, including those from a null webView after destroy, are logged rather than
     * thrown.
     */
    public void pause() {
        try {
            webView.onPause();
            pauseWebView();
        } catch (Exception e) {
            DebugLog.debug("web on onPause error");
        }
    }

    public void resume() {
        try {
            webView.onResume();
            resumeWebView();
        } catch (Exception e) {
            DebugLog.debug("web on resume error");
        }
    }

    /**
     * Runs on the main thread and receives the message sent through requestFocusNodeHref in
     * onLongClick.
     */
    public Handler menuHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ignores messages that arrive after destroy or when no hit test result is available.
            if (MixedWebView.getWebView(MixedWebView.this) == null
                    || MixedWebView.this.getHitTestResult() == null) {
                return;
            }
            String url;
            String src;
            List<String> items = new ArrayList<>();
            if (msg.what == 100) {
                url = (String) msg.getData().get("url");
                src = (String) msg.getData().get("src");

                DebugLog.info("web menu url=" + url);
                DebugLog.info("web menu src=" + src);
                // An image without a link falls back to its src.
                if (TextUtils.isEmpty(url)) {
                    url = src;
                }
                if (!TextUtils.isEmpty(url) && msg.obj instanceof Integer) {
                    int type = (int) msg.obj;

                    // The values are WebView.HitTestResult types: 7 is SRC_ANCHOR_TYPE, 8
                    // SRC_IMAGE_ANCHOR_TYPE and 5 IMAGE_TYPE.
                    switch (type) {
                        case 7:
                            items.addAll(Arrays.asList(ResourceUtils.getStringArray(R.array.web_menu_anchor)));
                            // A plain link uses the hit test's extra as the link and passes no
                            // image.
                            showContextMenu(type, items, getHitTestResult().getExtra(), null);
                            break;
                        case 8: {
                            items.addAll(Arrays.asList(getContext().getResources().getStringArray(R.array.web_menu_anchor_image)));
                            // The block-as-ad entry is removed unless ad blocking is on; the link
                            // and image come from the message data.
                            if (!AppSettings.getInstance().getAdBlock()) {
                                items.remove(getContext().getResources().getString(R.string.web_menu_block_as_ad));
                            }
                            showContextMenu(type, items, url, src);
                            break;
                        }
                        case 5: {
                            items.addAll(Arrays.asList(getContext().getResources().getStringArray(R.array.web_menu_image)));
                            // An image uses the hit test's extra as both the link and the image
                            // URL.
                            showContextMenu(type, items, getHitTestResult().getExtra(), getHitTestResult().getExtra());
                            break;
                        }
                    }
                }
            }
        }

    };
}
