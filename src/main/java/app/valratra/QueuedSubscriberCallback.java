/*
 * Declares callbacks for start, each item, completion and error; every callback except onStart
 * receives the InnerQueuedSubscriber involved.
 */
package app.valratra;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface QueuedSubscriberCallback<T> {
    void onStart();

    void onNext(InnerQueuedSubscriber<T> s, T t);

    void onComplete(InnerQueuedSubscriber<T> s);

    void onError(InnerQueuedSubscriber<T> s, Throwable t);
}
