package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import observer.AlbumObserver;
import z30.PathConfig;

/**
 * The watermark camera's files: the album folder (z30.PathConfig), saving bitmaps there, and
 * deleting pictures from it. A deletion is told to AlbumObserver's listeners.
 */
public class BitmapSaver {

    /** The album folder. */
    public static String getSavePath() {
        return PathConfig.getSavePath();
    }

    /** The folder at the path. */
    public static String getDir(String path) {
        return new File(path).getAbsolutePath();
    }

    public static boolean createDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static Uri getFileUri(String path) {
        return y30.UriUtil.fromFile(appcontext.AppContext.get(), new File(path));
    }

    /**
     * Saves the bitmap as a PNG named name in the album folder (a name without an extension gets
     * ".png"); returns its path, or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        String fileName = name.contains(".") ? name : name + ".png";
        File file = new File(getSavePath(), fileName);
        return save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getAbsolutePath() : null;
    }

    /** Writes the bitmap to the file in the format; false when it cannot be written. */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        createDir(file.getParent());
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /** Deletes the file; true when it is gone. */
    public static boolean delete(String path) {
        boolean deleted = path != null && new File(path).delete();
        if (deleted) {
            AlbumObserver.getInstance().notifyChanged(path, true);
        }
        return deleted;
    }

    public static boolean deleteFile(Context context, String path) {
        return delete(path);
    }
}
