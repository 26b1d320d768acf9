/*
 * Single no-argument callback signalling that an update has occurred.
 */
package app.callback;

public interface UpdateCallback {
    void onUpdate();
}
