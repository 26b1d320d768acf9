package util;

import java.util.Random;

/**
 * Random numeric ids (bookmark folder uuids).
 */
public class UuidUtil {

    public static Random random = new Random();

    /** A random id of the given number of digits (no leading zero). */
    public static long generate(int digits) {
        long min = 1;
        for (int i = 1; i < digits; i++) {
            min *= 10;
        }
        long span = min * 9;
        return min + (long) (random.nextDouble() * span);
    }
}
