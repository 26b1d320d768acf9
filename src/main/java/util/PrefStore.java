package util;

/**
 * The app's preference store as the benefit pages use it; held by prefs.PrefStore.
 */
public class PrefStore extends prefs.PrefStore {
}
