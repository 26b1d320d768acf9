/*
 * No-argument value source, which may throw any Throwable while producing it.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws Throwable;

}
