package webview;

/**
 * The cookies of the web engine.
 */
public interface CookieManagerHandler {

    void removeAllCookies2(FileValueCallback<Boolean> callback);

    void setAcceptThirdPartyCookies2(boolean accept);

    void setAcceptCookie2(boolean accept);
}
