/*
 * A shared empty Type array, plus a null check that throws NullPointerException with the given
 * message and otherwise returns its argument.
 */
package app.type;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class TypeUtils {

    public static final Type[] EMPTY_TYPES = new Type[0];

    public static <T> T requireNonNull(@Nullable T obj, String msg) {
        if(obj == null) {
            throw new NullPointerException(msg);
        }

        return obj;
    }
}
