package app.callback;

public interface ResultCallback {
    /**
     * The result code, its message and the result object arrive in one call.
     */
    void onResult(int retCode, String retMsg, Object data);
}
