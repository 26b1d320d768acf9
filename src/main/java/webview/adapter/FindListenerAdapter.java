/*
 * Relays find-in-page results from the platform WebView.FindListener to a
 * BrowserWebView.FindListener. WebViewAdapter.setFindListener creates it, and API 16 is required,
 * as for the platform interface.
 */
package webview.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebView;

import webview.BrowserWebView;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class FindListenerAdapter implements WebView.FindListener {

    public BrowserWebView.FindListener listener;

    public FindListenerAdapter(BrowserWebView.FindListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
    }
}
