package common;

/**
 * Bytes as text.
 */
public class ByteUtils {

    /** Lower-case hex, two digits a byte; empty for null. */
    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
