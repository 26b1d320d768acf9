package storage;

import android.content.Context;

import java.io.File;

/**
 * The size one-key clean can free, in MB: what the app's cache folders hold. The home cards put
 * it in their subtitles.
 */
public class StorageSizeProvider {
    private static final double BYTES_PER_MB = 1024d * 1024d;
    private static final StorageSizeProvider INSTANCE = new StorageSizeProvider();

    public static StorageSizeProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The shared provider, under the name the guide screen uses.
     */
    public static class StorageSizeProviderFactory {

        public static StorageSizeProvider getInstance() {
            return INSTANCE;
        }
    }

    public double getCleanableSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return bytes / BYTES_PER_MB;
    }

    public double getSize(Context context) {
        return getCleanableSize(context);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
