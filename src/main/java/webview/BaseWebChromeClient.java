package webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.elbebex.webviewsdk.webview_compats.IConsoleMessage;

/**
 * The browser-chrome callbacks of a page (progress, title, icon, windows, dialogs, custom views,
 * file choosing). Each default leaves the engine's own behaviour in place.
 */
public abstract class BaseWebChromeClient {

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void getVisitedHistory(FileValueCallback<String[]> callback) {
    }

    public void onCloseWindow(BrowserWebView window) {
    }

    public boolean onConsoleMessage(IConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onCreateWindow(BrowserWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorageHandler.QuotaUpdater quotaUpdater) {
    }

    public void onGeolocationPermissionsHidePrompt() {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeoPermissionCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onJsAlert(BrowserWebView view, String url, String message, JsDialogResult result) {
        return false;
    }

    public boolean onJsConfirm(BrowserWebView view, String url, String message, JsDialogResult result) {
        return false;
    }

    public void onProgressChanged(BrowserWebView view, int newProgress) {
    }

    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorageHandler.QuotaUpdater quotaUpdater) {
    }

    public void onReceivedIcon(BrowserWebView view, Bitmap icon) {
    }

    public void onReceivedTitle(BrowserWebView view, String title) {
    }

    public void onReceivedTouchIconUrl(BrowserWebView view, String url, boolean precomposed) {
    }

    public void onRequestFocus(BrowserWebView view) {
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
    }

    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    public boolean onShowFileChooser(BrowserWebView webView, FileValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(FileValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    public void setupAutoFill(Message msg) {
    }

    public interface CustomViewCallback {
        void onCustomViewHidden();
    }

    /**
     * What the page's file input asks for.
     */
    public abstract static class FileChooserParams {

        public abstract String[] getAcceptTypes();

        /** 0: open one file, 1: open several (the platform's modes). */
        public abstract int getMode();
    }
}
