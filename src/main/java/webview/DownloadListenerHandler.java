package webview;

/**
 * Told when the page asks to download a file instead of showing it.
 */
public interface DownloadListenerHandler {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
