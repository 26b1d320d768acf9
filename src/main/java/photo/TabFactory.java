/*
 * Builds the tab list for an image screen type. "photo_global" yields two fixed-title tabs: a
 * RecentImageFragment fed by a scanning MediaImageLoader, and a PhotoAlbumFragment whose
 * GroupImageLoader groups that scan's cache. "photo_album_detail" yields one untitled tab that
 * pages the list placed in RecentImageLoader.pendingImages. Any other type gives an empty list,
 * and a null type throws NullPointerException from the string switch.
 */
package photo;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.image.fragment.BaseEditAbleFragment;
import com.elbebex.filemanager.main.image.fragment.PhotoAlbumFragment;
import com.elbebex.filemanager.main.image.fragment.RecentImageFragment;

import java.util.ArrayList;
import java.util.List;

import model.AlbumInfo;
import photo.model.TabItem;

public class TabFactory {

    public static List<TabItem> createTabs(String typeName) {
        List<TabItem> tabItems = new ArrayList<>();
        switch (typeName) {
            case "photo_global":
                BaseEditAbleFragment<FileInfo> fragment = new RecentImageFragment();
                fragment.setLoader(new MediaImageLoader());
                BaseEditAbleFragment<AlbumInfo> fragment1 = new PhotoAlbumFragment();
                fragment1.setLoader(new GroupImageLoader());
                tabItems.add(new TabItem("最近", fragment));
                tabItems.add(new TabItem("相册", fragment1));
                break;
            case "photo_album_detail":
                BaseEditAbleFragment<FileInfo> fragment3 = new RecentImageFragment();
                fragment3.setLoader(new RecentImageLoader());
                tabItems.add(new TabItem("", fragment3));
                break;
        }
        return tabItems;
    }
}
