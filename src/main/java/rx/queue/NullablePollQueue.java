package rx.queue;

import io.reactivex.annotations.Nullable;

/**
 * Version of {@link SimpleQueue} whose poll() does not throw.
 *
 * @param <T> the contained value
 */
public interface NullablePollQueue<T> extends SimpleQueue<T> {

    /**
     * Drops the throws clause of SimpleQueue.poll, so callers need not catch Throwable; it may
     * still return null.
     */
    @Override
    @Nullable
    T poll();
}
