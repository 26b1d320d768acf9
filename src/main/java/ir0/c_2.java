package ir0;

import org.reactivestreams.Subscription;

/**
 * A Reactive Streams Subscription (request and cancel) under the name its callers use.
 */
public interface c_2 extends Subscription {
}
