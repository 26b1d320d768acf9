/*
 * A WebView subclass that adds only the XML-inflation constructors, passing context, attributes
 * and default style to the platform WebView.
 */
package com.elbebex.webviewsdk.System;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SystemWebView extends WebView{

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SystemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
