/*
 * Pages through a list handed over in the static pendingImages instead of scanning; the first
 * loadPage takes that list and clears the field so later instances start empty.
 */
package photo;

import com.elbebex.filemanager.bean.FileInfo;

import java.util.List;

public class RecentImageLoader extends MediaImageLoader {
    public List<FileInfo> images;
    public static List<FileInfo> pendingImages;

    @Override
    public void loadPage(FileInfo imgItem, LoadCallback<FileInfo> loadCallback) {
        if (null == images) {
            images = pendingImages;
            pendingImages = null;
        }
        loadNextPage(images, imgItem, loadCallback);
    }
}
