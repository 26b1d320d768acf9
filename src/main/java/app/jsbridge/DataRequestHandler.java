/*
 * Declares an asynchronous fetch for a web view that passes its untyped result to DataCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: 数据请求处理
 */
public interface DataRequestHandler {

    void fetch(WkBrowserWebView webView, DataCallback callback);

    interface DataCallback {
        void onResult(Object finalResult);
    }
}
