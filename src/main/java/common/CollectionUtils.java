package common;

import java.util.Collection;

/**
 * Null-safe emptiness checks. Every other CollectionUtils of the app hands on to this one.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
