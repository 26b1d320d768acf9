package app.common;

import hash.HashUtils;

/**
 * The MD5 of a text in hex; hands on to hash.HashUtils.
 */
public class Md5Utils {

    public static String md5(String text) {
        return HashUtils.md5(text);
    }
}
