/*
 * Helpers to run work on the shared AsyncTask thread pool or on the main thread.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public class ThreadUtils {
    public static Looper mainLooper = Looper.getMainLooper();
    public static Handler mainHandler = new Handler(mainLooper);
    public static ExecutorService executor = null;

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static ExecutorService getExecutor() {
        return (ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR;
    }

    @SuppressLint("NewApi")
    public static void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline before this returns; otherwise it is queued
        // and runs later.
        if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // Always queues, even from the main thread; delay is in milliseconds.
        mainHandler.postDelayed(runnable, delay);
    }
}
