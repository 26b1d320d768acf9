/*
 * Holds one download record in memory and turns it into a ContentValues row for the per-account
 * tables that DownloadDatabaseHelper creates. The constructor sets the identity fields and the
 * setters fill the rest. toContentValues maps each persisted field to its column name, while data
 * and tag stay in memory only.
 */
package app.download3;

import android.content.ContentValues;
import android.text.TextUtils;

import java.io.File;

import log.TraceLog;

import app.util4.DebugLog;

public class DownloadTask {

    public long createTime;
    public int downloadId;
    public String name;
    public String url;
    public String path;
    // 是否是多文件下载
    public boolean isDirectory;
    public int status;
    public String packageName;
    public byte[] data;
    public String tag = "";
    public String mime;
    public long totalSize;

    public DownloadTask(int downloadId, String name, String url, String path,
                        boolean isDirectory, long createTime) {
        this.downloadId = downloadId;
        this.name = name;
        this.url = url;
        this.path = path;
        this.isDirectory = isDirectory;
        this.createTime = createTime;
    }

    /**
     * For a directory task the file sits under path by name: path /sdcard/dl and name a give
     * /sdcard/dl/a on Android. Otherwise path is already the file.
     */
    public String getFilePath() {
        return isDirectory ? path + File.separator + name : path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public byte[] getData() {
        return data;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getMime() {
        return mime;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public boolean isValid() {
        // completed task 可以没有 package name
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(path);
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        // Each status change is traced before it is stored.
        TraceLog.trace("117318 setStatus ---" + status);
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Empty or null strings are left out rather than stored, so an insert leaves those columns
     * NULL and an update keeps their old values. Numeric fields and the 1 or 0 for isDirectory are
     * always written. The id column is absent, so AUTOINCREMENT assigns it.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("download_id", downloadId);

        if (!TextUtils.isEmpty(name)) {
            values.put("name", name);
        }

        if (!TextUtils.isEmpty(url)) {
            values.put("url", url);
        }

        if (!TextUtils.isEmpty(path)) {
            values.put("path", path);
        }

        values.put("is_directory", isDirectory ? 1 : 0);
        values.put("status", status);

        if (!TextUtils.isEmpty(packageName)) {
            values.put("package_name", packageName);
        }

        values.put("create_time", createTime);
        DebugLog.debug("createTime " + createTime);
        if (!TextUtils.isEmpty(mime)) {
            values.put("mime", mime);
        }

        values.put("total_size", totalSize);
        return values;
    }
}
