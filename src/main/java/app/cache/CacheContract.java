package app.cache;

/**
 * A cache of loaded ads: expired entries can be dropped, an ad added, and the best one taken out.
 */
public interface CacheContract<T> {
    void removeExpired();

    boolean add(T item);

    T pop();
}
