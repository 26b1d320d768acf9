/*
 * One-argument action whose body may throw any Throwable, checked ones included.
 */
package util.throwing;

@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(T v) throws Throwable;

}
