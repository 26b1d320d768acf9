/*
 * Declares permission requests, revocation and checks for a web view, each described by a JSON
 * string. Requests and async checks answer through callbacks, while revoke and the plain check
 * return nothing.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 权限处理
 */
public interface PermissionHandler {

    void requestPermission(WkBrowserWebView webView, String inputJson, BoxedBoolCallback callback);

    void revokePermission(WkBrowserWebView webView, String inputJson);

    void checkPermission(WkBrowserWebView webView, String inputJson);

    void checkPermissionAsync(WkBrowserWebView webView, String inputJson, BoolCallback callback);

    /**
     * Request results are boxed, so a null Boolean can arrive, unlike the primitive value that
     * BoolCallback delivers for the async check.
     */
    interface BoxedBoolCallback {
        void onResult(Boolean finalResult);
    }

    interface BoolCallback {
        void onResult(boolean finalResult);
    }
}
