package queue;

import rx.queue.ExtendedFusionQueue;

/**
 * A queue that does not accept offers.
 *
 * @param <T> the value type
 */
public abstract class UnofferableQueue<T> implements ExtendedFusionQueue<T> {

    /**
     * Final, so no subclass can accept values; every offer throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
