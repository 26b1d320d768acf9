package vf;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a value for an ad request: URL-safe Base64 of its UTF-8 bytes ("" for none).
 */
public class EncodeUtil {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
