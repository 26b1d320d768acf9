/*
 * Wraps a web view kernel in a LinearLayout. Each constructor asks the ServiceRegistry for a
 * WebViewFactory, creates a kernel for the context and adds the kernel's view as a child;
 * getWebView hands that kernel to callers.
 */
package com.elbebex.wkapi.browser.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import webcore.WebViewKernel;
import webcore.WebViewFactory;

import service.ServiceRegistry;

public class WkWebView extends LinearLayout {
    
    public WebViewKernel webView = null;

    public WkWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupWebView(context);
    }

    public WkWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setupWebView(context);
    }

    public final void setupWebView(Context context) {
        WebViewFactory webViewFactory = (WebViewFactory) ServiceRegistry.get(WebViewFactory.class);
        webView = webViewFactory.create(context);

        addView(webView.getView());
    }

    public WebViewKernel getWebView() {
        return webView;
    }
}
