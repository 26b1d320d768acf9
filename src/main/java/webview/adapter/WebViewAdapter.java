/*
 * Implements BrowserWebView over one platform WebView, so the rest of the program can drive a page
 * through its own interface types. Most calls go straight to the WebView. Where the platform hands
 * out or takes its own objects, the method wraps them in this package's adapters, such as
 * DownloadListenerAdapter, FindListenerAdapter, HitTestResultAdapter and ValueCallbackBridge, or
 * in SystemWebViewClient and SystemWebChromeClient, which receive the program-side client together
 * with this adapter. The settings, cookie manager and web storage wrappers are created on first
 * request and then reused. Null download and find listeners and null result callbacks reach the
 * WebView as null instead of being wrapped.
 */
package webview.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.elbebex.webviewsdk.System.SystemWebBackForwardList;
import com.elbebex.webviewsdk.System.SystemWebChromeClient;
import com.elbebex.webviewsdk.System.SystemWebViewClient;
import com.elbebex.webviewsdk.webview_compats.IWebBackForwardList;
import com.elbebex.webviewsdk.webview_compats.IWebSettings;
import com.elbebex.webviewsdk.webview_compats.IWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Map;

import webview.BaseWebChromeClient;
import webview.BrowserWebView;
import webview.CookieManagerHandler;
import webview.DownloadListenerHandler;
import webview.FileValueCallback;
import webview.IWebResourceResponse;
import webview.WebStorageHandler;

public class WebViewAdapter implements BrowserWebView {


    /**
     * The wrapped view; every method acts on it, and getView returns it for placing in layouts.
     */
    public WebView webView;

    /**
     * Created by the first getSettings call and reused after that; null until then.
     */
    public WebSettingsAdapter settings;

    /**
     * Holds the program-side client passed to setWebViewClient, while the WebView itself receives
     * a SystemWebViewClient wrapping it.
     */
    public IWebViewClient client;

    public CookieManagerAdapter cookieManager = null;

    public WebStorageAdapter storage = null;

    public WebViewAdapter(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void setDownloadListener(DownloadListenerHandler listener) {
        // Passing null clears the platform listener instead of reaching DownloadListenerAdapter,
        // whose constructor rejects null.
        this.webView.setDownloadListener(listener == null ? null : new DownloadListenerAdapter(listener));
    }

    @Override
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void addJavascriptInterface(Object interfaze, String name) {
        // Makes the object's methods callable from page JavaScript under the given global name;
        // from API 17, only methods annotated with @JavascriptInterface are reachable.
        this.webView.addJavascriptInterface(interfaze, name);
    }

    @Override
    public boolean pageDown(boolean bottom) {
        return this.webView.pageDown(bottom);
    }

    @Override
    public Bitmap getFavicon() {
        return this.webView.getFavicon();
    }

    @Override
    public IWebResourceResponse createEmptyResponse() {
        // Builds a response with no delegate, MIME type "text/plain", encoding "utf8" and an empty
        // body stream.
        return new WebResourceResponseAdapter("text/plain", "utf8", new ByteArrayInputStream("".getBytes()));
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void findNext(boolean forward) {
        this.webView.findNext(forward);
    }

    @Override
    public void removeJavascriptInterface(String interfaceName) {
        this.webView.removeJavascriptInterface(interfaceName);
    }

    @Override
    public IWebBackForwardList copyBackForwardList() {
        WebBackForwardList list = this.webView.copyBackForwardList();
        // A null list stays null; otherwise the platform's snapshot is wrapped in
        // SystemWebBackForwardList so callers see IWebBackForwardList.
        return list == null ? null : new SystemWebBackForwardList(list);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void findAllAsync(String find) {
        // The search runs asynchronously and reports through the listener set by setFindListener;
        // findNext and clearMatches act on the matches it finds.
        this.webView.findAllAsync(find);
    }

    @Override
    public void setWebViewTransport(Message message) {
        // The message must carry a WebView.WebViewTransport in obj, as the message given to
        // onCreateWindow does; any other obj type throws ClassCastException. Sending the message
        // hands this WebView to the requesting page as its new window.
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
        webViewTransport.setWebView(this.webView);
        message.sendToTarget();
    }

    @Override
    public View getView() {
        return this.webView;
    }


    @Override
    public void clearFormData() {
        // Clears saved form data and stored HTTP auth credentials in the app-wide database, not
        // just for this view. If the first call throws, the second is skipped and the stack trace
        // is printed.
        WebViewDatabase instance = WebViewDatabase.getInstance(webView.getContext());
        try {
            instance.clearFormData();
            instance.clearHttpAuthUsernamePassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload() {
        webView.reload();
    }


    @Override
    public HitTestResultHandler getHitTestResult() {
        WebView.HitTestResult testResult = webView.getHitTestResult();
        // A null platform result stays null; otherwise it is wrapped in HitTestResultAdapter.
        return testResult == null ? null : new HitTestResultAdapter(testResult);
    }

    @Override
    public IWebSettings getSettings() {
        // The adapter is built once and reused, so its mobile-mode state and remembered cache mode
        // carry over between getSettings calls.
        if (settings == null) {
            WebSettings webSettings = webView.getSettings();
            if (webSettings == null) {
                settings = null;
            } else {
                settings = new WebSettingsAdapter(webSettings);
            }
        }
        // Password saving is always turned off
        settings.setSavePassword(false);
        return settings;
    }


    @Override
    public void clearMatches() {
        webView.clearMatches();
    }

    @Override
    public int getProgress() {
        return webView.getProgress();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void goBack() {
        this.webView.goBack();
    }

    @Override
    public void setChromeClient(BaseWebChromeClient chromeClient) {
        // Each call wraps the chrome client, together with this adapter, in a new
        // SystemWebChromeClient, replacing any client set before.
        this.webView.setWebChromeClient(new SystemWebChromeClient(chromeClient, this));
    }

    @Override
    public boolean pageUp(boolean top) {
        return this.webView.pageUp(top);
    }

    @Override
    public CookieManagerHandler getCookieManager() {
        if (this.cookieManager == null) {
            // Created on first request and reused; it keeps this WebView for its context and for
            // the third-party cookie setting.
            this.cookieManager = new CookieManagerAdapter(webView);
        }
        return cookieManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void evaluateJavascript(String script, FileValueCallback<String> callback) {
        // On completion the callback receives the script's result as a JSON string; with a null
        // callback the script still runs but no result is reported.
        this.webView.evaluateJavascript(script, callback == null ? null : new ValueCallbackBridge<String>(callback));
    }


    @Override
    public void onPause() {
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setFindListener(FindListener listener) {
        this.webView.setFindListener(listener == null ? null : new FindListenerAdapter(listener));
    }

    @Override
    public void setWebContentsDebugging(boolean flag) {
        // This is a static platform switch, so it affects every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(flag);
    }

    @Override
    public void requestFocusNodeHref(Message message) {
        // The platform fills the message's data with "url", "title" and "src" for the last tapped
        // link or image, then sends it.
        this.webView.requestFocusNodeHref(message);
    }

    @Override
    public WebStorageHandler getWebStorage() {
        if (this.storage == null) {
            // WebStorageAdapter uses the shared WebStorage rather than this view, so clearing
            // through it affects every WebView.
            this.storage = new WebStorageAdapter();
        }
        return this.storage;
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        // The client is kept here and also wrapped, together with this adapter, in a new
        // SystemWebViewClient that the WebView receives.
        this.client = client;
        this.webView.setWebViewClient(new SystemWebViewClient(client, this));
    }


    @Override
    public void saveWebArchive(String path, boolean autoname, FileValueCallback<String> callback) {
        // The callback receives the saved file's path, or null if saving failed.
        this.webView.saveWebArchive(path, autoname, callback == null ? null : new ValueCallbackBridge(callback));
    }

    @Override
    public void stopLoading() {
        this.webView.stopLoading();
    }

    @Override
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void clearHistory() {
        this.webView.clearHistory();
    }

    @Override
    public void clearCache(boolean connection) {
        // true also deletes the cache files on disk; false clears only the in-memory cache.
        this.webView.clearCache(connection);
    }

    @Override
    public void resumeTimers() {
        this.webView.resumeTimers();
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not only this one.
     */
    @Override
    public void pauseTimers() {
        this.webView.pauseTimers();
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> additionalHttpHeaders) {
        // The map's entries are sent as extra request headers for this load only.
        this.webView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void clearContent() {
        this.webView.clearView();
    }

    @Override
    public void setNightMode(boolean night) {
        // Force dark exists from API 29 (Q); older versions keep the page's own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.webView.getSettings().setForceDark(night ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }

    @Override
    public void loadDataUrl(String content) {
        // With null base and history URLs the platform uses about:blank for both, so relative
        // links in the content don't resolve against any site.
        this.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

}
