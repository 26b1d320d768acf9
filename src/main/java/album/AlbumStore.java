package album;

import android.media.MediaScannerConnection;

import appcontext.AppContext;
import observer.AlbumObserver;

/**
 * Adds a saved picture or video to the album: the media scanner indexes it for the gallery and
 * the album screens hear of it.
 */
public class AlbumStore {

    public static void addAlbumPath(String path) {
        if (path == null) {
            return;
        }
        MediaScannerConnection.scanFile(AppContext.get(), new String[]{path}, null, null);
        AlbumObserver.getInstance().notifyChanged(path, false);
    }
}
