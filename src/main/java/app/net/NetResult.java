package app.net;

/**
 * The outcome of a network request: the server's result code (0 when none) and the exception it
 * failed with, if any.
 */
public class NetResult {
    public int code;
    public Exception exception;

    public NetResult(int code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }
}
