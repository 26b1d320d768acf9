package common;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.streams.StreamUtils;

/**
 * Reading the app's bundled assets and reading, writing and copying files. Every other
 * FileUtils of the app hands on to this one.
 */
public class FileUtils {

    /**
     * The asset's text as UTF-8, or "" when it is missing or unreadable.
     */
    public static String readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return new String(StreamUtils.readBytes(in), "UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            close(in);
        }
    }

    public static String readAssetFile(Context context, String name) {
        return readAsset(context, name);
    }

    /**
     * The file's bytes, or null when it is missing or unreadable.
     */
    public static byte[] readBytes(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return StreamUtils.readBytes(in);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Replaces the file with the bytes, creating its folder when missing. False when it cannot be
     * written.
     */
    public static boolean writeBytes(String path, byte[] bytes) {
        if (path == null || bytes == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Copies the file's bytes to the target, replacing it. A failed copy leaves no target file.
     */
    public static boolean copy(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        boolean copied = false;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            StreamUtils.copy(in, out);
            copied = true;
        } catch (IOException e) {
            copied = false;
        } finally {
            close(in);
            close(out);
        }
        if (!copied) {
            target.delete();
        }
        return copied;
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
