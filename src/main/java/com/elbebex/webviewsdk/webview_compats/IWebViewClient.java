package com.elbebex.webviewsdk.webview_compats;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;

import webview.BrowserWebView;
import webview.HttpAuthHandler2;
import webview.IWebResourceResponse;
import webview.SslErrorHandlerHandler;

/**
 * The page-load callbacks of a web engine. Each default does what the platform WebViewClient does
 * by default: the engine loads every URL and resource itself and stops at an SSL error.
 */
public abstract class IWebViewClient {

    public void doUpdateVisitedHistory(BrowserWebView view, String url, boolean isReload) {
    }

    public void onFormResubmission(BrowserWebView view, Message dontResend, Message resend) {
        dontResend.sendToTarget();
    }

    public void onLoadResource(BrowserWebView view, String url) {
    }

    public void onPageFinished(BrowserWebView view, String url) {
    }

    public void onPageStarted(BrowserWebView view, String url, Bitmap favicon) {
    }

    public void onReceivedError(BrowserWebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpAuthRequest(BrowserWebView view, HttpAuthHandler2 handler, String host, String realm) {
    }

    public void onReceivedLoginRequest(BrowserWebView view, String realm, String account, String args) {
    }

    public void onReceivedSslError(BrowserWebView view, SslErrorHandlerHandler handler, SslError error) {
        handler.cancel();
    }

    public void onScaleChanged(BrowserWebView view, float oldScale, float newScale) {
    }

    public void onUnhandledKeyEvent(BrowserWebView view, KeyEvent event) {
    }

    public IWebResourceResponse shouldInterceptRequest(BrowserWebView view, String url) {
        return null;
    }

    public boolean shouldOverrideKeyEvent(BrowserWebView view, KeyEvent event) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(BrowserWebView view, String url) {
        return false;
    }
}
