/*
 * Callbacks an InnerQueuedObserver uses to hand values, completion and errors to its parent;
 * drain() asks the parent to process them.
 */
package queue;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerObserverCallback<T> {
    void drain();

    void onInnerNext(InnerQueuedObserver<T> sender, T value);

    void onInnerComplete(InnerQueuedObserver<T> sender);

    void onInnerError(InnerQueuedObserver<T> sender, Throwable ex);
}
