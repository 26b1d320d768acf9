/*
 * Declares the ad contract for a web view: show or hide an ad from JSON parameters, ask whether
 * one is showing, and get shown, closed and result events through AdCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

import org.json.JSONObject;

/**
 * 广告处理
 */
public interface AdHandler {

    void showAd(WkBrowserWebView webView, JSONObject params, AdCallback callback);

    void hideAd(WkBrowserWebView webView, JSONObject params, AdCallback callback);

    boolean isAdShowing(WkBrowserWebView webView);


    interface AdCallback {

        void onShown();

        void onClosed();

        void onResult(Object jsonObj);
    }
}
