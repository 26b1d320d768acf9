/*
 * Forwards onCustomViewHidden from the BaseWebChromeClient callback type to the wrapped platform
 * WebChromeClient callback, so the page can leave its custom view.
 */
package webview.adapter;

import android.webkit.WebChromeClient;

import webview.BaseWebChromeClient;

public class CustomViewCallbackAdapter implements BaseWebChromeClient.CustomViewCallback {

    public WebChromeClient.CustomViewCallback customViewCallback;

    public CustomViewCallbackAdapter(WebChromeClient.CustomViewCallback customViewCallback) {
        this.customViewCallback = customViewCallback;
    }

    @Override
    public void onCustomViewHidden() {
        this.customViewCallback.onCustomViewHidden();
    }
}
