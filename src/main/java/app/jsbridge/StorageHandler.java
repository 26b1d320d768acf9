/*
 * Declares key-value storage for a web view: putItem takes a string key and value, and getItem
 * takes a key and a default and answers through ItemCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: 存储处理类
 */
public interface StorageHandler {

    void putItem(WkBrowserWebView webView, String key, String value);

    void getItem(WkBrowserWebView webView, String key, String defaultValue, ItemCallback callback);

    interface ItemCallback {
        void onResult(Object finalResult);
    }
}
