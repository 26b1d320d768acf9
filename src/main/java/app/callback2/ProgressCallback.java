/*
 * Receives start and finish notifications, or an error code with its message.
 */
package app.callback2;

public interface ProgressCallback {

    void onStart();

    void onFinish();

    void onError(int code, String msg);
}
