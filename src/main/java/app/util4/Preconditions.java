/*
 * Argument checks that throw IllegalArgumentException with the given message; checkNotNull throws
 * IllegalArgumentException too, not NullPointerException.
 */
package app.util4;

public abstract class Preconditions {
    public static void checkArgument(boolean expression,
                                     String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
