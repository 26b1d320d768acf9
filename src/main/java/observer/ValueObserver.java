/*
 * Callbacks in the RxJava observer shape: subscription handle, each non-null value, completion and
 * error.
 */
package observer;

import app.dispose.Disposable;

import io.reactivex.annotations.NonNull;

public interface ValueObserver<T> {
    void onSubscribe(@NonNull Disposable d);

    void onNext(@NonNull T t);

    void onComplete();

    void onError(@NonNull Throwable e);
}
