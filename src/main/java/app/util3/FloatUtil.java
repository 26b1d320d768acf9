/*
 * Compares floats within an absolute 1e-5 tolerance; two NaNs count as equal, NaN versus a number
 * does not.
 */
package app.util3;

public final class FloatUtil {
    public static boolean approxEquals(float current, float next) {
        if (!Float.isNaN(current) && !Float.isNaN(next)) {
            return Math.abs(next - current) < 1.0E-5f;
        }
        return Float.isNaN(current) && Float.isNaN(next);
    }
}
