package reactive;

/**
 * Hears what a Stream gives: items, then its end or its error.
 */
public interface Receiver<T> {
    void onNext(T item);

    void onCompleted();

    void onError(Throwable e);
}
