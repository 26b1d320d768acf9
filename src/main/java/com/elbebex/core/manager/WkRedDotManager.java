package com.elbebex.core.manager;

import android.content.SharedPreferences;

import prefs.PrefStore;

/**
 * The red dots (new-item marks) of the app's entries, kept in preferences until cleared.
 */
public class WkRedDotManager {

    public enum RedDotItem {
        MINE_SETTING_NEW_VERSION
    }

    private static final WkRedDotManager INSTANCE = new WkRedDotManager();

    public static WkRedDotManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PrefStore.file("red_dot");
    }

    public void addRedDot(RedDotItem item) {
        prefs().edit().putBoolean(item.name(), true).apply();
    }

    public boolean hasRedDot(RedDotItem item) {
        return prefs().getBoolean(item.name(), false);
    }

    public void clearRedDot(RedDotItem item) {
        prefs().edit().remove(item.name()).apply();
    }

    public void removeRedDot(RedDotItem item) {
        clearRedDot(item);
    }
}
