package manager;

import android.os.Handler;
import android.os.Looper;

/**
 * The editor's watermark data: the selected template goes to WatermarkManager; while the editor
 * is resumed, its update listener hears each minute, so the watermark time stays current.
 */
public class WatermarkDataManager {

    public interface OnUpdateListener {
        void onUpdate();
    }

    public static final long TICK_MILLIS = 60 * 1000L;

    private static final WatermarkDataManager INSTANCE = new WatermarkDataManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUpdateListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onUpdate();
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public static WatermarkDataManager getInstance() {
        return INSTANCE;
    }

    public void setWatermarkTag(String tag) {
        WatermarkManager.getInstance().saveTag(tag);
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void onPause() {
        handler.removeCallbacks(tick);
    }
}
