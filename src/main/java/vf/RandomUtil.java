package vf;

import java.util.UUID;

/**
 * A random id: 32 hex digits.
 */
public class RandomUtil {

    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
