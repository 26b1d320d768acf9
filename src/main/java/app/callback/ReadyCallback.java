/*
 * Single no-argument callback signalling that something has become ready.
 */
package app.callback;

public interface ReadyCallback {
    void onReady();
}
