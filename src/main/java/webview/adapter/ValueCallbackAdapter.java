/*
 * Turns a platform ValueCallback into a FileValueCallback, the opposite direction to
 * ValueCallbackBridge. A null callback is refused at construction, so values reach it as long as
 * the public field stays non-null.
 */
package webview.adapter;

import android.webkit.ValueCallback;

import webview.FileValueCallback;

public class ValueCallbackAdapter<T> implements FileValueCallback<T> {

    public ValueCallback<T> callback;

    public ValueCallbackAdapter(ValueCallback<T> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("ValueCallback is null");
        }
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(T value) {
        if (this.callback != null) {
            this.callback.onReceiveValue(value);
        }
    }
}
