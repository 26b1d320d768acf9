/*
 * Forwards platform WebViewClient callbacks to an IWebViewClient, always passing the
 * BrowserWebView stored at construction instead of the platform WebView. The newer request-object
 * overloads are reduced to their older string forms, so the client sees a single path for each
 * event. Handlers are wrapped in adapters, and intercepted responses are wrapped back into
 * platform WebResourceResponse objects. With a null client, hooks do nothing or return false or
 * null; SSL errors are the exception and fall back to the platform default.
 */
package com.elbebex.webviewsdk.System;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbebex.webviewsdk.webview_compats.IWebViewClient;

import webview.adapter.HttpAuthHandlerAdapter;
import webview.adapter.SslErrorHandlerAdapter;
import webview.adapter.WebResourceResponseAdapter;

import webview.BrowserWebView;
import webview.IWebResourceResponse;

public class SystemWebViewClient extends WebViewClient {
    /**
     * May be null; every hook checks it before forwarding.
     */
    private IWebViewClient mClient;
    private BrowserWebView mCurrentView;

    public SystemWebViewClient(IWebViewClient client,BrowserWebView currentView) {
        this.mClient = client;
        this.mCurrentView = currentView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if(mClient!=null) mClient.doUpdateVisitedHistory(mCurrentView, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if(mClient!=null) mClient.onFormResubmission(mCurrentView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if(mClient!=null) mClient.onLoadResource(mCurrentView, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(mClient!=null) mClient.onPageFinished(mCurrentView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(mClient!=null) mClient.onPageStarted(mCurrentView, url, favicon);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are forwarded, so a failed image or script request on the page
        // is dropped here. The error is flattened to its code, description text and URL and routed
        // through the legacy overload below.
        if(request.isForMainFrame()) onReceivedError(view,error.getErrorCode(),error.getDescription().toString(),request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view,int errorCode, String description, String failingUrl) {
        // Receives both legacy errors called by the platform and the main-frame errors converted
        // above.
        if(mClient!=null) mClient.onReceivedError(mCurrentView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The handler is wrapped so the client can proceed with credentials or cancel through the
        // adapter.
        if(mClient!=null) mClient.onReceivedHttpAuthRequest(mCurrentView, new HttpAuthHandlerAdapter(handler), host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if(mClient!=null) mClient.onReceivedLoginRequest(mCurrentView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With a client, the client decides through the wrapped handler. Without one, the platform
        // default runs, which cancels the load.
        if(mClient!=null) mClient.onReceivedSslError(mCurrentView, new SslErrorHandlerAdapter(handler), error);
        else super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if(mClient!=null) mClient.onScaleChanged(mCurrentView, oldScale, newScale);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if(mClient!=null) mClient.onUnhandledKeyEvent(mCurrentView, event);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only the URL is passed on, so the client does not see the request headers or method.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // If there is no client or the client returns null, the result is null and the platform
        // fetches the resource itself; otherwise the interface response is adapted to the platform
        // type.
        IWebResourceResponse response =
                mClient != null ? mClient.shouldInterceptRequest(mCurrentView, url) : null;
        return response != null ? new WebResourceResponseAdapter(response) : null;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return mClient!=null?mClient.shouldOverrideKeyEvent(mCurrentView,event):false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False lets the WebView load the URL itself; true means the client took over the
        // navigation.
        return mClient!=null?mClient.shouldOverrideUrlLoading(mCurrentView, url):false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the request's URL reaches the client, through the string overload above.
        return shouldOverrideUrlLoading(view,request.getUrl().toString());
    }


}
