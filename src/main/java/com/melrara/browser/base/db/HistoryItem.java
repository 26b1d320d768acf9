/*
 * Persists one browsing-history entry as a row of the ORMLite table browser_history, holding
 * title, url, icon bytes, creation time, user and visit count. discard is stored as an int in
 * which 1 means discarded, and new objects start at 0. groupPosition and checkIndex carry no
 * database annotation, so their values exist only in memory and are not reloaded from the table.
 */
package com.melrara.browser.base.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "browser_history")
public class HistoryItem implements Serializable {

    /**
     * Generated by the database on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField
    private String url;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte [] iconBytes;

    @DatabaseField
    private long createAt;

    @DatabaseField(defaultValue = "admin")
    private String user;

    @DatabaseField
    private int visitNum;

    @DatabaseField
    private int discard = 0;

    /**
     * Not persisted; set through setGroupPosition and read back with getGroupPosition.
     */
    private int groupPosition;
    private String checkIndex;

    public String getCheckIndex() {
        return checkIndex;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public int getVisitNum() {
        return visitNum;
    }

    /**
     * Only 1 counts as discarded, while setDiscard accepts any int.
     */
    public boolean isDiscard() {
        return discard == 1;
    }

    public void setCheckIndex(String checkIndex) {
        this.checkIndex = checkIndex;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDiscard(int discard) {
        this.discard = discard;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setIconBytes(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }
}
