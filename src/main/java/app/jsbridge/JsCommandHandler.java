/*
 * Declares running a command string for a web view with an asynchronous result, and stopping it by
 * passing a command string.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 执行JS 自定义指令
 */
public interface JsCommandHandler {

    void runWithCallback(WkBrowserWebView webView, String command, CommandCallback callback);

    void stop(WkBrowserWebView webView, String command);

    interface CommandCallback {
        void onResult(Object finalResult);
    }

}
