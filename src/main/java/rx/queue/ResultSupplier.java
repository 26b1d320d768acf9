package rx.queue;

import util.throwing.j_2;

/**
 * Supplier of a single value.
 * @param <T> the value type
 */
@FunctionalInterface
public interface ResultSupplier<T> extends j_2<T> {

    /**
     * Redeclared here so this is the single abstract method that lambdas implement.
     */
    @Override
    T get();
}
