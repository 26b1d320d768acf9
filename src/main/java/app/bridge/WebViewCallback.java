/*
 * Declares callbacks for WebView events (new window, page start and finish, progress, title), a
 * page action hook, and two methods that read or store Bundle extras.
 */
package app.bridge;

import android.os.Bundle;
import android.webkit.WebView;

public interface WebViewCallback {
   void onNewWindow(WebView webView, String url, WebView newWebView);

   void onPageStarted(WebView webView);

   void onPageFinished(WebView webView);

   void onProgressChanged(WebView webView, int progress);

   void onTitleReceived(WebView webView, String title);

   void onPageAction(WebView webView, Bundle bundle, String action, String params);

   Bundle getExtras(WebView webView);

   void storeExtra(Bundle bundle, String key);
}
