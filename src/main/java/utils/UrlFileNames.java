package utils;

import java.security.MessageDigest;

/**
 * Names the local files that the app keeps for downloaded URLs.
 */
public class UrlFileNames {

    /** The local file name of a URL: the MD5 of the URL in hex, the same for the same URL. */
    public static String toFileName(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(String.valueOf(url).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
