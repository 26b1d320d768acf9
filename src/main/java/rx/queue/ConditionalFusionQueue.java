package rx.queue;

import ir0.c_2;

/**
 * Version of {@link FusionQueue} that also extends {@link c_2}.
 *
 * @param <T> the contained value
 */
public interface ConditionalFusionQueue<T> extends FusionQueue<T>, c_2 {
}
