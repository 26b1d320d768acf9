package garvitia;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.media.FileUriProvider;
import core.Analytics;

/**
 * The install guide's store of followed downloads (database "garvitia.db"), its events, and the
 * guide itself: the system installer opened on a downloaded APK.
 */
public class GarviTiaDao {
    private static final String TABLE = "garvitia";
    private static Helper helper;

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "garvitia.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (download_id INTEGER PRIMARY KEY, pkg TEXT, apk_path TEXT,"
                    + " use_mode TEXT, showtask INTEGER, status INTEGER, download_type INTEGER, extra TEXT,"
                    + " adv_id TEXT, start_download_time INTEGER, effective INTEGER, apk_error INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    private static GarviTiaInfoBean read(Cursor c) {
        GarviTiaInfoBean bean = new GarviTiaInfoBean();
        bean.setDownlaodId(c.getLong(c.getColumnIndexOrThrow("download_id")));
        bean.setPkg(c.getString(c.getColumnIndexOrThrow("pkg")));
        bean.setApkPath(c.getString(c.getColumnIndexOrThrow("apk_path")));
        bean.setUseMode(c.getString(c.getColumnIndexOrThrow("use_mode")));
        bean.setShowtask(c.getInt(c.getColumnIndexOrThrow("showtask")) == 1);
        bean.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        bean.setDownloadType(c.getInt(c.getColumnIndexOrThrow("download_type")));
        bean.setExtra(c.getString(c.getColumnIndexOrThrow("extra")));
        bean.setAdvId(c.getString(c.getColumnIndexOrThrow("adv_id")));
        bean.setStartDownloadTime(c.getLong(c.getColumnIndexOrThrow("start_download_time")));
        bean.setEffective(c.getInt(c.getColumnIndexOrThrow("effective")));
        bean.setApkError(c.getInt(c.getColumnIndexOrThrow("apk_error")) == 1);
        return bean;
    }

    private static ArrayList<GarviTiaInfoBean> query(Context context, String where, String[] args) {
        ArrayList<GarviTiaInfoBean> list = new ArrayList<>();
        Cursor c = db(context).query(TABLE, null, where, args, null, null, "start_download_time");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public GarviTiaInfoBean getByDownloadId(Context context, long downloadId) {
        ArrayList<GarviTiaInfoBean> list = query(context, "download_id = ?", new String[]{String.valueOf(downloadId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public GarviTiaInfoBean getByPackage(Context context, String pkg) {
        ArrayList<GarviTiaInfoBean> list = query(context, "pkg = ?", new String[]{pkg});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The downloads not yet installed or expired. */
    public ArrayList<GarviTiaInfoBean> getPending(Context context) {
        return query(context, "download_type NOT IN (?, ?)", new String[]{"500", "502"});
    }

    public void update(Context context, GarviTiaInfoBean bean) {
        ContentValues values = new ContentValues();
        values.put("download_id", bean.getDownlaodId());
        values.put("pkg", bean.getPkg());
        values.put("apk_path", bean.getApkPath());
        values.put("use_mode", bean.getUseMode());
        values.put("showtask", bean.isShowtask() ? 1 : 0);
        values.put("status", bean.getStatus());
        values.put("download_type", bean.getDownloadType());
        values.put("extra", bean.getExtra());
        values.put("adv_id", bean.getAdvId());
        values.put("start_download_time", bean.getStartDownloadTime());
        values.put("effective", bean.getEffective());
        values.put("apk_error", bean.isApkError() ? 1 : 0);
        db(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(Context context, GarviTiaInfoBean bean) {
        db(context).delete(TABLE, "download_id = ?", new String[]{String.valueOf(bean.getDownlaodId())});
    }

    /** Opens the system installer on the download's APK and reports it; without an APK file nothing opens. */
    public void showInstallGuide(Context context, GarviTiaInfoBean bean, String from) {
        if (TextUtils.isEmpty(bean.getApkPath()) || !new File(bean.getApkPath()).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 on, a file: URI may not leave the app; the installer reads it through the
        // app's FileProvider.
        intent.setDataAndType(FileUriProvider.getFileUri(context, bean.getApkPath()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            onEvent("fudl_install_show", toJson(bean), "from", from);
        } catch (RuntimeException e) {
            log.Logger.error("no installer for " + bean.getApkPath());
        }
    }

    public void onEvent(String eventId, JSONObject json) {
        Analytics.onEvent(eventId, json);
    }

    public void onEvent(String eventId, JSONObject json, String key, String value) {
        onEvent(eventId, addParam(json, key, value));
    }

    /** Puts key=value into the JSON and returns it. */
    public JSONObject addParam(JSONObject json, String key, String value) {
        JSONObject result = json == null ? new JSONObject() : json;
        try {
            result.put(key, value);
        } catch (JSONException e) {
            log.Logger.error(e);
        }
        return result;
    }

    public static JSONObject toJson(GarviTiaInfoBean bean) {
        JSONObject json = new JSONObject();
        if (bean == null) {
            return json;
        }
        try {
            json.put("id", bean.getDownlaodId());
            json.put("pkg", bean.getPkg());
            json.put("path", bean.getApkPath());
            json.put("usemode", bean.getUseMode());
            json.put("status", bean.getStatus());
            json.put("type", bean.getDownloadType());
            json.put("sid", bean.getAdvId());
        } catch (JSONException e) {
            log.Logger.error(e);
        }
        return json;
    }
}
