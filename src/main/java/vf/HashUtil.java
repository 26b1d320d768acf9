package vf;

/**
 * MD5 of text; hands on to io.HashUtil.
 */
public class HashUtil {

    public static String hash(String text) {
        return io.HashUtil.hash(text);
    }
}
