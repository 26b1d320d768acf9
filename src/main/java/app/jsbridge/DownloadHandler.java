/*
 * Declares download control for a web view: a start from a WebDownRequest, a cancel from a JSON
 * string, and a status lookup from a JSON string that returns a string directly.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.belsara.domain.WebDownRequest;

/**
 * Description: 下载处理
 */
public interface DownloadHandler {

    void startDownload(WkBrowserWebView webView, WebDownRequest webDownRequest);

    void cancelDownload(WkBrowserWebView webView, String inputJson);

    String getDownloadStatus(WkBrowserWebView webView, String inputJson);
}
