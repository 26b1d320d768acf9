package rx.queue;

import app.dispose.Disposable;

/**
 * Version of {@link FusionQueue} that also extends {@link Disposable}.
 *
 * @param <T> the contained value
 */
public interface ExtendedFusionQueue<T> extends FusionQueue<T>, Disposable {
}
