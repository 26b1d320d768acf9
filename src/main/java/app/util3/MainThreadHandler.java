/*
 * Posts, delays and cancels runnables on the main looper through one shared Handler created on
 * first use. Each method creates it under the class lock, so any of them may be called first from
 * any thread. removeCallbacks cancels only runnables posted through this same handler.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static Handler handler;

    public static void post(Runnable runnable) {
        synchronized (MainThreadHandler.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        synchronized (MainThreadHandler.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        synchronized (MainThreadHandler.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.removeCallbacks(runnable);
    }
}
