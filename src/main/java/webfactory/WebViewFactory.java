package webfactory;

import android.content.Context;

import com.elbebex.webviewsdk.System.SystemWebView;

import webview.BrowserWebView;
import webview.adapter.WebViewAdapter;

/**
 * Builds the web engine of a browser page: the platform WebView, wrapped in its adapter.
 */
public class WebViewFactory {

    public Context context;

    public WebViewFactory(Context context) {
        this.context = context;
    }

    public BrowserWebView create() {
        return new WebViewAdapter(new SystemWebView(context, null));
    }
}
