/*
 * Declares a file read, a file write and a native invocation, each reporting a string through
 * FileCallback.onSuccess. Only the native call takes a web view and JSONObject parameters.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

import org.json.JSONObject;

/**
 * 文件操作
 */
public interface FileBridgeHandler {

    void readFile(String inputStr, FileCallback callback);

    void writeFile(String inputJson, FileCallback callback);

    void invokeNative(WkBrowserWebView webView, JSONObject params, FileCallback callback);

    interface FileCallback {
        void onSuccess(String finalResult);
    }
}
