/*
 * A WebView client that lets the WebView load every URL itself, since both URL-override checks
 * return false. After each page finishes it calls WebViewHelper.bindView with a null first
 * argument and the finished view, then writes a debug log line.
 */
package com.melrara.browser.webcore.spider

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.webview.WebViewHelper
import app.util4.DebugLog

class WebSpiderRequest2(webViewHelper: WebViewHelper?) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, str, bitmap)
    }

    override fun onPageFinished(view: WebView, str: String) {
        super.onPageFinished(view, str)
        // This runs after the default finish handling, for each page that completes loading in
        // this view.
        WebViewHelper.bindView(null, view)
        DebugLog.debug("onPageFinished....")
    }
}
