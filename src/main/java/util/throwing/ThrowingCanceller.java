package util.throwing;

/**
 * A function to cancel an operation
 */
@FunctionalInterface
public interface ThrowingCanceller {

    /**
     * cancel the operation
     */
    void cancel() throws Throwable;
}
