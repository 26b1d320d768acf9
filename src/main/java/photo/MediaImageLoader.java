/*
 * Scans the external image store into FileInfo entries, keeps the result in the static
 * cachedImages shared with GroupImageLoader, and serves it in pages of 40. A loadPage call with no
 * anchor item, or with an empty cache, starts a fresh scan through
 * ThreadUtils.executeOnThreadPool. The scan sets scanning while it runs, replaces the cache and
 * delivers the first page; later calls page straight from the cache. Deletions remove files from
 * disk and from the cache together.
 */
package photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.elbebex.filemanager.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.browser.util.EventPoster;
import app.media.ThreadUtils;

public class MediaImageLoader extends ContentLoader<FileInfo> {
    public String[] projection;
    public Uri contentUri;
    /**
     * Shared by all instances; writers replace the whole list under the class lock instead of
     * mutating it, so a reader holding the old reference keeps a stable list.
     */
    public static List<FileInfo> cachedImages;

    public static void removeFromCache(List<FileInfo> deleted) {
        synchronized (MediaImageLoader.class) {
            if (null != cachedImages) {
                // Copy-on-write removal; nothing happens while no scan has filled the cache.
                List<FileInfo> remaining = new ArrayList<>(cachedImages);
                remaining.removeAll(deleted);
                cachedImages = remaining;
            }
        }
    }

    /**
     * Set at the start of a scan and cleared when it ends, fails or gets no cursor;
     * GroupImageLoader waits on it before reading the cache.
     */
    public static boolean scanning;

    public MediaImageLoader() {
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE
        };
    }

    @Override
    public void deleteItems(List<FileInfo> items) {
        if (null != items && items.size() > 0) {
            final ArrayList<FileInfo> toDelete = new ArrayList<>(items);
            ThreadUtils.executeOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    for (FileInfo item : toDelete) {
                        String path = item.getFilePath();
                        File f = new File(path);
                        if (f.exists()) {
                            if (f.delete()) {
                                MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{path}, null, null);
                            }
                        }
                    }
                    MediaImageLoader.removeFromCache(toDelete);
                    EventPoster.postCodeWithObject(2050, toDelete);
                }
            });
        }
    }

    public void loadNextPage(List<FileInfo> allImages, FileInfo lastItem, LoadCallback<FileInfo> loadCallback) {
        List<FileInfo> nextPages = null;
        if (null != allImages && allImages.size() > 0) {
            int fromIndex = 0;
            if (null != lastItem) {
                // indexOf matches by equals; an anchor not in the list gives -1 + 1 = 0, so paging
                // restarts at the first page.
                fromIndex = allImages.indexOf(lastItem) + 1;
            }
            int toIndex = 40;
            if (fromIndex <= allImages.size()) {
                // Example: with 100 images and the anchor at index 39 the page is 40 to 80; with
                // the anchor at 89 it is clamped to 90 to 100; with the anchor last, fromIndex is
                // 100 and an empty list is delivered.
                toIndex = fromIndex + 40;
                if (toIndex > allImages.size()) {
                    toIndex = allImages.size();
                }
                // Copied out of the subList view so the page does not depend on the source list.
                nextPages = new ArrayList<>(allImages.subList(fromIndex, toIndex));
            }
        }
        if (null != loadCallback) {
            List<FileInfo> finalNextPages = nextPages;
            // A page is posted with no delay; a null result, from a missing or empty list, is
            // posted after 200 ms.
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCallback.onLoaded(finalNextPages);
                }
            }, nextPages != null ? 0 : 200);
        }
    }

    @Override
    public void loadPage(FileInfo imgItem, LoadCallback<FileInfo> loadCallback) {
        List<FileInfo> allImages = cachedImages;
        // Only a non-null anchor with a non-empty cache pages from memory; a null anchor always
        // starts a rescan, so each first page comes from a new scan.
        if (null != allImages && allImages.size() > 0 && imgItem != null) {
            loadNextPage(cachedImages, imgItem, loadCallback);
            return;
        }
        scanning = true;
        ThreadUtils.executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
                // Newest modification first, which is the order that pages and album grouping see.
                Cursor cursor = contentResolver.query(contentUri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " COLLATE LOCALIZED desc");
                if (null != cursor) {
                    try {
                        List<FileInfo> images = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            String pathIndex = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            String nameIndex = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                            String displayNameIndex = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                            long dateIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                            long addDateIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                            long fileLengthIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                            String mimeTypeIndex = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));

                            if (pathIndex != null) {
                                FileInfo info = new FileInfo();
                                info.setName(nameIndex);
                                info.setFilePath(pathIndex);
                                info.setCreateTime(dateIndex);
                                info.setType(1);
                                info.setSize(fileLengthIndex);
                                String path = info.getFilePath();
                                // use the file name from the path as display name
                                int i = path.lastIndexOf('/');
                                if (i != -1) {
                                    info.setName(path.substring(i+1));
                                }
                                File file = new File(info.getFilePath());
                                // Rows whose file no longer exists or is a directory are dropped,
                                // so the cache holds only files present at scan time.
                                if (file.exists() && !file.isDirectory()) {
                                    images.add(info);
                                }
                            }
                        }
                        synchronized (MediaImageLoader.class) {
                            cachedImages = images;
                        }
                        loadNextPage(images, imgItem, loadCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed scan delivers a null page after the 200 ms delay; a failure
                        // before the cache assignment leaves the previous cache in place.
                        loadNextPage(null, imgItem, loadCallback);
                    } finally {
                        // Cleared in finally so the wait in GroupImageLoader ends even when the
                        // scan throws.
                        scanning = false;
                        cursor.close();
                    }
                } else {
                    scanning = false;
                }
            }
        });
    }
}
