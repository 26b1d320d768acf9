/*
 * Builds the image cache folder path by appending a fixed relative folder to the storage root
 * path.
 */
package app.download;

import storage.StoragePaths;

public class ImageCachePaths {
    private static final String CACHE_RELATIVE = "WifiMasterKey/cache/images/";

    public static String getImageCacheDir() {
        if (StoragePaths.isExternalAvailable()) {
            return StoragePaths.getRootPath() + CACHE_RELATIVE;
        }
        return StoragePaths.getRootPath() + CACHE_RELATIVE;
    }
}
