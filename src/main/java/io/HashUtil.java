package io;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Message digests (MD5, SHA-1, ...) of text, as lower-case hex. Every other HashUtil and
 * HashUtils of the app hands on to this one.
 */
public class HashUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The digest of the text's UTF-8 bytes with the named algorithm, or null for null text or an
     * algorithm the platform lacks.
     */
    public static String digest(String text, String algorithm) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[bytes[i] & 0xf];
            }
            return new String(out);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * MD5 of the text.
     */
    public static String hash(String text) {
        return digest(text, "MD5");
    }

    public static String computeHash(String text) {
        return hash(text);
    }
}
