/*
 * Compresses and decompresses bytes in gzip format through 1 KB copy loops. gzip and gzipStream
 * pass exceptions on to the caller. gunzip catches any failure, logs it and returns null.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.log.Logger;

/**
 * 使用gzip进行压缩和解压缩的工具方法
 */
public class GzipUtils {
    public static void gzipStream(InputStream inputStream, OutputStream out)
            throws Exception {
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
            gzipOutputStream.write(buffer, 0, len);
        }
        // finish writes the gzip trailer. close then also closes the wrapped output stream, so the
        // caller's stream is closed on return.
        gzipOutputStream.finish();
        gzipOutputStream.close();
    }

    /**
     * Gzip方式压缩数据
     */
    public static byte[] gzip(byte[] data)
            throws Exception {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gzipStream(inputStream, out);
        // Read only after gzipStream has finished the stream, so the result includes the trailer.
        byte[] result = out.toByteArray();
        out.close();
        inputStream.close();
        return result;
    }

    /**
     * Gzip方式解压数据
     */
    public static byte[] gunzip(byte[] data) {
        // Stays null when data is null, is not valid gzip or is truncated, because each of these
        // throws into the catch below. Callers must check the result for null.
        byte[] b = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            GZIPInputStream gis = new GZIPInputStream(bis);
            try {
                byte[] buf = new byte[1024];
                int num = -1;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                while ((num = gis.read(buf, 0, buf.length)) != -1) {
                    baos.write(buf, 0, num);
                }
                b = baos.toByteArray();
                baos.flush();
                baos.close();
            } finally {
                gis.close();
            }
            bis.close();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        return b;
    }


}
