package tasktime;

import prefs.PrefStore;

/**
 * When each task (e.g. "clean_cache") was last done, in the "task_time" preferences.
 */
public class ConsumeRecorder {

    public static void record(String task) {
        PrefStore.putLong("task_time", task, System.currentTimeMillis());
    }
}
