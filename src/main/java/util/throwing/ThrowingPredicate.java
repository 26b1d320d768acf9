/*
 * Boolean test on one value, which may throw any Throwable.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingPredicate<T> {

    boolean test(T v) throws Throwable;

}
