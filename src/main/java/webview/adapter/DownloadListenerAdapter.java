/*
 * Bridges platform download events to a DownloadListenerHandler, passing URL, user agent, content
 * disposition, MIME type and length unchanged.
 */
package webview.adapter;

import android.webkit.DownloadListener;

import webview.DownloadListenerHandler;

public class DownloadListenerAdapter implements DownloadListener {
    
    public DownloadListenerHandler listener;

    public DownloadListenerAdapter(DownloadListenerHandler listener) {
        // A null listener fails at construction; WebViewAdapter.setDownloadListener avoids this by
        // handing null straight to the WebView instead of wrapping it.
        if (listener == null) {
            throw new IllegalArgumentException("IDownloadListener is null");
        }
        this.listener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.listener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
