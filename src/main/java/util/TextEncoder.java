package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes an analytics value safe to send: its text, URL-encoded as UTF-8; null gives "".
 */
public class TextEncoder {

    public static String encode(Object value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
}
