/*
 * Declares an asynchronous location lookup for a web view that reports its result as a string.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 获取位置
 */
public interface LocationHandler {
    void getLocation(WkBrowserWebView webView, LocationCallback callback);

    interface LocationCallback {
        void onResult(String finalResult);
    }
}
