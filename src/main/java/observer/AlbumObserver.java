package observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the album screens that a picture was added to or deleted from the album.
 */
public class AlbumObserver {

    public interface AlbumListener {
        void onAlbumChanged(String path, boolean fromDeletion);
    }

    private static final AlbumObserver INSTANCE = new AlbumObserver();

    private final List<AlbumListener> listeners = new CopyOnWriteArrayList<>();

    public static AlbumObserver getInstance() {
        return INSTANCE;
    }

    public void addListener(AlbumListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AlbumListener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged(String path, boolean fromDeletion) {
        for (AlbumListener listener : listeners) {
            listener.onAlbumChanged(path, fromDeletion);
        }
    }
}
