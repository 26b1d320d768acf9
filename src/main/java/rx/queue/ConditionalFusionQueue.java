package rx.queue;

import org.reactivestreams.Subscription;

/**
 * Version of {@link FusionQueue} that also extends {@link Subscription}.
 *
 * @param <T> the contained value
 */
public interface ConditionalFusionQueue<T> extends FusionQueue<T>, Subscription {
}
