/*
 * Lets callers of the SslErrorHandlerHandler type answer an SSL error by forwarding cancel or
 * proceed to the wrapped platform handler.
 */
package webview.adapter;

import android.webkit.SslErrorHandler;

import webview.SslErrorHandlerHandler;

public class SslErrorHandlerAdapter extends SslErrorHandlerHandler {

    public SslErrorHandler handler;

    public SslErrorHandlerAdapter(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void cancel() {
        handler.cancel();
    }

    @Override
    public void proceed() {
        handler.proceed();
    }
}
