/*
 * Declares subscribing and unsubscribing a listener for a web view. Both calls take the same
 * listener type, which has separate success and error calls with untyped payloads.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 订阅
 */
public interface SubscriptionHandler {

    void subscribe(WkBrowserWebView webView, SubscriptionListener subscriptionListener);

    void unsubscribe(WkBrowserWebView webView, SubscriptionListener subscriptionListener);

    interface SubscriptionListener {
        void onSuccess(Object finalResult);

        void onError(Object errorResult);
    }
}
