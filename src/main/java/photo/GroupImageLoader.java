/*
 * Groups the images cached by MediaImageLoader into albums named after each image's parent
 * directory, and deletes whole albums. loadPage submits the work through
 * ThreadUtils.executeOnThreadPool. That task waits out any running scan, buckets a snapshot of the
 * cache with findOrCreateGroup, and passes the albums to the callback through
 * ThreadUtils.runOnMainThread. Deletion removes each album's files from disk, hands their paths to
 * the media scanner, drops them from the shared cache and posts an event carrying them.
 */
package photo;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.elbebex.filemanager.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.browser.util.EventPoster;
import app.media.ThreadUtils;
import model.AlbumInfo;

public class GroupImageLoader extends ContentLoader<AlbumInfo> {
    @Override
    public void deleteItems(List<AlbumInfo> items) {
        if (null != items && items.size() > 0) {
            // Copies the list so later changes by the caller do not affect the deletion task.
            final ArrayList<AlbumInfo> toDelete = new ArrayList<>(items);
            ThreadUtils.executeOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    for (AlbumInfo albumInfo : toDelete) {
                        List<FileInfo> files = albumInfo.getFiles();
                        for (FileInfo item : files) {
                            String path = item.getFilePath();
                            File f = new File(path);
                            if (f.exists()) {
                                if (f.delete()) {
                                    // Only paths whose file was actually deleted are handed to the
                                    // media scanner.
                                    MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{path}, null, null);
                                }
                            }
                        }
                        MediaImageLoader.removeFromCache(files);
                        EventPoster.postCodeWithObject(2050, files);
                    }
                }
            });
        }
    }

    @Override
    public void loadPage(AlbumInfo imgItem, LoadCallback<AlbumInfo> loadCallback) {
        ThreadUtils.executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The item argument is passed along, but loadGroups always builds every album from
                // the whole cache.
                runLoad(GroupImageLoader.this, imgItem, loadCallback);
            }
        });
    }

    public static void runLoad(GroupImageLoader groupImageLoader, AlbumInfo imgItem, LoadCallback<AlbumInfo> loadCallback) {
        groupImageLoader.loadGroups(imgItem, loadCallback);
    }

    public final void notifyResult(List<AlbumInfo> groups, LoadCallback<AlbumInfo> loadCallback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != loadCallback) {
                    loadCallback.onLoaded(groups);
                }
            }
        });
    }

    /**
     * Linear search by name, null-safe through TextUtils.equals; a new group is appended, so
     * albums keep the order in which their first image appears in the cache.
     */
    public final AlbumInfo findOrCreateGroup(List<AlbumInfo> groups, String imgGroup) {
        for (AlbumInfo item : groups) {
            if (TextUtils.equals(imgGroup, item.getName())) {
                return item;
            }
        }
        AlbumInfo group = new AlbumInfo();
        group.setName(imgGroup);
        groups.add(group);
        return group;
    }

    public final void loadGroups(AlbumInfo imgItem, LoadCallback<AlbumInfo> loadCallback) {
        // wait while the media scan is still running, then retry
        if (MediaImageLoader.scanning) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            loadGroups(imgItem, loadCallback);
            return;
        }
        List<FileInfo> allImages = MediaImageLoader.cachedImages;
        if (null == allImages || allImages.size() <= 0) {
            // An empty cache, or one never filled by a scan, yields a null list rather than an
            // empty one.
            notifyResult(null, loadCallback);
            return;
        }
        List<FileInfo> tempAllImages = new ArrayList<>(MediaImageLoader.cachedImages);
        List<AlbumInfo> groups = new ArrayList<>();
        for (FileInfo img : tempAllImages) {
            if (null != img) {
                // group by the name of the parent directory
                String path = img.getFilePath();
                String imgGroup = path;
                int endIdx = path.lastIndexOf("/");
                // Example: /sdcard/DCIM/Camera/a.jpg is grouped under Camera, the text between the
                // last two slashes; a.jpg, /a.jpg and dir/a.jpg have no such pair and keep the
                // whole path as their group.
                if (endIdx > 0) {
                    int startIdx = path.lastIndexOf("/", endIdx - 1);
                    if (startIdx != -1) {
                        imgGroup = path.substring(startIdx + 1, endIdx);
                    } else {
                        imgGroup = path;
                    }
                }
                // Directories with the same name under different parents share one album.
                AlbumInfo group = findOrCreateGroup(groups, imgGroup);
                group.addFile(img);
            }
        }
        notifyResult(groups, loadCallback);
    }
}
