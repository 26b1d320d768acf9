/*
 * Receives an error's code, message and the affected page id.
 */
package app.callback;

public interface ErrorCallback {
    void onError(int errCode, String errMsg, String pageId);
}
