/*
 * Starts, tracks and cleans up file downloads by pairing the FileDownloader library with task
 * records stored through TaskDao. Callers use one of the downloadTo methods, which check input and
 * build a target path before handing off to addDownloadInternal. That method registers the
 * caller's DownloadListener2, enqueues and starts the download, and replaces any stored record
 * with the same URL. The shared taskListener receives each library callback, writes status, size,
 * MIME and APK naming into the matching record, and passes the event to all registered listeners
 * under the list's lock. init must run first, because every database call and the notification
 * setup use the context it stores.
 */
package app.download2;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.elbebex.tools.filemanager.R;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import app.filecategory.FileCategory;
import app.filetype.FileSignature;
import app.filetype.MimeTypeManager;
import app.notification.NotificationHelper;
import app.provider2.TaskHolder;
import app.util4.DebugLog;
import app.util4.PackageUtils;
import app.util4.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import download.notification.DownloadNotification;
import download.notification.DownloadNotificationListener;
import download.notification.FileDownloadNotification;
import download.notification.NotificationRegistry;

/**
 * 下载管理器
 */

public class DownloadManager {

    public DownloadManager() {
    }

    /**
     * Library singleton; all queue, status, pause and clear calls in this class go through it.
     */
    public FileDownloader downloader = FileDownloader.getImpl();

    /**
     * Listeners that receive every task's callbacks, not only those of the task they were added
     * with. Add, remove and each dispatch loop synchronize on this list. Being an ArrayList, it
     * keeps duplicates, so a listener added twice is called twice.
     */
    public List<DownloadListener2> listeners = new ArrayList<>();

    /**
     * Single library listener attached to every task created in addDownloadInternal. Each callback
     * first calls the base class, then updates the task's database record, then notifies the
     * registered listeners.
     */
    public FileDownloadListener taskListener = new DownloadNotificationListener(new NotificationRegistry<>()) {
        @Override
        public DownloadNotification createNotification(BaseDownloadTask task) {
            // Notification keyed by the library's download id and titled with the task's file
            // name.
            return new FileDownloadNotification(task.getId(),
                    task.getFilename(), null);
        }

        // Saves the given status and the current total size on the record for this download id. If
        // no record exists, for example after clearTask removed it, the event is ignored. The
        // large-file total is used so sizes beyond the int range are kept.
        public final void updateStatus(BaseDownloadTask task, int status) {
            app.download3.DownloadTask task1 = TaskDao.getInstance(getContext(DownloadManager.this))
                    .getByDownloadId(task.getId());
            if (task1 == null) {
                return;
            }
            task1.setStatus(status);
            task1.setTotalSize(task.getLargeFileTotalBytes());
            TaskDao.getInstance(getContext(DownloadManager.this)).updateTask(task1);
        }

        // Sniffs the MIME type from the downloaded file's signature. This runs only when a record
        // exists and has no MIME yet, so a type already stored on the record is kept.
        public final void detectMime(int downloadId) {
            app.download3.DownloadTask task = TaskDao.getInstance(getContext(DownloadManager.this))
                    .getByDownloadId(downloadId);

            if (task == null) {
                return;
            }

            if (!TextUtils.isEmpty(task.getMime())) {
                return;
            }

            File target = new File(task.getFilePath());
            String mime = FileSignature.getMimeType(target);
            task.setMime(mime);
            TaskDao.getInstance(getContext(DownloadManager.this)).updateTask(task);
            DebugLog.log("name " + task.getName() + " mime " + task.getMime());
        }

        // 更新任务信息，apk 自动重命名
        public final void finishTask(BaseDownloadTask baseDownloadTask, int status) {

            // Stores the final status and size, and renames APKs after their app label. Both
            // PackageUtils calls read the file at the record's file path, and a non-empty package
            // name is what marks the file as an APK. Example: /sdcard/Dl/x.bin labelled Foo
            // becomes /sdcard/Dl/Foo.apk.
            app.download3.DownloadTask task = TaskDao.getInstance(getContext(DownloadManager.this))
                    .getByDownloadId(baseDownloadTask.getId());
            if (task == null) {
                return;
            }

            String name = PackageUtils.getApkLabel(getContext(DownloadManager.this),
                    task.getFilePath());
            if (!TextUtils.isEmpty(name)) {
                task.setName(name);
            }

            task.setStatus(status);
            task.setTotalSize(baseDownloadTask.getLargeFileTotalBytes());
            task.setPackageName(PackageUtils.getApkPackageName(getContext(DownloadManager.this),
                    task.getFilePath()));
            if (!TextUtils.isEmpty(task.getPackageName())) {
                // The label gets .apk appended. If no label was found, the existing name gets it
                // instead, so x.bin becomes x.bin.apk.
                task.setName(task.getName() + ".apk");
                File origin = new File(baseDownloadTask.getTargetFilePath());
                String parent = origin.getParent();
                // True when the record's path names the downloaded file itself rather than its
                // folder, as for downloadToFile and downloadToDirectory. Only in that case must
                // the stored path follow the rename.
                boolean pathIsFile = origin.equals(new File(task.getPath()));
                // The file stays in its folder under the new name. If renameTo fails, the record
                // takes back the file's real name so it still matches what is on disk.
                if (!origin.renameTo(new File(parent + "/" + task.getName()))) {
                    task.setName(origin.getName());
                } else if (pathIsFile) {
                    task.setPath(parent + "/" + task.getName());
                }
            }

            TaskDao.getInstance(getContext(DownloadManager.this)).updateTask(task);
        }

        // Installs only when the auto-install preference is on, and that preference defaults to
        // true. completed calls this only for records that have a package name.
        public final void installIfNeeded(app.download3.DownloadTask task) {
            if (!DownloadPrefs.isAutoInstallOnComplete(getContext(DownloadManager.this))) {
                return;
            }

            // 只自动安装 apk
            PackageUtils.installApk(getContext(DownloadManager.this), task.getFilePath());
        }

        public final void getTopActivity(String path) {
            ActivityManager am = null;
            am = (ActivityManager) getContext(DownloadManager.this).getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
            runningTaskInfos = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
            ComponentName topActivity = runningTaskInfo.topActivity;
        }

        // Each status callback stores a fixed code in the record before notifying listeners: warn
        // -4, started and pending 6, paused -2, error -1, and completed -3 through finishTask.
        @Override
        public void warn(BaseDownloadTask task) {
            super.warn(task);
            DebugLog.log("warn");
            updateStatus(task, -4);

            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onWarn(task);
                }
            }
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            DebugLog.log("started");
            updateStatus(task, 6);
            TaskHolder.runTask();
            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onStarted(task);
                }
            }
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            DebugLog.log("progress id " + task.getId() + " path " + task.getPath());
            DebugLog.log("progress soFayBytes " + soFarBytes + " totalBytes " + totalBytes);
            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onProgress(task, soFarBytes, totalBytes);
                }
            }
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            DebugLog.log("pending");
            updateStatus(task, 6);
            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onPending(task, soFarBytes, totalBytes);
                }
            }
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            DebugLog.log("paused");
            updateStatus(task, -2);
            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onPaused(task, soFarBytes, totalBytes);
                }
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            DebugLog.log("error");
            DebugLog.exception(e);
            updateStatus(task, -1);
            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onError(task, e);
                }
            }

            // Listeners are told about the error first; the out-of-space toast is shown only for
            // that one exception type.
            if (e instanceof FileDownloadOutOfSpaceException) {
                ToastUtils.show(getContext(DownloadManager.this),
                        R.string.download_msg_no_enough_space);
            }
        }

        @Override
        public void completed(BaseDownloadTask task) {
            // Order matters: detectMime and finishTask update the record before it is read again
            // below, so the copy read there carries any new name, path and package name.
            super.completed(task);
            DebugLog.log("completed");
            detectMime(task.getId());
            finishTask(task, -3);

            getTopActivity(task.getFilename());

            // 尝试运行下一个任务
            TaskHolder.runTask();

            // Fetched fresh because finishTask may have changed the name, path and package name.
            app.download3.DownloadTask task1 = TaskDao.getInstance(getContext(DownloadManager.this))
                    .getByDownloadId(task.getId());

            if (task1 != null) {
                if (!TextUtils.isEmpty(task1.getPackageName())) {
                    installIfNeeded(task1);
                }

                // Asks the media scanner to scan this one finished file, then signals a change on
                // the external Files URI so open media queries reload.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(task1.getFilePath())));
                getContext(DownloadManager.this).getApplicationContext().sendBroadcast(intent);
                getContext(DownloadManager.this).getApplicationContext().getContentResolver()
                        .notifyChange(MediaStore.Files.getContentUri("external"), null);
            }

            synchronized (getListeners(DownloadManager.this)) {
                for (DownloadListener2 listener2 : (List<DownloadListener2>) getListeners(DownloadManager.this)) {
                    listener2.onCompleted(task);
                }
            }
        }
    };

    /**
     * Application context set by init; it stays null until then, and every TaskDao call depends on
     * it.
     */
    public Context context;

    /**
     * These three delegate to the library by download id and never read the stored records.
     */
    public long getTotalBytes(int downloadId) {
        return downloader.getTotal(downloadId);
    }

    public long getSoFarBytes(int downloadId) {
        return downloader.getSoFar(downloadId);
    }

    public int getDownloadStatus(int downloadId, String path) {
        return downloader.getStatus(downloadId, path);
    }

    // 增加通知栏图标
    public static Notification createNotification(Context context) {
        // Builds the foreground-service notification used by init. On Android 8.0 and later a
        // notification needs a channel, so a minimum-importance channel with no lights, vibration
        // or sound is registered and the defaults are applied. Older versions get a builder with
        // nothing set.
        Notification notification = null;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            String id = "msg_noti";
            CharSequence name = id;
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(id);
            NotificationHelper.applyDefaults(context, builder);
            notification = builder.build();
        } else {
            notification = builder.build();
        }
        return notification;
    }

    /**
     * Holder idiom: the instance is created when this nested class is first initialised, on the
     * first getInstance call, and JVM class initialisation runs only once.
     */
    public static final class DownloadManagerHolder {
        public static final DownloadManager instance = new DownloadManager();

        public static DownloadManager getInstance() {
            return instance;
        }
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.getInstance();
    }

    /**
     * Must run before any method that touches context or the database. It keeps the application
     * context, which the cast below needs to be the Application object. It then configures the
     * library once: library logging off, a foreground-service notification, and 15000 ms connect
     * and read timeouts for URL connections.
     */
    public void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        this.context = context.getApplicationContext();

        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setupOnApplicationOnCreate((Application) this.context)
                .foregroundServiceConfig(new ForegroundServiceConfig.Builder()
                        .notification(createNotification(this.context))
                        .build())
                .connectionCreator(
                        new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(
                                15000).readTimeout(15000)))
                .commit();
    }

    public static Context getContext(DownloadManager instance) {
        return instance.context;
    }

    /**
     * Extracts a file name from a Content-Disposition value, for example attachment;
     * filename="a.zip" gives a.zip.
     */
    public String sanitizeName(String raw) {
        return FileDownloadUtils.parseContentDisposition(raw);
    }

    public void pause(int downloadId) {
        downloader.pause(downloadId);
    }

    /**
     * Returns false for null or for a listener that is not registered; each call removes one
     * occurrence.
     */
    public boolean removeListener(DownloadListener2 listener) {
        if (listener == null) {
            return false;
        }

        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }

    /**
     * Raw list handed to the callbacks above, which cast it and lock on it.
     */
    public static List getListeners(DownloadManager instance) {
        return instance.listeners;
    }

    /**
     * Only the stored name changes; the file on disk is left as it is. Any exception, such as one
     * caused by a missing record, is logged and not thrown.
     */
    public void renameTask(int id, String name) {
        try {
            app.download3.DownloadTask task = TaskDao.getInstance(context)
                    .getByDownloadId(id);
            task.setName(name);
            TaskDao.getInstance(context).updateTask(task);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    /**
     * Common path for all the downloadTo methods, which have already checked the input and built
     * the path. isDir tells the library whether path is a folder or the full file path. The
     * listener is added before enqueueing so it is already in the list when the first callback
     * arrives.
     */
    public final void addDownloadInternal(String url, String name, String path,
                                          boolean isDir, String mime, boolean reDownload, DownloadListener2 listener) {

        DebugLog.log(" _download_internal url " + url);
        DebugLog.log(" _download_internal name " + name);
        DebugLog.log(" _download_internal pathOrDirectory " + path);
        DebugLog.log(" _download_internal isDirectory " + isDir);

        // 添加下载监听器
        addListener(listener);

        // Every task gets the shared taskListener, the WebView default user agent, three automatic
        // retries, forced re-download and no Wi-Fi requirement.
        downloader.create(url)
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                .setAutoRetryTimes(3)
                .setForceReDownload(true)
                .setWifiRequired(false)
                .setPath(path, isDir)
                .setListener(taskListener)
                .asInQueueTask()
                .enqueue();

        // 启动队列中的任务
        downloader.start(taskListener, false);

        // Any earlier record with the same URL is deleted first, so each URL keeps one record.
        app.download3.DownloadTask old = TaskDao.getInstance(this.context)
                .getByUrl(url);
        if (old != null) {
            TaskDao.getInstance(context).deleteByDownloadId(old.getDownloadId());
        }

        // 将任务加入数据库
        DebugLog.log("time " + Calendar.getInstance().getTimeInMillis());
        // The new record's time is stored in seconds: 5999 ms divided by 1000 gives 5.
        DebugLog.log("download model " + TaskDao.getInstance(this.context)
                .addTask(url, name, path, isDir, Calendar.getInstance()
                .getTimeInMillis() / 1000L, mime));
    }

    /**
     * Returns false for null; duplicates are accepted and will then be notified twice.
     */
    public boolean addListener(DownloadListener2 listener) {
        if (listener == null) {
            return false;
        }

        synchronized (listeners) {
            return listeners.add(listener);
        }
    }

    /**
     * Shared precondition check: the URL must be non-empty, storage permissions must be granted,
     * and neither name nor path may contain "../". An empty name or path passes here, and each
     * caller decides whether that is allowed.
     */
    public final boolean checkParams(String url, String name, String path) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!hasStoragePermission(context)) {
            DebugLog.log("checkPermission fail");
            return false;
        }

        if (!TextUtils.isEmpty(name)) {
            if (name.contains("../")) {
                return false;
            }
        }

        if (!TextUtils.isEmpty(path)) {
            if (path.contains("../")) {
                return false;
            }
        }
        return true;
    }

    public app.download3.DownloadTask getTaskRecord(String url) {
        // Returns the record stored for this URL, or null when there is none.
        app.download3.DownloadTask record = TaskDao.getInstance(context).getByUrl(url);
        if (record != null) {
            return record;
        }
        return null;
    }

    // 获取历史下载任务的状态
    public int getTaskState(String path) {
        // The argument is matched against stored URLs. An unfinished record takes priority: a URL
        // with both kinds returns 1, a URL with only completed records returns 2, and no record
        // returns 0.
        int TASK_STATE_UNFINISHED = 1;
        int TASK_STATE_FINISHED = 2;
        int TASK_STATE_NOT_EXIST = 0;

        if (TaskDao.getInstance(context).queryUnfinishedByUrl(path).size() != 0) {
            return TASK_STATE_UNFINISHED;
        }

        if (TaskDao.getInstance(context).queryCompletedByUrl(path).size() != 0) {
            return TASK_STATE_FINISHED;
        }

        return TASK_STATE_NOT_EXIST;
    }

    /**
     * 判断是否有读写存储卡权限，即使用SD卡
     *
     * @return false 没有读写存储卡权限，无法使用SD卡
     */
    public final boolean hasStoragePermission(Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //手机版本低于 android 6.0 直接返回有权限
            return true;
        }
        // Both write and read must be granted; a denied write returns false without checking read.
        int result = ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int result2 = ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        return result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * expectedFilePath stays empty unless deleteFile is set, and it is what the library's clear
     * receives. The record is read before it is deleted so its file path is still known for the
     * second delete below. Without a record, nothing further happens.
     */
    public void clearTask(int downloadId, String path, boolean deleteFile) {
        String expectedFilePath = "";
        if (deleteFile) {
            expectedFilePath = path;
        }

        // 删除下载器临时数据及实际下载文件
        boolean cleared = downloader.clear(downloadId, expectedFilePath);
        DebugLog.log("clear deleteRes " + cleared);

        app.download3.DownloadTask task = TaskDao.getInstance(context)
                .getByDownloadId(downloadId);

        // 删除任务数据库记录项
        TaskDao.getInstance(context).deleteByDownloadId(downloadId);

        if (task == null) {
            return;
        }

        if (deleteFile) {
            File file = new File(task.getFilePath());
            file.delete();
        }
    }

    /**
     * 下载指定文件到指定的完整文件路径
     */
    public boolean downloadToFile(String url, String fullPath,
                                  String mime,
                                  boolean forceRedownload,
                                  DownloadListener2 listener) {
        // Example: /sdcard/Dl/a.zip passes, gives the name a.zip and is queued with isDir false.
        // The call returns false if the checks fail, if the path is an existing folder, or if it
        // has no separator at all, as with a.zip alone.
        if (!checkParams(url, null, fullPath)) {
            return false;
        }

        File outFile = new File(fullPath);
        if (outFile.exists() && outFile.isDirectory()) {
            return false;
        }

        int index = fullPath.lastIndexOf(File.separator);
        if (index < 0) {
            return false;
        }
        String name =  fullPath.substring(index + 1);

        addDownloadInternal(url, name, fullPath, false, mime, forceRedownload, listener);
        return true;
    }

    public boolean downloadToDefaultDir(String url, String name,
                                        String mime,
                                        boolean forceRedownload,
                                        DownloadListener2 listener) {

        // The file goes into the folder from getDefaultDownloadPath, passed with isDir true. name
        // must be non-empty and is stored on the record.
        if (!checkParams(url, name, null)) {
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            return false;
        }

        String destPath = getDefaultDownloadPath();
        addDownloadInternal(url, name, destPath, true, mime, forceRedownload, listener);

        return true;
    }

    /**
     * 下载到指定文件夹（指定文件存储名及对应的文件夹）
     *
     * @param url 文件的下载地址
     * @param name 文件存储时的名字
     * @param path 文件存储时的路径
     * @param forceRedownload 若下载的文件，在本地已存在，是否强制重新下载
     * @param listener 下载时的监听器，可以获取任务的执行情况
     * @return 是否已加入下载
     */
    public boolean downloadToDirectory(String url, String name, String path, String mime,
                                       boolean forceRedownload,
                                       DownloadListener2 listener) {

        if (!checkParams(url, name, path)) {
            return false;
        }

        String customFolderName = path;

        String taskName = name;

        // check download file path
        String destPath = customFolderName;
        // One trailing separator is stripped so the join below does not double it: /sdcard/Dl/
        // with a.zip gives /sdcard/Dl/a.zip. path must be non-null here. A path that exists as a
        // file, or a missing folder that mkdirs cannot create, rejects the download.
        if (destPath.endsWith(File.separator)) {
            destPath = destPath.substring(0, destPath.length() - 1);
        }
        File destFile = new File(destPath);
        if (destFile.exists() && !destFile.isDirectory()) {
            DebugLog.log("exist and not directory");
            return false;
        } else if (!destFile.exists()) {
            // 创建存储文件夹
            boolean res = destFile.mkdirs();
            if (!res) {
                DebugLog.log("mkdirs fail");
                return false;
            }
        }

        // build full save path
        String fullPath = destPath + File.separator + taskName;
        DebugLog.log("real download path " + fullPath);

        addDownloadInternal(url, name, fullPath, false, mime, forceRedownload, listener);

        return true;
    }

    /**
     * 文件名称的策略
     * 优先级 用户输入文件存储名称 > 根据 url 生成的文件名称
     */
    public String resolveFileName(String url, String raw) {
        // An empty raw value, or one from which no file name can be parsed, falls back to a name
        // generated from the URL.
        if (TextUtils.isEmpty(raw)) {
            return FileDownloadUtils.generateFileName(url);
        }

        String name = sanitizeName(raw);
        if (TextUtils.isEmpty(name)) {
            return FileDownloadUtils.generateFileName(url);
        }
        return name;
    }

    public int getCount() {
        return TaskDao.getInstance(context).countAll();
    }

    public List<app.download3.DownloadTask> getAllTasks() {
        return TaskDao.getInstance(context).queryAll();
    }

    // 从 sqlite 数据库获取下载任务
    public List<app.download3.DownloadTask> getTasks(int max) {
        // Unfinished records come first, then completed ones. A negative max means no limit;
        // otherwise the list is cut to max. With 3 unfinished, 5 completed and max 4, the result
        // is all 3 unfinished plus the first completed. subList returns a view of the combined
        // list.
        List tasks = new ArrayList<app.download3.DownloadTask>();
        // 未完成任务在前
        tasks.addAll(getRunningTasks2());
        tasks.addAll(getCompletedTasks());

        if (max >= 0) {
            if (tasks.size() > max) {
                tasks = tasks.subList(0, max);
            }
        }
        return tasks;
    }

    // 获取指定 category 的下载任务
    public List<app.download3.DownloadTask> getTasksByType(Class<? extends FileCategory> clazz,
                                                           int max) {
        // Same ordering and max rule as getTasks, limited to records whose MIME is in the
        // category's set.
        List tasks = new ArrayList<app.download3.DownloadTask>();

        // 根据 category 获取相关 mime
        Set<String> mimes = MimeTypeManager.getInstance().getMimes(clazz);

        tasks.addAll(TaskDao.getInstance(context).queryUnfinishedByMime(mimes));
        tasks.addAll(TaskDao.getInstance(context).queryCompletedByMime(mimes));

        if (max >= 0) {
            if (tasks.size() > max) {
                tasks = tasks.subList(0, max);
            }
        }

        return tasks;
    }

    /**
     * Folder chosen by DownloadPrefs; it differs by privacy mode.
     */
    public String getDefaultDownloadPath() {
        return DownloadPrefs.getDownloadPath(context);
    }

    public int resolveFileIndex(String url, String name, boolean isDirectory) {
        // Returns -1 when url or name is empty; otherwise it returns the id the library derives
        // from the url, name and directory flag.
        int index = -1;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return index;
        }
        index = FileDownloadUtils.generateId(url, name, isDirectory);
        return index;
    }

    public app.download3.DownloadTask getTask(int downloadId) {
        return TaskDao.getInstance(context).getByDownloadId(downloadId);
    }

    public List<app.download3.DownloadTask> getCompletedTasks() {
        return TaskDao.getInstance(context).queryCompleted();
    }

    public List<app.download3.DownloadTask> getRunningTasks2() {
        return TaskDao.getInstance(context).queryUnfinished();
    }

    public int getRunningCount() {
        // Counts by loading the whole unfinished list.
        return TaskDao.getInstance(context).queryUnfinished().size();
    }
}
