package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The watermark camera's background thread pool (album loads, saves, waits).
 */
public class BackgroundExecutor {

    private static volatile BackgroundExecutor sInstance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        if (sInstance == null) {
            synchronized (BackgroundExecutor.class) {
                if (sInstance == null) {
                    sInstance = new BackgroundExecutor();
                }
            }
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
