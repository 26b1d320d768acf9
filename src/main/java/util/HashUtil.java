package util;

/**
 * Digests of text by algorithm name; hands on to io.HashUtil.
 */
public class HashUtil {

    public static String digest(String text, String algorithm) {
        return io.HashUtil.digest(text, algorithm);
    }
}
