/*
 * Provides the single ORMLite SQLite helper that every DAO here gets its Dao objects from, backed
 * by browser.db at schema version 1. Table setup lives in onUpgrade, which onCreate also calls. It
 * creates the input-recent, history and bookmark tables only when they are missing; existing
 * tables are never altered, and the version arguments are ignored.
 */
package browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.melrara.browser.BrowserApp;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.base.db.HistoryItem;
import com.melrara.browser.bean.InputRecentItem;

import app.util4.DebugLog;

public class BrowserDbHelper extends OrmLiteSqliteOpenHelper {
    public static BrowserDbHelper instance;

    public BrowserDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * Built once, on the first call, from the application context.
     */
    public static BrowserDbHelper getInstance() {
        if (instance == null) {
            synchronized (BrowserDbHelper.class) {
                if (instance == null) {
                    instance = new BrowserDbHelper(BrowserApp.getAppContext(),
                            "browser.db", null, 1);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        onUpgrade(sqLiteDatabase, connectionSource, 0, 0);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // All three creations share one try, so a failure on an earlier table skips the later
            // ones and is only logged.
            TableUtils.createTableIfNotExists(connectionSource, InputRecentItem.class);
            TableUtils.createTableIfNotExists(connectionSource, HistoryItem.class);
            TableUtils.createTableIfNotExists(connectionSource, BookmarkItem.class);

        } catch (Exception e) {
            DebugLog.e(e);
        }
    }
}
