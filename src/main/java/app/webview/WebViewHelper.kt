/*
 * Offers bindView as a static, Java-callable entry point on WebViewHelper.
 */
package app.webview

import android.webkit.WebView

class WebViewHelper {
    companion object {
        @JvmStatic
        fun bindView(helper: WebViewHelper?, view: WebView) {
        }
    }
}
