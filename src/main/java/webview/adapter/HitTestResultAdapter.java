/*
 * Presents a platform WebView.HitTestResult as a BrowserWebView.HitTestResultHandler; type and
 * extra come straight from the wrapped result, so type values are platform constants.
 */
package webview.adapter;

import android.webkit.WebView;

import webview.BrowserWebView;

public class HitTestResultAdapter extends BrowserWebView.HitTestResultHandler {

    public WebView.HitTestResult hitTestResult;

    public HitTestResultAdapter(WebView.HitTestResult hitTestResult) {
        this.hitTestResult = hitTestResult;
    }

    @Override
    public String getExtra() {
        return hitTestResult.getExtra();
    }

    @Override
    public int getType() {
        return hitTestResult.getType();
    }
}
