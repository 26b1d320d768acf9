/*
 * Declares calling a named method for a web view with the result returned through ResultCallback,
 * and cancelling a call by method name.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * Java 暴露的 API 处理
 */
public interface JsApiHandler {

    void callWithCallback(WkBrowserWebView webView, String methodName, ResultCallback callback);

    void cancelCall(WkBrowserWebView webView, String methodName);

    interface ResultCallback {
        void onResult(Object finalResult);
    }
}
