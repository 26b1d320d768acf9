package app.background;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the shared background thread that BackgroundThread hands out beside its plain one;
 * messages and runnables posted to it run in order on the given looper.
 */
public class QueueHandler extends Handler {

    public QueueHandler(Looper looper) {
        super(looper);
    }
}
