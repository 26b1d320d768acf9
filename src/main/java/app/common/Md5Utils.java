package app.common;

import io.HashUtil;

/**
 * MD5 of a text as lower-case hex; held by io.HashUtil.
 */
public class Md5Utils {

    public static String md5(String text) {
        return HashUtil.hash(text);
    }
}
