/*
 * A single callback that reports whether an operation succeeded, as one boolean.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(boolean success);
}
