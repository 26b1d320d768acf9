/*
 * Two-argument function returning a result, which may throw any Throwable.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {

    R apply(T1 first, T2 second) throws Throwable;

}
