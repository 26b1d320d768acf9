/*
 * Holds one file's listing data (path, name, extension, size, times, type and selection flags),
 * plus APK and image extras. Instances sort newest first by creation time, and two instances count
 * as equal when their paths match ignoring case. Selecting or clearing an entry whose extension is
 * "txt" also passes the new flag and this entry's id to RecentTxtDao.
 */
package com.elbebex.filemanager.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

import app.filedb.RecentTxtDao;

public class FileInfo implements Serializable, Comparable<FileInfo> {

    /**
     * 类型
     */
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_DOCUMENT = 3;
    public static final int FILE_TYPE_APK = 4;
    public static final int FILE_TYPE_ZIPS = 5;
    public static final int FILE_TYPE_AUDIO = 6;
    public static final int FILE_TYPE_WEB_OFFLINE = 7;
    public static final int FILE_TYPE_OTHERS = 8;


    private int type;
    private String id;
    private String filePath;//路径
    private String fileName;//文件名
    private String extension;//后缀
    private long size;//大小
    private String createTimeStr;//创建时间字符串
    private long createTime;//创建时间
    private long lastAccessTime;//最后访问时间
    private int groupPosition;//分组位置

    private boolean selectAll; //是否全选
    private boolean deleteSelected;//是否已选

    /**
     * Public fields set directly by callers; only the APK version string starts non-null (empty),
     * the icon bytes and bitmap start null.
     */
    public String apkVersion = "";
    public boolean isApkInstall = false;  // 是否是已经安装的apk
    public byte[] iconBytes = null;
    public Bitmap bitmap = null;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getCreateTime() {
        // Values below 10^12 are taken as seconds and returned scaled to milliseconds. For
        // example, 1,600,000,000 is returned as 1,600,000,000,000; the stored value is kept
        // as set.
        long time = createTime;
        if(time < 1000000000000L) { // 秒和毫秒
            time *= 1000L;		  // 都转化为毫秒
        }
        return time;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }


    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }


    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return fileName;
    }

    public void setName(String fileName) {
        this.fileName = fileName;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public boolean isDeleteSelected() {
        return deleteSelected;
    }

    public void setDeleteSelected(boolean deleteSelected) {
        // Only the exact lowercase extension "txt" triggers the DAO call; "TXT" or a null
        // extension skip it, and the DAO is called before the field changes.
        if (getExtension() != null && getExtension().equals("txt")) {
            // 如果是txt文件 则设置已选状态
            RecentTxtDao.getInstance().setSelected(id, deleteSelected);
        }
        this.deleteSelected = deleteSelected;
    }

    @Override
    public int compareTo(FileInfo another) {
        // A null argument compares as equal (0) rather than throwing.
        if (another == null) {
            return 0;
        }
        // Compares through getCreateTime, so seconds and milliseconds compare on one scale:
        // 1,600,000,000 s becomes 1.6e12 and sorts before a stored 1.5e12 ms, since larger times
        // return -1 and come first.
        if (this.getCreateTime() > another.getCreateTime()) {
            return -1;
        } else if (this.getCreateTime() < another.getCreateTime()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FileInfo file = (FileInfo) o;
        // Equality rests on the path alone, compared ignoring case, so the same path in another
        // case counts as the same file.
        if (getFilePath().equalsIgnoreCase(file.getFilePath())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String path = getFilePath();
        // A null path hashes to 0.
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Each character goes through upper then lower case, so paths differing only in case
            // hash alike, matching equals: "A" and "a" both add 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
