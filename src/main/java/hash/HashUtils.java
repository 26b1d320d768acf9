package hash;

/**
 * MD5 of text; hands on to io.HashUtil.
 */
public class HashUtils {

    public static String md5(String text) {
        return io.HashUtil.hash(text);
    }
}
