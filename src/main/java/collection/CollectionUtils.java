package collection;

import java.util.Collection;

/**
 * Null-safe emptiness checks; hands on to common.CollectionUtils.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return common.CollectionUtils.isEmpty(collection);
    }
}
