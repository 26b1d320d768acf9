/*
 * A WebView chrome client whose progress callback only defers to the default handling.
 */
package com.melrara.browser.webcore.spider

import android.webkit.WebChromeClient
import android.webkit.WebView

class WebSpiderRequest1 : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
