package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background jobs on a thread pool. A TaskCallback's doInBackground runs on the pool and its
 * onPostExecute (which calls onResult) on the main thread with the result. The other TaskExecutor
 * names hand on to this one.
 */
public class TaskExecutor {
    public static TaskExecutor instance;

    public final ExecutorService pool = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public <T> void execute(final TaskCallback<T> callback) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final T result = callback.doInBackground();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPostExecute(result);
                    }
                });
            }
        });
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public abstract static class TaskCallback<T> {

        public abstract T doInBackground();

        public void onPostExecute(T result) {
            onResult(result);
        }

        public void onResult(T result) {
        }
    }
}
