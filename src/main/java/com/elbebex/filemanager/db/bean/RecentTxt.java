/*
 * ORMLite entity for the "recenttxt" table, one row per recorded file. The FileInfo constructor
 * snapshots that entry's name, path, type, extension, size and id and stamps the row with the
 * current time. The no-argument constructor lets ORMLite build instances when reading rows.
 */
package com.elbebex.filemanager.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elbebex.filemanager.bean.FileInfo;

import java.io.Serializable;

import user.UserConfig;

@DatabaseTable(tableName = "recenttxt")
public class RecentTxt implements Serializable {

    /**
     * Database-generated key, distinct from the FileInfo id kept in originalId.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String fileName;

    @DatabaseField
    private String filePath;

    @DatabaseField
    private long createTime;

    @DatabaseField
    private long lastAccessTime;

    @DatabaseField
    private int type;

    @DatabaseField
    private String extension;

    @DatabaseField
    private long size;

    @DatabaseField
    private String originalId;//原id

    /**
     * Persisted selection flag; the setter changes only this in-memory field.
     */
    @DatabaseField
    private boolean deleteSelected;//是否选中

    @DatabaseField(defaultValue = "admin")
    private String user;

    public RecentTxt(FileInfo fileInfo) {
        this.fileName = fileInfo.getName();
        this.filePath = fileInfo.getFilePath();
        // getCreateTime has already scaled second values to milliseconds, so 1,600,000,000 is
        // stored as 1,600,000,000,000.
        this.createTime = fileInfo.getCreateTime();
        // Last access is the moment this object is built, not the source entry's own
        // lastAccessTime.
        this.lastAccessTime = System.currentTimeMillis();
        this.type = fileInfo.getType();
        this.extension = fileInfo.getExtension();
        this.size = fileInfo.getSize();
        // The FileInfo's String id is kept here because this row's own key is a generated int.
        this.originalId = fileInfo.getId();
        // The user comes from UserConfig.DEFAULT_USER, not from the column default.
        this.user = UserConfig.DEFAULT_USER;
    }

    /**
     * ORMLite needs a no-argument constructor to instantiate rows from query results.
     */
    public RecentTxt() {

    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtension() {
        return extension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public String getOriginalId() {
        return originalId;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public boolean isDeleteSelected() {
        return deleteSelected;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteSelected(boolean deleteSelected) {
        this.deleteSelected = deleteSelected;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
