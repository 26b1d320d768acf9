/*
 * Callbacks in the RxJava observer shape that receive only the subscription handle and an error.
 */
package observer;

import app.dispose.Disposable;

import io.reactivex.annotations.NonNull;

public interface ErrorObserver<T> {
    void onSubscribe(@NonNull Disposable d);

    void onError(@NonNull Throwable e);
}
