/*
 * Stores download task records in one SQLite table managed by DownloadDatabaseHelper. Each method
 * opens the database through getWritableDatabase, which calls createTables first, and runs a
 * single insert, query, update or delete. Cursor rows become DownloadTask objects in readTasks,
 * and the cursor and database are then closed with closeQuietly. The query methods split rows by
 * the status value -3 using "in" or "not in". They can also narrow by a bound url or by a mime
 * list that buildInList builds. getInstance hands out one shared instance.
 */
package app.download2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.download3.DownloadDatabaseHelper;
import app.download3.DownloadTask;
import app.logging.Logger;
import app.util4.DebugLog;

public final class TaskDao {

    /**
     * This field is set on the first getInstance call and then returned by every later call.
     */
    public static TaskDao instance;
    public final DownloadDatabaseHelper dbHelper;
    public Context context;

    public TaskDao(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        // Only the application context is kept, so the long-lived shared instance does not hold a
        // shorter-lived context passed by a caller.
        this.context = context.getApplicationContext();
        dbHelper = new DownloadDatabaseHelper(context.getApplicationContext());

    }

    /**
     * The outer check skips the lock once the instance exists. The inner check under the lock
     * stops two threads racing on the first call from creating two instances. The context passed
     * on later calls is ignored.
     */
    public static TaskDao getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskDao.class) {
                if (instance == null) {
                    instance = new TaskDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the url or path is empty or the insert fails. The download id comes from
     * DownloadManager.resolveFileIndex. An empty name becomes "Task:" plus the id, so id 42 gives
     * "Task:42".
     */
    public DownloadTask addTask(String url, String name, String path, boolean isSingleFile, long createTime, String mime) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            DebugLog.log("mime " + mime);
            SQLiteDatabase db = getWritableDatabase();
            boolean success;
            int downloadId = DownloadManager.getInstance().resolveFileIndex(url, path, isSingleFile);
            DownloadTask task = new DownloadTask(downloadId, TextUtils.isEmpty(name) ?
                    String.format("Task:%d", downloadId) : name, url, path, isSingleFile, createTime);
            task.setMime(mime);
            ContentValues cv = task.toContentValues();
            // insert returns the new row id, or -1 on failure. The database is closed before the
            // result is used.
            success = db.insert(dbHelper.getTableName(), null, cv) != -1;
            closeQuietly(db);

            if (success)
                return task;
        }

        return null;
    }

    /**
     * Does nothing on null. Any Throwable from close is printed rather than thrown, so cleanup
     * never fails the caller.
     */
    public void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;

        try {
            closeable.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every row of the table. Any exception produces an empty list instead of propagating.
     */
    public List<DownloadTask> queryAll() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, null, null, null, null, null, null);
            List<DownloadTask> tasks = readTasks(cursor);
            closeQuietly(cursor);
            closeQuietly(db);
            return tasks;
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    /**
     * Counts by fetching all rows and reading getCount. Any exception produces 0.
     */
    public int countAll() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, null, null, null, null, null, null);

            int count = 0;
            if (cursor != null) {
                count = cursor.getCount();
            }
            closeQuietly(cursor);
            closeQuietly(db);
            return count;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * createTables runs on every call, before the database is handed out.
     */
    public SQLiteDatabase getWritableDatabase() {
        dbHelper.createTables();
        return dbHelper.getWritableDatabase();
    }

    /**
     * The selection becomes "status in (-3)", with the highest id first. This method has no try
     * block, so exceptions reach the caller.
     */
    public List<DownloadTask> queryCompleted() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                        String.format(" in (%d)", (byte) -3),
                null, null, null, "id DESC");
        List<DownloadTask> tasks = readTasks(cursor);
        closeQuietly(cursor);
        closeQuietly(db);
        return tasks;
    }

    /**
     * The url is passed as a bound "?" argument rather than spliced into the SQL text. Any
     * exception produces an empty list.
     */
    public List<DownloadTask> queryCompletedByUrl(String url) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                            String.format(" in (%d)", (byte) -3) + " AND url=?",
                    new String[]{url}, null, null, "id DESC");
            List<DownloadTask> tasks = readTasks(cursor);
            closeQuietly(cursor);
            closeQuietly(db);
            return tasks;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * For the set {"a/b","c/d"}, the selection becomes "status in (-3) AND mime in ('a/b','c/d')",
     * with element order following the set's iteration. Exceptions propagate.
     */
    public List<DownloadTask> queryCompletedByMime(Set<String> mimeType) {
        SQLiteDatabase db = getWritableDatabase();
        StringBuilder sb = buildInList(mimeType);
        Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                                String.format(" in (%d)", (byte) -3) + " AND mime" +
                                String.format(" in (%s)", sb.toString()),
                null, null, null, "id DESC");
        List<DownloadTask> tasks = readTasks(cursor);
        closeQuietly(cursor);
        closeQuietly(db);
        return tasks;
    }

    /**
     * Matches every row whose status is not -3. No ORDER BY is given, so rows come back in the
     * order SQLite returns them.
     */
    public List<DownloadTask> queryUnfinished() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                            String.format(" not in (%d)", (byte) -3),
                    null, null, null, null, null);
            List<DownloadTask> tasks = readTasks(cursor);
            closeQuietly(cursor);
            closeQuietly(db);
            return tasks;
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    /**
     * Rows whose status is not -3 and whose url equals the bound argument. Failures produce an
     * empty list.
     */
    public List<DownloadTask> queryUnfinishedByUrl(String url) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                            String.format(" not in (%d)", (byte) -3) + " AND url=?",
                    new String[]{url}, null, null, null, null);
            List<DownloadTask> tasks = readTasks(cursor);
            closeQuietly(cursor);
            closeQuietly(db);
            return tasks;
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    /**
     * Rows whose status is not -3 and whose mime is in the literal list. Failures, including a
     * failing buildInList, produce an empty list.
     */
    public List<DownloadTask> queryUnfinishedByMime(Set<String> mimeType) {
        try {
            StringBuilder sb = buildInList(mimeType);
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query(dbHelper.getTableName(), null, "status" +
                            String.format(" not in (%d)", (byte) -3) + " AND mime" +
                            String.format(" in (%s)", sb.toString()),
                    null, null, null, null, null);
            List<DownloadTask> tasks = readTasks(cursor);
            closeQuietly(cursor);
            closeQuietly(db);
            return tasks;
        } catch (Exception e) {
            return new ArrayList<DownloadTask>();
        }
    }

    // Builds a comma-separated list of quoted SQL string literals
    public StringBuilder buildInList(Set<String> mimeType) {
        // count is zero only for the first element, so a comma goes before every later element. A
        // null or empty set gives an empty builder.
        int count = 0;
        StringBuilder sb = new StringBuilder();
        if (mimeType != null && mimeType.size() != 0) {
            for (String str : mimeType) {
                if (count++ != 0)
                    sb.append(",");
                sb.append("'");
                // Doubling single quotes keeps the value inside its SQL literal, so it's becomes
                // 'it''s'.
                sb.append(str == null ? null : str.replace("'", "''"));
                sb.append("'");
            }
        }
        return sb;
    }

    /**
     * The id is compared as a string argument. Returns the first matching row, or null when none
     * match. Exceptions propagate.
     */
    public DownloadTask getByDownloadId(int downloadId) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(dbHelper.getTableName(), null, "download_id=?",
                new String[]{String.valueOf(downloadId)}, null, null, null);
        List<DownloadTask> list = readTasks(cursor);
        closeQuietly(cursor);
        closeQuietly(db);
        if (list != null && list.size() != 0) {
            DownloadTask downloadTask = list.get(0);
            return downloadTask;
        }
        return null;
    }

    /**
     * An empty url returns null without opening the database. If several rows share the url, the
     * first row the cursor yields is returned.
     */
    public DownloadTask getByUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(dbHelper.getTableName(), null, "url=?",
                new String[]{url}, null, null, null);
        List<DownloadTask> list = readTasks(cursor);
        closeQuietly(cursor);
        closeQuietly(db);
        if (list != null && list.size() != 0) {
            DownloadTask downloadTask = list.get(0);
            return downloadTask;
        }
        return null;
    }

    /**
     * A null or closed cursor, or one with zero rows, gives an empty list. Column indexes are
     * looked up by name once, before the loop. Rows whose task fails isValid are left out but
     * still logged. An exception stops reading and returns the tasks collected so far.
     */
    public List<DownloadTask> readTasks(Cursor cursor) {
        List<DownloadTask> tasks = new ArrayList<>();
        if (cursor == null || cursor.isClosed())
            return tasks;
        try {
            if (cursor.getCount() == 0)
                return tasks;

            int columnDownloadId = cursor.getColumnIndex("download_id");
            int columnName = cursor.getColumnIndex("name");
            int columnUrl = cursor.getColumnIndex("url");
            int columnPath = cursor.getColumnIndex("path");
            int columnIsDirectory = cursor.getColumnIndex("is_directory");
            int columnStatus = cursor.getColumnIndex("status");
            int colPackageName = cursor.getColumnIndex("package_name");
            int columnCreateTime = cursor.getColumnIndex("create_time");
            int columnMime = cursor.getColumnIndex("mime");
            int colTotalSize = cursor.getColumnIndex("total_size");
            DownloadTask task;
            while (cursor.moveToNext()) {
                // is_directory is stored as an integer, and any nonzero value reads as true.
                task = new DownloadTask(cursor.getInt(columnDownloadId), cursor.getString(columnName),
                        cursor.getString(columnUrl), cursor.getString(columnPath),
                        cursor.getInt(columnIsDirectory) != 0, cursor.getLong(columnCreateTime));
                task.setStatus(cursor.getInt(columnStatus));
                task.setPackageName(cursor.getString(colPackageName));
                task.setMime(cursor.getString(columnMime));
                task.setTotalSize(cursor.getLong(colTotalSize));

                if (task.isValid())
                    tasks.add(task);
                DebugLog.log("name " + task.getName() + " status " + task.getStatus());
            }
        } catch (Exception e) {
            Log.e("TaskManager", e.toString());
        }
        return tasks;
    }

    /**
     * Deletes every row whose download_id matches the given id.
     */
    public boolean deleteByDownloadId(int id) {
        SQLiteDatabase db = getWritableDatabase();
        boolean success = db.delete(dbHelper.getTableName(), "download_id=?",
                new String[]{String.valueOf(id)}) != -1;
        closeQuietly(db);
        return success;
    }

    /**
     * A null task returns false without opening the database. Otherwise every column from
     * toContentValues is rewritten on the row matching the task's download id. The result is true
     * only when at least one row changed. An exception is logged and reported as false.
     */
    public boolean updateTask(DownloadTask task) {
        int count = 0;
        if(task == null)
            return false;

        SQLiteDatabase db = getWritableDatabase();
        try {
            count = db.update(dbHelper.getTableName(), task.toContentValues(), "download_id=?",
                    new String[]{String.valueOf(task.getDownloadId())});
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        closeQuietly(db);
        return count != 0;
    }
}
