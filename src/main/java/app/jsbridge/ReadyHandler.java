/*
 * Declares an asynchronous readiness check for a web view whose untyped result goes to
 * ReadyCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: 通讯可访问处理类
 */
public interface ReadyHandler {

    void checkReady(WkBrowserWebView webView, ReadyCallback callback);

    interface ReadyCallback {
        void onResult(Object finalResult);
    }
}
