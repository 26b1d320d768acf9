package defragtask;

import android.text.TextUtils;

import org.json.JSONObject;

import prefs.PrefStore;

/**
 * The defragmentation page's record of its last, unfinished run (how many fragments it left, when,
 * and whether a retain dialog offered it again), and how often that was offered today. Both live in
 * the "CLEAN_DEFRAGMENTATION" preferences.
 */
public class DefragmentationInfoBuilder {
    public static final String FILE = "CLEAN_DEFRAGMENTATION";
    public static final String KEY_INFO = "key_incomplete_clean_info";
    public static final String KEY_SHOW_COUNT = "key_current_show_count";

    public final Store store = new Store();

    public static class Store {

        /** The last unfinished run; an empty one when none is kept. */
        public Info loadInfo() {
            return Info.fromJson(PrefStore.getString(FILE, KEY_INFO, ""));
        }

        /** How many times the unfinished run was offered on the current screen show. */
        public int getCurrentShowCount() {
            return PrefStore.getInt(FILE, KEY_SHOW_COUNT, 0);
        }
    }

    public static class Info {
        private long chipCount;
        private long recordTime;
        private boolean retained;

        public static Info fromJson(String text) {
            Info info = new Info();
            if (TextUtils.isEmpty(text)) {
                return info;
            }
            try {
                JSONObject json = new JSONObject(text);
                info.chipCount = json.optLong("chipCount", 0);
                info.recordTime = json.optLong("recordTime", 0);
                info.retained = json.optBoolean("retained", false);
            } catch (Exception e) {
                // an unreadable record counts as none
            }
            return info;
        }

        public String toJson() {
            try {
                JSONObject json = new JSONObject();
                json.put("chipCount", chipCount);
                json.put("recordTime", recordTime);
                json.put("retained", retained);
                return json.toString();
            } catch (Exception e) {
                return "";
            }
        }

        public long getChipCount() {
            return chipCount;
        }

        public void setRecordTime(long recordTime) {
            this.recordTime = recordTime;
        }

        public void setRetained(boolean retained) {
            this.retained = retained;
        }
    }
}
