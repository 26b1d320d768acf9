/*
 * No-argument action whose body may throw any Throwable, checked ones included.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;

}
