package storage;

import android.os.Environment;

import java.io.File;

import app.download.ImageCachePaths;

/**
 * Paths on the phone's shared storage: its root (ending in a separator), whether it is mounted,
 * and the folder of cached pictures.
 */
public class StoragePaths {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getDirectory() {
        return ImageCachePaths.getImageCacheDir();
    }
}
