package toolkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import io.HashUtil;

/**
 * Names of downloaded files and their checks: a file is named by the MD5 of its URL, and its
 * content is checked against the MD5 the config gives.
 */
public class FileHashUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String urlToFileName(String url) {
        return HashUtil.hash(url);
    }

    /** The MD5 of the file's bytes as lower-case hex, or null when it cannot be read. */
    public static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            byte[] bytes = md.digest();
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
}
