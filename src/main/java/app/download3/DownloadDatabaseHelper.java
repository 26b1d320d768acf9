/*
 * Keeps one SQLite file, download.db at schema version 2, holding a download-task table per
 * account, with each table named by getTableName and indexed on status and mime. Every such table
 * uses the column layout of CREATE_TABLE_SQL. onCreate makes the anonymous table and the current
 * account's table, and createTables adds the current account's table later. Upgrades and
 * downgrades either patch tasks_admin or drop every tasks_ table found by listTaskTables and
 * rebuild.
 */
package app.download3;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import common.Logger;

import app.util4.DebugLog;
import app.util4.AccountInfo;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The inner format fills the eleven column names once, leaving only the leading %s for the
     * table name; for example String.format(CREATE_TABLE_SQL, "tasks_admin") gives CREATE TABLE IF
     * NOT EXISTS tasks_admin(id INTEGER PRIMARY KEY AUTOINCREMENT,download_id INTEGER, ...). These
     * column names line up with the keys DownloadTask.toContentValues writes.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS %s"
            + String.format("(%s INTEGER PRIMARY KEY AUTOINCREMENT,%s INTEGER, %s VARCHAR, " +
                            "%s VARCHAR, %s VARCHAR, %s INTEGER, %s INTEGER, %s VARCHAR, %s INTEGER, " +
                            "%s VARCHAR, %s VARCHAR  )",
                    "id",
                    "download_id",
                    "name",
                    "url",
                    "path",
                    "is_directory",
                    "status",
                    "package_name",
                    "create_time",
                    "mime",
                    "total_size");

    /**
     * Version 2: opening a file made at version 1 runs the column-adding branch of onUpgrade.
     */
    public DownloadDatabaseHelper(Context context) {
        super(context, "download.db", null, 2);
    }

    public void createTables() {
        // Anonymous users need nothing here, since onCreate already makes tasks_admin.
        if (!AccountInfo.isLoggedIn()) {
            return;
        }

        String tableName = getTableName();
        // onCreate only makes tables for the account current when the file is first created, so an
        // account that logs in later gets its table and its index_<table> index here.
        if (!tableExists(tableName)) {
            SQLiteDatabase database = getWritableDatabase();
            // 创建表
            database.execSQL(String.format(CREATE_TABLE_SQL, tableName));
            // 创建索引
            createIndex(database, "index_" + tableName, tableName);

            closeQuietly(database);
        }
    }

    /**
     * Accepts SQLiteDatabase and Cursor, which are Closeable; a null argument is ignored and any
     * failure on close is printed rather than thrown.
     */
    public final void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void createIndex(SQLiteDatabase database, String indexName, String tableName) {
        try {
            // IF NOT EXISTS makes repeated calls harmless, and any failure is only logged, so
            // callers continue.
            String sql =
                    String.format("CREATE INDEX IF NOT EXISTS %s ON %s (status,mime)", indexName,
                            tableName);
            database.execSQL(sql);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void dropAllTables(SQLiteDatabase database) {
        // Only tables whose names start with tasks_ are dropped, so other tables in the file
        // survive. A failing DROP TABLE is ignored and the loop moves on, and the matching
        // index_<table> is dropped after each table.
        List<String> taskTables = listTaskTables(database);
        if (taskTables == null || taskTables.size() == 0) {
            return;
        }
        for (String tableName : taskTables) {
            DebugLog.debug("drop tables and index table name " + tableName);
            try {
                database.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName));
            } catch (SQLException e) {
            }
            dropIndex(database, "index_" + tableName);
        }
    }

    public final void dropIndex(SQLiteDatabase database, String indexName) {
        try {
            String sql = String.format("DROP INDEX IF EXISTS %s", indexName);
            database.execSQL(sql);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public String getTableName() {
        // 如果是匿名账号 tableName 固定为 tasks_admin
        if (!AccountInfo.isLoggedIn()) {
            return "tasks_admin";
        }

        // A logged-in user with uhid "42" gets tasks_42; a null uhid yields the bare prefix
        // tasks_.
        String uhid = AccountInfo.getUhid();
        String tableName = "tasks_";
        if (uhid != null) {
            tableName += uhid;
        }

        DebugLog.debug("tableName " + tableName);
        return tableName;
    }

    public final boolean tableExists(String tableName) {
        // Empty or null names are reported absent without opening the database.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // The name is trimmed before matching, so "tasks_42 " finds tasks_42; a query error or
            // an empty cursor falls through to false.
            final String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                return count > 0;
            }
        } catch (Exception e) {
            DebugLog.error(e);
        } finally {
            closeQuietly(cursor);
            closeQuietly(db);
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            // Creates tasks_admin first; when nobody is logged in, getTableName also returns
            // tasks_admin and IF NOT EXISTS turns the second create into a no-op. An SQLException
            // stops the remaining steps without being reported.
            database.execSQL(String.format(CREATE_TABLE_SQL, "tasks_admin"));
            createIndex(database, "index_tasks_admin",
                    "tasks_admin");

            database.execSQL(String.format(CREATE_TABLE_SQL, getTableName()));
            createIndex(database, "index_" + getTableName(), getTableName());
        } catch (SQLException e) {
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every tasks_ table and rebuilds empty ones, so stored tasks are lost.
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // From version 1 only tasks_admin gains the total_size column, and a failure such as the
        // column already existing is ignored. Any other old version is wiped and recreated as in a
        // downgrade.
        if (oldVersion == 1) {
            try {
                database.execSQL("Alter table tasks_admin add column total_size VARCHAR ");
            } catch (SQLException e) {
            }
        } else {
            dropAllTables(database);
            onCreate(database);
        }
    }

    public final List<String> listTaskTables(SQLiteDatabase db) {
        List<String> tableNames = new ArrayList<String>();
        String tableName;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    // this query statement will list all tables under the db,
                    //contains system tables, and records
                    //are ordered in table name with ascending order.
                    "select name from sqlite_master where type='table' order by name",
                    null);
            // Reads every table name in ascending order; the prefix test keeps download tables and
            // leaves out others such as sqlite_sequence, which AUTOINCREMENT creates. On error,
            // whatever was collected so far is returned, so the result is never null.
            while (cursor != null && cursor.moveToNext()) {
                tableName = cursor.getString(0);
                DebugLog.debug("tableName " + tableName);
                if (tableName.startsWith("tasks_")) {
                    tableNames.add(tableName);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            closeQuietly(cursor);
        }
        return tableNames;
    }
}
