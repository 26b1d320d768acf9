package com.elbebex.filemanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The device's media index under test: a content provider for the "media" authority over one
 * table of files (the columns the file manager reads), the picture URIs seeing the image rows.
 * add() writes a real file to storage and indexes it.
 */
public class TestMediaStore extends ContentProvider {

    private SQLiteDatabase db;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " _display_name TEXT, date_modified INTEGER, mime_type TEXT, date_added INTEGER, _size INTEGER)");
        return true;
    }

    /** Writes size bytes to path, indexes the file and returns its row id. */
    public long add(String path, String mime, int size, long added) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_display_name", name);
        values.put("date_modified", added);
        values.put("date_added", added);
        values.put("mime_type", mime);
        values.put("_size", size);
        return db.insert("files", null, values);
    }

    private static boolean images(Uri uri) {
        return uri.getPath().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath());
    }

    private static String where(Uri uri, String selection) {
        if (!images(uri)) {
            return selection;
        }
        String images = "mime_type LIKE 'image/%'";
        return selection == null ? images : images + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
