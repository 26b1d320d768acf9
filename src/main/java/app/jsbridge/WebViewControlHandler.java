/*
 * Declares navigation and display commands on a given web view: going back, scrolling, loading a
 * URL, stopping, reloading, clearing history, zooming, and pausing or resuming timers. Every
 * method returns nothing.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: WebView控制处理类
 */
public interface WebViewControlHandler {

    void goBack(WkBrowserWebView webView);

    void scrollTo(WkBrowserWebView webView, int x);

    void loadUrl(WkBrowserWebView webView, String str);

    void stopLoading(WkBrowserWebView webView);

    void reload(WkBrowserWebView webView);

    void clearHistory(WkBrowserWebView webView);

    void setZoom(WkBrowserWebView webView, int zoom);

    void pauseTimers(WkBrowserWebView webView);

    void resumeTimers(WkBrowserWebView webView);
}
