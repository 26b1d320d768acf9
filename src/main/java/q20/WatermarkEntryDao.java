package q20;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import m20.WatermarkEntry;

/**
 * The stored entries of the watermark templates.
 */
public class WatermarkEntryDao {

    public static List<WatermarkEntry> queryByTag(String tag) {
        List<WatermarkEntry> list = new ArrayList<>();
        Cursor cursor = WatermarkDb.get().query("watermark_entry", null, "watermark_tag = ?",
                new String[]{String.valueOf(tag)}, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                WatermarkEntry entry = new WatermarkEntry();
                entry.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                entry.waterMarkTag = cursor.getString(cursor.getColumnIndexOrThrow("watermark_tag"));
                list.add(entry);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
