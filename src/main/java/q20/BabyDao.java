package q20;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import m20.BabyInfo;

/**
 * The stored babies, in the order they were added.
 */
public class BabyDao {

    public static List<BabyInfo> queryAll() {
        List<BabyInfo> list = new ArrayList<>();
        Cursor cursor = WatermarkDb.get().query("baby_info", null, null, null, null, null,
                "baby_id ASC");
        try {
            while (cursor.moveToNext()) {
                BabyInfo baby = new BabyInfo();
                baby.babyId = cursor.getLong(cursor.getColumnIndexOrThrow("baby_id"));
                baby.birthday = cursor.getString(cursor.getColumnIndexOrThrow("birthday"));
                baby.birthdayYear = cursor.getInt(cursor.getColumnIndexOrThrow("birthday_year"));
                baby.birthdayMonth = cursor.getInt(cursor.getColumnIndexOrThrow("birthday_month"));
                baby.birthdayDay = cursor.getInt(cursor.getColumnIndexOrThrow("birthday_day"));
                list.add(baby);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Inserts the baby, or replaces the one with its id. */
    public static void save(BabyInfo baby) {
        ContentValues values = new ContentValues();
        values.put("baby_id", baby.babyId);
        values.put("birthday", baby.birthday);
        values.put("birthday_year", baby.birthdayYear);
        values.put("birthday_month", baby.birthdayMonth);
        values.put("birthday_day", baby.birthdayDay);
        WatermarkDb.get().insertWithOnConflict("baby_info", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
