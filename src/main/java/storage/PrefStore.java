package storage;

/**
 * The app's preference store; held by prefs.PrefStore.
 */
public class PrefStore extends prefs.PrefStore {
}
