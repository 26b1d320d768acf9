/*
 * Declares showing a dialog described by a JSON string, with the untyped outcome returned through
 * DialogCallback.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 显示对话框
 */
public interface DialogHandler {

    void showDialog(WkBrowserWebView webView, String inputJson, DialogCallback callback);

    interface DialogCallback {
        void onResult(Object finalResult);
    }
}
