/*
 * Declares a single dispose operation for objects that can be released.
 */
package app.dispose;

public interface Disposable {
    void dispose();
}
