package q5;

/**
 * MD5 of text; hands on to io.HashUtil.
 */
public class HashUtils {

    public static String hash(String text) {
        return io.HashUtil.hash(text);
    }
}
