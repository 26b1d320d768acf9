/*
 * Abstract source of T values tagged with an immutable, possibly null key.
 */
package app.rx2;

import observer.AbstractSource;

import io.reactivex.annotations.Nullable;

public abstract class KeyedResponse<K, T> extends AbstractSource<T> {

    public final K key;

    public KeyedResponse(@Nullable K key) {
        this.key = key;
    }
}
