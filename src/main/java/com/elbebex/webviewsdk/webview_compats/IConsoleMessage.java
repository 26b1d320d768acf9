package com.elbebex.webviewsdk.webview_compats;

/**
 * A console message of a page.
 */
public interface IConsoleMessage {
}
