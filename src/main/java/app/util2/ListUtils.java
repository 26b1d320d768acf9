/*
 * Wraps Arrays.asList, returning a fixed-size list backed by the given array.
 */
package app.util2;

import java.util.Arrays;
import java.util.List;

public class ListUtils {

    public static <T> List<T> asList(T[] a) {
        return Arrays.asList(a);
    }
}
