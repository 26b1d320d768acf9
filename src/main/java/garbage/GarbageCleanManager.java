package garbage;

import prefs.PrefStore;

/**
 * What the last junk clean freed: its total size in bytes, as the clean page kept it
 * ("garbage_clean" preferences, "total_size").
 */
public class GarbageCleanManager {
    private static final GarbageCleanManager INSTANCE = new GarbageCleanManager();

    public static GarbageCleanManager getInstance() {
        return INSTANCE;
    }

    public long getTotalSize() {
        return PrefStore.getLong("garbage_clean", "total_size", 0L);
    }
}
