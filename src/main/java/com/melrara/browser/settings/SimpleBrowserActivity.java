/*
 * Opens the URL carried in the launching intent's data in a WebView under a title bar whose back
 * arrow finishes the activity. initViews reads the URL, and initWebView binds the views, applies
 * settings and installs a client before loading it. The client keeps every navigation in the same
 * WebView and sets the activity title from each finished page. onDestroy detaches the WebView from
 * its parent before destroying it.
 */
package com.melrara.browser.settings;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrara.browser.R;
import com.melrara.browser.widget.ActionBarView;

import app.ui.base.BaseActivity;

import launcher.ActivityLauncher;

import log.Logger;

public class SimpleBrowserActivity extends BaseActivity {
    public WebView webView;
    public String url;

    public ViewGroup webViewParent;
    public ActionBarView titleBar;

    @Override
    public void onDestroy() {
        // The WebView is destroyed only when both it and its parent were bound. It is removed from
        // the parent first so the layout no longer holds a destroyed view.
        if (webView != null) {
            if (webViewParent != null) {
                webViewParent.removeView(webView);
                webView.destroy();
                webView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_browser;
    }

    @Override
    public void initViews(View view) {
        // Requires the intent to carry a data URI; its full string becomes the page to load.
        url = getIntent().getData().toString();
        initWebView();
    }

    public final void initWebView() {
        Logger.debug("dev---- SimpleBrowserActivity url:" + url);
        webView = (WebView) findViewById(R.id.web_view);
        webViewParent = (ViewGroup) findViewById(R.id.web_view_parent);
        titleBar = (ActionBarView) findViewById(R.id.title_bar);
        titleBar.setTitleBarBackListener(new ActionBarView.BackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // 关闭webview关于通用文件访问的功能
        disableUniversalFileAccess(webView.getSettings());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        configureWebSettings();
        try {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same WebView; returning true tells WebView that
                    // the host has handled the URL.
                    webView.loadUrl(url);
                    return true;
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Activity.setTitle sets the activity title to the title of the page that just
                    // finished loading.
                    setTitle(view.getTitle());
                }

            });
            // Any exception from installing the client or starting the load is swallowed, leaving
            // the page blank.
            webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    public final void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // One directory under the app's private files directory serves as both the database path
        // and the app cache path.
        final String dbPath = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(dbPath);
        webView.getSettings().setAppCachePath(dbPath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);

        // The file-URL access flags are set here directly, on top of the by-name calls in
        // disableUniversalFileAccess. An exception anywhere in this block is logged and skips the
        // remaining calls.
        try {
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);

            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * Calls both file-URL access setters by name through ActivityLauncher.invokeMethod. Any
     * exception is logged, and the same settings object is returned so the call can be chained.
     */
    public static WebSettings disableUniversalFileAccess(WebSettings settings) {
        try {
            ActivityLauncher.invokeMethod(settings,
                    "setAllowFileAccessFromFileURLs",
                    false);
            ActivityLauncher.invokeMethod(settings,
                    "setAllowUniversalAccessFromFileURLs",
                    false);

        } catch (Exception e) {
            Logger.error(e);
        }
        return settings;
    }

}
