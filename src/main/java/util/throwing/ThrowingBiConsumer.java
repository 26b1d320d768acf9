/*
 * Two-argument action whose body may throw any Throwable, checked ones included.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingBiConsumer<T1, T2> {

    void accept(T1 first, T2 second) throws Throwable;
}
