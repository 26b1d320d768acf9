package app.provider3;

/**
 * The listener that ListenerHolder keeps and calls.
 */
public interface ServiceCallback {
    void onCallback();
}
