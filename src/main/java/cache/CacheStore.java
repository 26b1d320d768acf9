package cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import model.CacheItem;
import prefs.PrefStore;

/**
 * Results of clean scans kept between runs, by key, in the "clean_cache_store" preferences: when
 * the scan ran, its summary and the junk it found by kind ({"time", "info", "items": {name:
 * {"type", "size"}}}).
 */
public class CacheStore {
    private static final String FILE = "clean_cache_store";

    public static class Entry {
        private final long time;
        private final Map<String, CacheItem> items;

        public Entry(long time, Map<String, CacheItem> items) {
            this.time = time;
            this.items = items;
        }

        public long getTime() {
            return time;
        }

        public Map<String, CacheItem> getItems() {
            return items;
        }
    }

    /** The result kept under the key, or null when there is none or it cannot be read. */
    public static Entry load(String key) {
        String text = prefs().getString(key, "");
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Map<String, CacheItem> items = new HashMap<>();
            JSONObject itemsJson = json.optJSONObject("items");
            if (itemsJson != null) {
                Iterator<String> names = itemsJson.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    JSONObject item = itemsJson.getJSONObject(name);
                    items.put(name, new CacheItem(item.optInt("type"), item.optLong("size")));
                }
            }
            return new Entry(json.optLong("time"), items);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps a scan's result under the key, timed now, with its summary (info). False when it
     * cannot be written.
     */
    public static boolean save(String key, Map<String, CacheItem> items, String info) {
        try {
            JSONObject itemsJson = new JSONObject();
            for (Map.Entry<String, CacheItem> item : items.entrySet()) {
                itemsJson.put(item.getKey(), new JSONObject()
                        .put("type", item.getValue().getType())
                        .put("size", item.getValue().getSize()));
            }
            JSONObject json = new JSONObject()
                    .put("time", System.currentTimeMillis())
                    .put("info", info)
                    .put("items", itemsJson);
            return prefs().edit().putString(key, json.toString()).commit();
        } catch (Exception e) {
            return false;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        return PrefStore.file(FILE);
    }
}
