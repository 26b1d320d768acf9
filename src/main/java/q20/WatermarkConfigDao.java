package q20;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import m20.WatermarkConfig;

/**
 * The stored settings of the watermark templates (m20.WatermarkConfig), one a tag.
 */
public class WatermarkConfigDao {

    /** The settings stored for the tag, or null. */
    public static WatermarkConfig findByTag(String tag) {
        Cursor cursor = WatermarkDb.get().query("watermark_config", null, "watermark_tag = ?",
                new String[]{String.valueOf(tag)}, null, null, "id DESC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            WatermarkConfig config = new WatermarkConfig();
            config.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            config.waterMarkTag = cursor.getString(cursor.getColumnIndexOrThrow("watermark_tag"));
            config.backType = cursor.getInt(cursor.getColumnIndexOrThrow("back_type"));
            config.dateFormatPosition = cursor.getInt(cursor.getColumnIndexOrThrow("date_format_position"));
            config.timeShowPosition = cursor.getInt(cursor.getColumnIndexOrThrow("time_show_position"));
            return config;
        } finally {
            cursor.close();
        }
    }

    /** Inserts the settings, or replaces those with its id. */
    public static void save(WatermarkConfig config) {
        ContentValues values = new ContentValues();
        values.put("id", config.id);
        values.put("watermark_tag", config.waterMarkTag);
        values.put("back_type", config.backType);
        values.put("date_format_position", config.dateFormatPosition);
        values.put("time_show_position", config.timeShowPosition);
        WatermarkDb.get().insertWithOnConflict("watermark_config", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
