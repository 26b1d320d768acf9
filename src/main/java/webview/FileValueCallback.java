package webview;

/**
 * Receives one value from the web engine (a script result, chosen files, a cookie-clear result).
 */
public interface FileValueCallback<T> {
    void onReceiveValue(T value);
}
