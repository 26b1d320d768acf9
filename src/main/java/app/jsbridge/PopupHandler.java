/*
 * Declares popup control for a web view: showing a popup of a given type and status, enabling or
 * disabling popups by type, and reading state, mode, enabled flag and visibility. Results come
 * through PopupCallback, which has separate success and error calls, or through EventCallback for
 * requests, state queries and messages. Mode, enabled flag and visibility are returned directly.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

import common.EventCallback;

/**
 * 弹窗
 */
public interface PopupHandler {


    void getState(WkBrowserWebView webView, PopupCallback callback);

    void showPopup(WkBrowserWebView webView, String mStatus, int popupType, PopupCallback callback);

    interface PopupCallback {
        void onResult(Object finalResult);

        void onError(Object args);
    }

    int getMode(WkBrowserWebView webView);

    void sendRequest(WkBrowserWebView webView, String url, String s1, String s2, String s3, EventCallback callback);

    void sendRequestWithFlag(WkBrowserWebView webView, String url, String s1, String s2, String s3, Boolean result, EventCallback callback);

    void setPopupEnabled(WkBrowserWebView webView, String mType, boolean result, PopupCallback callback);

    void queryState(WkBrowserWebView webView, String mType, EventCallback callback);

    boolean isEnabled(WkBrowserWebView webView);

    boolean isPopupShowing(WkBrowserWebView webView);

    void sendMessage(WkBrowserWebView webView, String msg, String jsCallback, EventCallback callback);
}
