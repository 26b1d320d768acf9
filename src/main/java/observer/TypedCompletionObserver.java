/*
 * Generic form of CompletionObserver with the same subscription, completion and error callbacks.
 */
package observer;

import app.dispose.Disposable;

import io.reactivex.annotations.NonNull;

public interface TypedCompletionObserver<T> {
    void onSubscribe(@NonNull Disposable d);

    void onComplete();

    void onError(@NonNull Throwable e);
}
