/*
 * Byte stream helpers. copy moves everything through one buffer of bufferSize bytes, readBytes
 * gathers a whole stream into memory through copy, and readFullyAt keeps reading until it has the
 * requested length or the stream ends. None of them closes the streams.
 */
package util.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * 8 * 512 = 4096 bytes. It is read each time copy allocates its buffer, so a change affects
     * only later copies.
     */
    public static int bufferSize = 8 * 512;

    /**
     * 复制字节流
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buf = new byte[bufferSize];

        int numBytes;
        // Only a negative count ends the loop; a zero count writes nothing and reads again.
        while ((numBytes = in.read(buf, 0, buf.length)) >= 0) {
            out.write(buf, 0, numBytes);
        }
    }

    /**
     * 输入字节流转为字节数组
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);

        return out.toByteArray();
    }

    /**
     * 从流中读取字节填满数组，返回实际读取的字节数
     */
    public static int readFully(InputStream is, byte[] buf) throws IOException {
        return readFullyAt(is, buf, 0, buf.length);
    }

    /**
     * 从流中读取指定长度的字节到数组的指定位置，流结束时提前返回，返回实际读取的字节数
     */
    public static int readFullyAt(InputStream is, byte[] buf, int offset, int length) throws IOException {
        int total = 0;
        // A single read may return fewer bytes than asked, so reads repeat. E.g. asking for 10
        // bytes from a stream holding 6 returns 6.
        while (total < length) {
            int read = is.read(buf, offset + total, length - total);
            if (read < 0) {
                break;
            }

            total += read;
        }

        return total;
    }
}
