/*
 * Persists one bookmark entry as a row of the ORMLite table bookmark. Folder entries are marked by
 * folder equal to 1, and uuid and parent_uuid are stored as plain longs. dirId carries no
 * annotation and lives only in memory. getTitle turns the stored title root into a localized
 * string, so callers reading through it never see that raw value.
 */
package com.melrara.browser.base.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.melrara.browser.R;

import java.io.Serializable;
import java.util.Arrays;

import app.display.ResourceUtils;

@DatabaseTable(tableName = "bookmark")
public class BookmarkItem implements Serializable {

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField
    private String url;

    /**
     * The icon is stored as a raw byte blob.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte [] iconBytes;

    @DatabaseField
    private long createAt;

    @DatabaseField
    private int category;

    @DatabaseField
    private String categoryName;

    @DatabaseField(defaultValue = "admin")
    private String user;

    @DatabaseField
    private int folder;

    @DatabaseField
    private long uuid;

    @DatabaseField
    private long parent_uuid;

    public long dirId; // 内存字段，不持久化

    public BookmarkItem() {

    }

    /**
     * Copies id, title, url, icon, creation time, category, category name and user; folder, uuid,
     * parent_uuid and dirId keep their defaults of 0. The title is read through getTitle, so
     * copying the root entry stores the localized title rather than root. The icon array reference
     * is shared, not cloned.
     */
    public BookmarkItem(BookmarkItem item) {
        this.id = item.getId();
        this.title = item.getTitle();
        this.url = item.getUrl();
        this.iconBytes = item.getIconBytes();
        this.createAt = item.getCreateAt();
        this.category = item.getCategory();
        this.categoryName = item.getCategoryName();
        this.user = item.getUser();
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getDirId() {
        return dirId;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }

    public int getId() {
        return id;
    }

    public long getParent_uuid() {
        return parent_uuid;
    }

    public String getTitle() {
        // Only the exact stored string root is replaced; any other title is returned as is.
        if (title.equals("root")) {
            return ResourceUtils.getString(R.string.bookmark_folder_root_title);
        }
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public long getUuid() {
        return uuid;
    }

    /**
     * Any value other than 1, including the default 0, counts as not a folder.
     */
    public boolean isFolder() {
        return folder == 1;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    public void setIconBytes(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_uuid(long parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * The whole icon array is printed element by element, so the output grows with the icon size.
     */
    @Override
    public String toString() {
        return "BookmarkItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", iconBytes=" + Arrays.toString(iconBytes) +
                ", createAt=" + createAt +
                ", category=" + category +
                ", categoryName='" + categoryName + '\'' +
                ", user='" + user + '\'' +
                ", folder=" + folder +
                ", uuid=" + uuid +
                ", parent_uuid=" + parent_uuid +
                ", dirId=" + dirId +
                '}';
    }
}
