package common;

import android.content.Context;

import com.zenvirel.watermark.data.info.PictureInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import model.AlbumInfo;
import z30.PathConfig;

/**
 * Loads the watermark camera's album: the pictures and videos in its save folder (and the
 * folders in it), newest first, and the albums (folders) they are in. Run on a background
 * thread; the last list loaded is kept in cachedPictures.
 */
public class AlbumLoader implements Runnable {

    public interface LoadCallback {
        void onEmpty();

        void onLoaded(ArrayList<AlbumInfo> albums, ArrayList<PictureInfo> pictures);
    }

    public static volatile ArrayList<PictureInfo> cachedPictures;

    public final Context context;
    public final LoadCallback callback;

    public AlbumLoader(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<PictureInfo> pictures = new ArrayList<>();
        collect(new File(PathConfig.getSavePath()), pictures, 1);
        Collections.sort(pictures, (a, b) -> Long.compare(b.modified, a.modified));
        cachedPictures = pictures;
        if (pictures.isEmpty()) {
            callback.onEmpty();
            return;
        }
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        for (PictureInfo picture : pictures) {
            File file = new File(picture.albumPath);
            String folder = file.getParentFile().getName();
            if (!albums.containsKey(folder)) {
                AlbumInfo album = new AlbumInfo();
                album.setName(folder);
                albums.put(folder, album);
            }
        }
        callback.onLoaded(new ArrayList<>(albums.values()), pictures);
    }

    private static void collect(File dir, ArrayList<PictureInfo> out, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 0) {
                    collect(file, out, depth - 1);
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            boolean video = name.endsWith(".mp4");
            if (video || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                PictureInfo picture = new PictureInfo();
                picture.albumPath = file.getAbsolutePath();
                picture.isVideo = video;
                picture.modified = file.lastModified();
                out.add(picture);
            }
        }
    }
}
