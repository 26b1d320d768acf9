/*
 * Lazily creates one started HandlerThread named default-background and shares its looper between
 * a plain Handler and a QueueHandler. Both handler getters call getBackgroundThread first, so the
 * thread is running before its looper is read. All three getters use double-checked creation under
 * the class lock.
 */
package app.background;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread {
    public static HandlerThread backgroundThread;
    public static Handler handler;

    public static QueueHandler queueHandler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (BackgroundThread.class) {
                if (handler == null) {
                    HandlerThread thread = getBackgroundThread();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static HandlerThread getBackgroundThread() {
        if (backgroundThread == null) {
            synchronized (BackgroundThread.class) {
                if (backgroundThread == null) {
                    backgroundThread = new HandlerThread("default-background");
                    // The thread must be started before it is returned, because getLooper on a
                    // HandlerThread that has not been started returns null, and the Handler
                    // constructors would then fail.
                    backgroundThread.start();
                }
            }
        }
        return backgroundThread;
    }

    public static QueueHandler getQueueHandler() {
        if (queueHandler == null) {
            synchronized (BackgroundThread.class) {
                if (queueHandler == null) {
                    HandlerThread thread = getBackgroundThread();
                    queueHandler = new QueueHandler(thread.getLooper());
                }
            }
        }
        return queueHandler;
    }
}
