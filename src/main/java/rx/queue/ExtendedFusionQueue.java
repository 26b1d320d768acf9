package rx.queue;

import app.dispose.a_2;

/**
 * Version of {@link FusionQueue} that also extends {@link a_2}.
 *
 * @param <T> the contained value
 */
public interface ExtendedFusionQueue<T> extends FusionQueue<T>, a_2 {
}
