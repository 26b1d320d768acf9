/*
 * Opens file.db through ORMLite as one shared helper at schema version 10 and keeps its tables and
 * columns in step. Creation and upgrade share one path: onCreate calls onUpgrade with old version
 * 0. onUpgrade first creates the four ORMLite tables if they are missing, then applies each column
 * migration whose threshold is above the old version. Each migration catches and prints its own
 * errors, so a failed ALTER does not stop the later steps.
 */
package app.filedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.elbebex.filemanager.db.bean.AdvBlockWhite;
import com.elbebex.filemanager.db.bean.AdvManualRule;
import com.melrara.browser.bean.InputRecentItem;
import com.elbebex.filemanager.db.bean.RecentTxt;

import core.AppContextHolder;
import app.util4.DebugLog;

public class FileDbHelper extends OrmLiteSqliteOpenHelper {

	public static final String DBNAME = "file.db";
	public static FileDbHelper instance;

	public FileDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	public static FileDbHelper getInstance() {
		if (instance == null) {
			synchronized (FileDbHelper.class) {
				if (instance == null) {
					// Uses the context from AppContextHolder, which must be set before the first
					// call; the version number 10 is what triggers onUpgrade when an older file is
					// opened.
					instance = new FileDbHelper(AppContextHolder.getContext(), DBNAME, null, 10);
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		// An old version of 0 makes a fresh database run every migration step after its tables are
		// created.
		onUpgrade(database, connectionSource, 0, 0);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, InputRecentItem.class);
			TableUtils.createTableIfNotExists(connectionSource, AdvBlockWhite.class);
			TableUtils.createTableIfNotExists(connectionSource, AdvManualRule.class);
			TableUtils.createTableIfNotExists(connectionSource, RecentTxt.class);
		} catch (Exception e) {
			DebugLog.error(e);
		}

		// v1->v2
		if (oldVersion < 2) {
			upgradeToV2(sqLiteDatabase);
		}
		// v5 -> v6
		if (oldVersion < 6) {
			upgradeToV6(sqLiteDatabase);
		}
		// v8 -> v9
		if (oldVersion < 9) {
			upgradeToV9(sqLiteDatabase);
		}
	}

	public final void upgradeToV9(SQLiteDatabase db){
		try {
			// Both ALTERs share one try, so if the first throws, for example because the column
			// already exists, the second is skipped.
			db.execSQL("ALTER TABLE history ADD COLUMN visitNum INTERGER ;");
			db.execSQL("ALTER TABLE history ADD COLUMN discard INTERGER ;");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void upgradeToV6(SQLiteDatabase db) {
		try {
			String sql = "ALTER TABLE recommend ADD COLUMN del INTERGER;"; // 添加del字段
			db.execSQL(sql);
			// Sets del to 1 on every row already in recommend, one update per id.
			Cursor c = db.rawQuery("SELECT id from recommend ", null);
			while (c.moveToNext()) {
				int id = c.getInt(0);
				ContentValues values = new ContentValues();
				values.put("del", 1);
				int result = db.update("recommend", values, "id=" + id, null);
				DebugLog.debug("update result=" + result);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 为了兼容老的数据库，添加user字段，默认值为admin
	public final void upgradeToV2(SQLiteDatabase db) {
		try {
			// All five ALTERs share one try, so a failure on one table skips the tables after it;
			// existing rows receive admin through the column default.
			String sql = "ALTER TABLE bookmark ADD COLUMN user TEXT DEFAULT('admin');"; // 添加user字段
			db.execSQL(sql);
			sql = "ALTER TABLE recommend ADD COLUMN user TEXT DEFAULT('admin');"; // 添加user字段
			db.execSQL(sql);
			sql = "ALTER TABLE inputrecent ADD COLUMN user TEXT DEFAULT('admin');"; // 添加user字段
			db.execSQL(sql);
			sql = "ALTER TABLE history ADD COLUMN user TEXT DEFAULT('admin');"; // 添加user字段
			db.execSQL(sql);
			sql = "ALTER TABLE advblockwhite ADD COLUMN user TEXT DEFAULT('admin');"; // 添加user字段
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 将旧的历史记录归到admin用户下
		try {
			Cursor c = db.rawQuery("SELECT id,user FROM history", null);
			while (c.moveToNext()) {
				int id = c.getInt(0);
				ContentValues values = new ContentValues();
				values.put("user", "admin");
				int result = db.update("history", values, "id=" + id, null);
				DebugLog.debug("update result=" + result);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
