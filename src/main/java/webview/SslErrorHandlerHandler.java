package webview;

/**
 * Lets the client go on with, or stop, a load that hit an SSL error.
 */
public abstract class SslErrorHandlerHandler {

    public abstract void proceed();

    public abstract void cancel();
}
