/*
 * Splash loader whose release does nothing.
 */
package splashad;

public class NoopSplashLoader {
    public void release() {
        // NOOP
    }
}
