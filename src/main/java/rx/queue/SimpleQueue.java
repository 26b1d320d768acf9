package rx.queue;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Version of Queue without remove() and iteration annotated with
 * {@link NonNull @NonNull} and {@link Nullable @Nullable}.
 *
 * @param <T> the contained value
 */
public interface SimpleQueue<T> {

    /**
     * Values must be non-null, so a null from poll never stands for a stored value.
     */
    boolean offer(@NonNull T value);

    @Nullable
    T poll() throws Throwable;

    boolean isEmpty();

    void clear();
}
