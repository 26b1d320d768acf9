/*
 * Declares sharing a file path and text to an integer app id, with a callback that reports type,
 * result code and error message.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * @Description: 分享处理
 */
public interface ShareHandler {

    void share(WkBrowserWebView webView, String filePath, String shareText, int appId, ShareCallback callback);

    interface ShareCallback {
        /**
         * 分享回调
         */
        void onResult(int type, int result, String errorMsg);
    }
}
