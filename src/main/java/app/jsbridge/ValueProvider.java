/*
 * Declares two synchronous lookups that return untyped primary and secondary data for a web view.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: 数据提取
 */
public interface ValueProvider {

    Object getPrimaryData(WkBrowserWebView webView);

    Object getSecondaryData(WkBrowserWebView webView);
}
