/*
 * Declares text copy and paste for a web view, each given a parameter string and a key.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;

/**
 * 粘贴板处理类
 */
public interface ClipboardHandler {

    void copyText(WkBrowserWebView webView, String param, String key);

    void pasteText(WkBrowserWebView webView, String param, String key);
}
