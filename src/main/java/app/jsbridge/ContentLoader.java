/*
 * Declares an asynchronous load for a web view whose untyped result arrives through LoadCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 内容加载
 */
public interface ContentLoader {
    void load(WkBrowserWebView webView, LoadCallback callback);

    interface LoadCallback {
        void onResult(Object finalResult);
    }
}
