package h5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks that listen to the events of the app's H5 pages.
 */
public class MsgRegistry {
    private static final List<MsgCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Registering the same callback twice keeps one entry.
     */
    public static void register(MsgCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregister(MsgCallback callback) {
        callbacks.remove(callback);
    }
}
