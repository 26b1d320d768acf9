/*
 * Declares an asynchronous save for a web view that reports its untyped result through
 * SaveCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * Description: 保存处理
 */
public interface SaveHandler {

    void save(WkBrowserWebView webView, SaveCallback callback);

    interface SaveCallback {
        void onResult(Object finalResult);
    }
}
