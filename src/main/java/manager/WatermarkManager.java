package manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import y30.PrefsHelper;

/**
 * The camera's watermark data: the selected template (key_watermark_tag_selected) and the
 * location text (key_wm_location). Tasks posted to it run on the main thread while the camera is
 * shown: between init and release, and not while paused (they wait for onResume).
 */
public class WatermarkManager {

    public static final String DEFAULT_TAG = "timeaddweather";

    private static final WatermarkManager INSTANCE = new WatermarkManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;
    private boolean paused;

    public static WatermarkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        ready = true;
        paused = false;
        flush();
    }

    public synchronized void post(Runnable task) {
        pending.add(task);
        flush();
    }

    private void flush() {
        if (ready && !paused) {
            for (Runnable task : pending) {
                handler.post(task);
            }
            pending.clear();
        }
    }

    public synchronized void onPause() {
        paused = true;
    }

    public synchronized void onResume() {
        paused = false;
        flush();
    }

    public synchronized void release() {
        ready = false;
        pending.clear();
    }

    public String getTag() {
        return PrefsHelper.getString("key_watermark_tag_selected", DEFAULT_TAG);
    }

    public void saveTag(String tag) {
        PrefsHelper.putString("key_watermark_tag_selected", tag);
    }

    public String getLocationText() {
        return PrefsHelper.getString("key_wm_location", "");
    }

    public void setLocationText(String text) {
        PrefsHelper.putString("key_wm_location", text);
    }
}
