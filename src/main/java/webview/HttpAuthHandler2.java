package webview;

/**
 * The handle of a page's HTTP authentication request.
 */
public abstract class HttpAuthHandler2 {
}
