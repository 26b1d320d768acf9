package q20;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import appcontext.AppContext;

/**
 * The watermark camera's database: babies, template entries and template settings.
 */
public class WatermarkDb extends SQLiteOpenHelper {

    private static WatermarkDb sInstance;

    public WatermarkDb(Context context) {
        super(context, "watermark.db", null, 1);
    }

    public static synchronized SQLiteDatabase get() {
        if (sInstance == null) {
            sInstance = new WatermarkDb(AppContext.get());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE baby_info (baby_id INTEGER PRIMARY KEY, birthday TEXT,"
                + " birthday_year INTEGER, birthday_month INTEGER, birthday_day INTEGER)");
        db.execSQL("CREATE TABLE watermark_entry (id INTEGER PRIMARY KEY, watermark_tag TEXT)");
        db.execSQL("CREATE TABLE watermark_config (id INTEGER PRIMARY KEY, watermark_tag TEXT,"
                + " back_type INTEGER, date_format_position INTEGER, time_show_position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
