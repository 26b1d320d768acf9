/*
 * One-argument function returning a result, which may throw any Throwable.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingFunction<T, R> {

    R apply(T v) throws Throwable;
}
