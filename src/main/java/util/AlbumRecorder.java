package util;

import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.File;

import appcontext.AppContext;

/**
 * Records a saved video in the media store, with its length and size, so the gallery lists it.
 */
public class AlbumRecorder {

    public static void record(long duration, String path, int width, int height) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.WIDTH, width);
        values.put(MediaStore.Video.Media.HEIGHT, height);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        try {
            AppContext.get().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            log.Logger.d("AlbumRecorder: " + e);
        }
    }
}
