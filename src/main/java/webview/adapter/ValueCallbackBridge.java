/*
 * Turns a FileValueCallback into a platform ValueCallback so results from WebView and
 * CookieManager calls reach program code; a null wrapped callback makes onReceiveValue do nothing.
 */
package webview.adapter;

import android.webkit.ValueCallback;

import webview.FileValueCallback;

public class ValueCallbackBridge<T> implements ValueCallback<T> {

    public ValueCallbackBridge(FileValueCallback<T> callback) {
        this.callback = callback;
    }

    public FileValueCallback<T> callback;

    @Override
    public void onReceiveValue(T value) {
        if (this.callback != null) {
            this.callback.onReceiveValue(value);
        }
    }
}
