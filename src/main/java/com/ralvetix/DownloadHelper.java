/*
 * Starts, resumes, pauses and installs an APK download through DownloadCenter and
 * DownloadDatabase. It remembers the download id for each URL in PrefStore, keyed by a hash of the
 * URL. handleDownload is the main path: find the stored id, load its record, drop a record whose
 * URI no longer matches, install a finished file, leave or pause a download in status 192, and
 * otherwise enqueue or resume. The downloadId field holds the id chosen by the last
 * handleDownload, and download listeners compare events against it.
 */
package com.ralvetix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import pi.DownloadDatabase;
import q5.HashUtils;
import q5.PrefStore;
import qi.DownloadCenter;

import r5.Logger;

import si.EnqueueRequest;

import vq.ApkInstaller;

/**
 * Downloads and installs an APK, remembering the download id per URL.
 */
public class DownloadHelper {
    public Context context;
    public final DownloadDatabase downloadDb;
    /**
     * Zero means no usable download is known; handleDownload resets it, and startDownload replaces
     * it with the enqueued id.
     */
    public long downloadId = 0;

    public DownloadHelper(Context context) {
        this.context = context;
        downloadDb = new DownloadDatabase(this.context);
    }

    /**
     * Returns 491 when url or appName is empty, 200 after launching the installer, and -1 when a
     * download is left running, paused, started or resumed.
     */
    public int handleDownload(DownloadRequest request, boolean pause) {
        Logger.log("DownloadHelper changeStatus");
        if (TextUtils.isEmpty(request.url) || TextUtils.isEmpty(request.appName)) {
            return 491;
        }

        downloadId = queryDownloadId(request.url);
        DownloadRecord record = queryDownloadRecord(downloadId);
        if (record == null) {
            downloadId = 0;
            Logger.log("DownloadHelper changeStatus record == null");
        } else {
            Logger.log("DownloadHelper changeStatus record != null");
            // The stored id now points at a row for another URL, so that row is removed and the id
            // cleared, which makes startDownload enqueue a new download.
            if (!TextUtils.equals(record.uri, request.url)) {
                downloadDb.remove(downloadId);
                downloadId = 0;
                record = null;
                Logger.log("DownloadHelper changeStatus record = null");
            }
        }

        // Yields a path only for a record in status 200 whose file still exists; a missing file
        // also deletes the row.
        String filePath = checkDownloadPath(record);
        Logger.log("DownloadHelper checkDownloadPath = " + filePath);

        if (!TextUtils.isEmpty(filePath)) {
            Logger.log("DownloadHelper changeStatus installApk = " + filePath);
            ApkInstaller.install(context, filePath);
            return 200;
        }

        // A record in status 192 is never restarted; it is paused only when the caller asks for
        // it.
        if (record != null && record.status == 192) {
            if (pause) {
                Logger.log("DownloadHelper changeStatus pauseDownload ");
                downloadDb.pause(downloadId);
            }
            return -1;
        }

        Logger.log("DownloadHelper changeStatus startDown " + downloadId);
        // Example: appName "Cleaner" gives "Cleaner.apk", the name used in the public Downloads
        // directory.
        request.fileName = String.format("%s.apk", request.appName);
        startDownload(request);
        return -1;
    }

    /**
     * Has a side effect: a finished record whose file is gone is removed from the database, so the
     * next lookup finds nothing and the download starts again.
     */
    public final String checkDownloadPath(DownloadRecord record) {
        String path = null;
        if (record != null && record.status == 200) {
            File file = new File(record.localPath);
            if (file.exists()) {
                path = record.localPath;
            } else {
                Logger.log("DownloadHelper checkDownloadPath !file.exists() ");
                downloadDb.remove(record.downloadId);
            }
        }
        return path;
    }

    public final long enqueueDownload(DownloadRequest request) {
        EnqueueRequest requestBuilder = new EnqueueRequest(Uri.parse(request.url));
        if (request.wifiOnly) {
            // Wi-Fi-only requests restrict both the allowed network types (value 2) and the
            // wifiOnly flag.
            requestBuilder.setAllowedNetworkTypes(2);
        }

        // Retries for up to 72 hours and expires after 168 hours, one week.
        requestBuilder.setRetryHours(72);
        requestBuilder.setExpireHours(168);
        requestBuilder.setDescription(request.description);
        requestBuilder.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, request.fileName);
        requestBuilder.setWifiOnly(request.wifiOnly);
        requestBuilder.setTitle(request.appName);
        // The returned id is saved by startDownload only when it is positive.
        return DownloadCenter.getInstance().enqueue(requestBuilder);
    }

    public long getDownloadId() {
        return downloadId;
    }

    /**
     * Returns 0 when no id has been saved for this URL.
     */
    public final long queryDownloadId(String url) {
        return PrefStore.getLong(context, "wk_clean_download",
                "download_id_" + HashUtils.hash(url), 0L);
    }

    /**
     * Returns -1 when no id is stored or no row exists, and reports a finished download whose file
     * is missing as 190; that check also deletes the row.
     */
    public int getDownloadStatus(String url) {
        int status = -1;
        long id = queryDownloadId(url);
        if (id > 0) {
            DownloadRecord record = queryDownloadRecord(id);
            if (record != null) {
                status = record.status;
                if (status == 200 && TextUtils.isEmpty(checkDownloadPath(record))) {
                    status = 190;
                    record.status = status;
                }
            }
        }
        return status;
    }

    public void installIfDownloaded(String url) {
        // Chains id lookup, record lookup and the file check, so nothing is installed unless a
        // finished file for this URL exists.
        String path = checkDownloadPath(queryDownloadRecord(queryDownloadId(url)));
        if (!TextUtils.isEmpty(path)) {
            ApkInstaller.install(context, path);
        }
    }

    /**
     * Returns null for a null cursor, an empty result or any read error; the cursor is closed on
     * every path.
     */
    public final DownloadRecord queryDownloadRecord(long id) {
        DownloadDatabase.Query idQuery = new DownloadDatabase.Query();
        idQuery.setFilterById(id);
        Cursor cursor = downloadDb.query(idQuery);
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        try {
            int uriIndex = cursor.getColumnIndex("uri");
            int pkgNameIndex = cursor.getColumnIndex("pgk_name");
            int titleIndex = cursor.getColumnIndex("title");
            int statusIndex = cursor.getColumnIndex("status");

            // the local path comes from _data, or from hint when _data is empty
            int _dataIndex = cursor.getColumnIndex("_data");
            int hintIndex = cursor.getColumnIndex("hint");

            DownloadRecord record = new DownloadRecord();
            record.downloadId = id;
            record.uri = cursor.getString(uriIndex);
            record.pkgName = cursor.getString(pkgNameIndex);
            record.title = cursor.getString(titleIndex);
            record.status = cursor.getInt(statusIndex);
            String path = cursor.getString(_dataIndex);
            path = Uri.parse(TextUtils.isEmpty(path) ? cursor.getString(hintIndex) : path).getPath();
            record.localPath = path;
            return record;
        } catch (Throwable e) {
            Logger.log("DownloadHelper changeStatus queryDownloadRecord " + e);
            return null;
        } finally {
            cursor.close();
        }
    }

    public final void saveDownloadId(String url, long i) {
        PrefStore.putLong(context, "wk_clean_download",
                "download_id_" + HashUtils.hash(url), i);
    }

    /**
     * A positive downloadId here means handleDownload found a matching row that is neither
     * finished nor in status 192, so that download is resumed rather than enqueued again.
     */
    public final void startDownload(DownloadRequest request) {
        Logger.log("Start download");
        if (downloadId <= 0) {
            downloadId = enqueueDownload(request);
            Logger.logFormat("Start download uri:%s id:%s", request.url, downloadId);
            if (downloadId > 0) {
                saveDownloadId(request.url, downloadId);
            }
        } else {
            // Continue downloading
            Logger.logFormat("resumeDownload:%s id:%s", request.url, downloadId);
            downloadDb.resume(downloadId);
        }
    }

    /**
     * url and appName must be non-empty for handleDownload to act; fileName is overwritten there
     * from appName.
     */
    public static class DownloadRequest {
        public String appName;
        public String description;
        public boolean wifiOnly;
        public String url;
        public String fileName;
    }

    /**
     * Snapshot of one database row; changing its fields does not update the stored download.
     */
    public static class DownloadRecord {
        public long downloadId;
        public String uri;
        public String pkgName;
        public String title;
        public int status;
        public String localPath;
    }
}
