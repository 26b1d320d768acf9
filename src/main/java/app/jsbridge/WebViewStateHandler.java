/*
 * Declares setting a state string on a web view, reading its title, resolving a URL, and testing
 * whether a URL can be handled.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: WebView 页面状态处理类
 */
public interface WebViewStateHandler {

    void applyState(WkBrowserWebView webView, String state);

    String getCurrentTitle(WkBrowserWebView webView);

    String resolveUrl(WkBrowserWebView webView, String url);

    boolean canHandle(WkBrowserWebView webView, String url);
}
