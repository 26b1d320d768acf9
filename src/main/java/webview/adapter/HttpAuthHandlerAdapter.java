/*
 * Holds a platform HttpAuthHandler inside an HttpAuthHandler2 without adding behaviour of its own.
 */
package webview.adapter;

import android.webkit.HttpAuthHandler;

import webview.HttpAuthHandler2;

public class HttpAuthHandlerAdapter extends HttpAuthHandler2 {

    public HttpAuthHandler handler;

    public HttpAuthHandlerAdapter(HttpAuthHandler handler) {
        this.handler = handler;
    }
}
