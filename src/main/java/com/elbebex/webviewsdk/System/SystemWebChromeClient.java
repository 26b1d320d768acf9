/*
 * Forwards platform WebChromeClient callbacks to a BaseWebChromeClient, turning platform callback
 * objects into adapter types on the way. Both the client and the BrowserWebView are fixed at
 * construction, and most page callbacks pass that stored view instead of the platform WebView they
 * received. Every hook checks the client for null first. Without a client, boolean hooks return
 * false and value hooks return null, so the platform keeps its default handling.
 */
package com.elbebex.webviewsdk.System;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import webview.adapter.ConsoleMessageAdapter;
import webview.adapter.CustomViewCallbackAdapter;
import webview.adapter.FileChooserParamsAdapter;
import webview.adapter.GeolocationCallbackAdapter;
import webview.adapter.JsResultAdapter;
import webview.adapter.QuotaUpdaterAdapter;
import webview.adapter.ValueCallbackAdapter;
import webview.adapter.WebViewAdapter;

import webview.BaseWebChromeClient;
import webview.BrowserWebView;

public class SystemWebChromeClient extends WebChromeClient{
    /**
     * May be null, in which case each hook becomes a no-op or returns a default.
     */
    private BaseWebChromeClient mClient;
    /**
     * Handed to the client in place of the platform WebView for title, icon, progress, dialog,
     * window-creation and file-chooser callbacks.
     */
    private BrowserWebView mCurrentView;

    public SystemWebChromeClient(BaseWebChromeClient client,BrowserWebView currentView) {
        this.mClient = client;
        this.mCurrentView = currentView;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return mClient!=null?mClient.getDefaultVideoPoster():null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mClient!=null?mClient.getVideoLoadingProgressView():null;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if(mClient!=null) mClient.getVisitedHistory(new ValueCallbackAdapter<String[]>(callback));
    }

    @Override
    public void onCloseWindow(WebView window) {
        // Unlike most hooks, this wraps the platform WebView it received in a WebViewAdapter
        // rather than passing the stored view.
        if(mClient!=null) mClient.onCloseWindow(new WebViewAdapter(window));
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning false without a client tells the platform the message was not handled, so the
        // platform may log it itself.
        return mClient!=null? mClient.onConsoleMessage(new ConsoleMessageAdapter(consoleMessage)):false;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        // The platform Message is passed through untouched so the client can deliver the new
        // window's view to it; the platform view argument is dropped.
        return mClient!=null?mClient.onCreateWindow(mCurrentView, isDialog, isUserGesture, message):false;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long uquota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if(mClient!=null) mClient.onExceededDatabaseQuota(url, databaseIdentifier, uquota, estimatedDatabaseSize, totalQuota, new QuotaUpdaterAdapter(quotaUpdater));
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if(mClient!=null) mClient.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if(mClient!=null) mClient.onGeolocationPermissionsShowPrompt(origin, new GeolocationCallbackAdapter(callback));
    }

    @Override
    public void onHideCustomView() {
        if(mClient!=null) mClient.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
        return mClient!=null? mClient.onJsAlert(mCurrentView, url, message,new JsResultAdapter(jsResult)):false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult jsResult) {
        // The stored view is passed only when the platform supplied a view, and an adapter only
        // when a result exists, so nulls from the platform reach the client as nulls.
        return mClient!=null?mClient.onJsConfirm(view != null ? mCurrentView : null,
                url, message, jsResult != null ? new JsResultAdapter(jsResult) : null):false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        // Prompts do not go to the client: when a client is set, the call goes to the platform's
        // own default handling.
        return mClient!=null?super.onJsPrompt(view, url, message, defaultValue, jsPromptResult):false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(mClient!=null) mClient.onProgressChanged(mCurrentView, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if(mClient!=null) mClient.onReachedMaxAppCacheSize(requiredStorage, quota, new QuotaUpdaterAdapter(quotaUpdater));
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if(mClient!=null) mClient.onReceivedIcon(mCurrentView, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if(mClient!=null) mClient.onReceivedTitle(mCurrentView, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if(mClient!=null) mClient.onReceivedTouchIconUrl(mCurrentView, url, precomposed);

    }

    @Override
    public void onRequestFocus(WebView view) {
        if(mClient!=null) mClient.onRequestFocus(new WebViewAdapter(view));
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The custom view is passed as is; only the callback is wrapped, so the client can end
        // full-screen mode through the adapter.
        if(mClient!=null) mClient.onShowCustomView(view, new CustomViewCallbackAdapter(callback));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return mClient!=null? mClient.onShowFileChooser(mCurrentView, new ValueCallbackAdapter<>(filePathCallback),
                new FileChooserParamsAdapter(fileChooserParams)):false;
    }

    /**
     * Not marked as an override, so it runs only when called by this exact signature; it forwards
     * a single-file callback together with the accept-type and capture strings.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        if(mClient!=null) mClient.openFileChooser(new ValueCallbackAdapter<>(uploadMsg),acceptType,capture);
    }

    public void setupAutoFill(Message msg){
        if(mClient!=null) mClient.setupAutoFill(msg);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // Same as the two-argument form, but also passes the requested screen orientation.
        if(mClient!=null) mClient.onShowCustomView(view, requestedOrientation, new CustomViewCallbackAdapter(callback));
    }
}
