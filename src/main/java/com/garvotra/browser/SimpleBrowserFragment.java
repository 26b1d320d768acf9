/*
 * Fragment that builds a WebView from a layout, configures it from fixed settings plus a remote
 * config flag, and loads the url passed in its arguments. Only http and https addresses are
 * loaded, both for the first page and for links followed inside the page. Page titles are passed
 * to the hosting activity when it implements TitleListener. onDestroyView detaches and destroys
 * the WebView, so no instance outlives the view.
 */
package com.garvotra.browser;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bluefay.app.Fragment;

import com.garvotra.R;

import lib.browser.listener.TitleListener;
import lib.shared.config.helper.ConfigHelper;
import lib.util.android.AppUtils;
import lib.util.log.LogUtils;

import org.json.JSONObject;

public class SimpleBrowserFragment extends Fragment {
    public WebView webView;
    public TitleListener titleListener;
    public ViewGroup webViewParent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the activity does not implement TitleListener, and the
        // title callback checks for that.
        if (getActivity() instanceof TitleListener) {
            this.titleListener = (TitleListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.simple_browser, container, false);
        webView = (WebView) root.findViewById(R.id.web_view);
        webViewParent = (ViewGroup) root.findViewById(R.id.web_view_parent);

        WebSettings settings = webView.getSettings();
        JSONObject wvSettings = ConfigHelper.getJsonConfig("wvsettings");
        // File URL access is turned off here when the wvsettings config is missing or its settings
        // flag is not true. A missing flag reads as false in optBoolean.
        if (wvSettings == null || !wvSettings.optBoolean("settings")) {
            try {
                AppUtils.invokeMethod(settings, "setAllowFileAccessFromFileURLs", false);
                AppUtils.invokeMethod(settings, "setAllowUniversalAccessFromFileURLs", false);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true); // 设置自动加载图片
        AppUtils.invokeMethod(webSettings, "setMediaPlaybackRequiresUserGesture", false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLightTouchEnabled(false);
        webSettings.setSaveFormData(false);
        webSettings.setNeedInitialFocus(false);
        // A later call to setSupportMultipleWindows(false) overrides this one, and that later
        // value is the one that stays in effect.
        webSettings.setSupportMultipleWindows(true);
        // 设置此人可以加载页面概述和缩放级别，
        // 如果页面比WebView宽，通过名为“概述”降低其缩放比例。默认false.
        webSettings.setLoadWithOverviewMode(true);
        // 设置WebView使用用户界面控件。
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // 设置数据库
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置浏览器定位
        webSettings.setGeolocationEnabled(true);
        // 运行JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The database and the app cache share one directory under the app's private files folder.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

        webSettings.setSupportMultipleWindows(false);
        try {
            webSettings.setSavePassword(false);
            // Deny file access to none file uri host
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // If any call in this try block throws, the calls after it are skipped and the
            // exception is only logged.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");

        } catch (Exception e) {
            LogUtils.logException(e);
        }

        try {
            String historyUrl = "";
            Bundle args = getArguments();
            if (args != null) {
                // With no url argument, getString returns null, which isWebUrl rejects, so no page
                // is loaded.
                historyUrl = args.getString("url");
            }

            webView.setWebViewClient(new WebViewClient() {
                // Only http or https links are loaded, in this same WebView. Returning true keeps the system from
                // handing the url to another app.
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // For example, an https link reloads in this WebView, while a mailto or intent
                    // link is dropped and nothing happens.
                    if (isWebUrl(url)) {
                        webView.loadUrl(url);
                    }
                    return true;
                }

            });
            webView.setWebChromeClient(new WebChromeClient() { // 辅助WebView处理JavaScript的对话框,网站图标,网站标题等等
                @Override public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (titleListener != null) {
                        titleListener.onTitleReceived(title);
                    }
                }
            });

            if (isWebUrl(historyUrl)) {
                webView.loadUrl(historyUrl);
            }

        } catch (Exception e) {

        }
        return root;
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onDestroyView() {
        if (webView != null && webViewParent != null) {
            // The WebView is removed from its parent before destroy, and the field is cleared so
            // nothing later reaches the destroyed instance.
            webViewParent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

}
