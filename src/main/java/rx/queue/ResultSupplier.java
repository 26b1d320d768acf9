package rx.queue;

import util.throwing.ThrowingSupplier;

/**
 * Supplier of a single value.
 * @param <T> the value type
 */
@FunctionalInterface
public interface ResultSupplier<T> extends ThrowingSupplier<T> {

    /**
     * Redeclared here so this is the single abstract method that lambdas implement.
     */
    @Override
    T get();
}
