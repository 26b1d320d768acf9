/*
 * Callbacks in the RxJava observer shape for a source that signals only completion or an error.
 */
package observer;

import app.dispose.Disposable;

import io.reactivex.annotations.NonNull;

public interface CompletionObserver {
    void onSubscribe(@NonNull Disposable d);

    void onComplete();

    void onError(@NonNull Throwable e);
}
