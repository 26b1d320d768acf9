/*
 * Offers three ways to run work: a shared ThreadPoolExecutor kept in workerExecutor, AsyncTask's
 * THREAD_POOL_EXECUTOR, and a Handler on the main looper. createThreadPool builds the shared pool
 * on its first call; later calls only change its sizes and keep-alive time.
 */
package app.media;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils
{
    public static ThreadPoolExecutor workerExecutor = null;
    public static Looper mainLooper = Looper.getMainLooper();
    public static Handler mainHandler = new Handler(mainLooper);
    public static ExecutorService asyncExecutor = null;

    public static ThreadPoolExecutor createThreadPool(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue
    ) {
        // Negative arguments fall back to 3 core threads, 5 maximum threads and a keep-alive of
        // 10; zero is kept as given.
        if(corePoolSize < 0)
            corePoolSize = 3;
        if(maximumPoolSize < 0)
            maximumPoolSize = 5;
        if(keepAliveTime < 0)
            keepAliveTime = 10;
        if(workQueue == null)
            workQueue = new LinkedBlockingQueue<>();

        if(null == workerExecutor)
        {
            workerExecutor = new ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    unit,
                    workQueue
            );
        }
        else
        {
            // On this path the workQueue argument is ignored, and the pool keeps the queue it was
            // created with.
            workerExecutor.setCorePoolSize(corePoolSize);
            workerExecutor.setMaximumPoolSize(maximumPoolSize);
            workerExecutor.setKeepAliveTime(keepAliveTime, unit);
        }
        return workerExecutor;
    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static ExecutorService getAsyncTaskExecutor()
    {
        return (ExecutorService) (AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Holds the class lock so concurrent first calls cannot both create a pool. With the unbounded
     * LinkedBlockingQueue, ThreadPoolExecutor adds no threads beyond the core count, so at most 3
     * tasks run at once.
     */
    public static synchronized ThreadPoolExecutor getDefaultThreadPool()
    {
        return createThreadPool(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @SuppressLint("NewApi")
    public static void executeOnAsyncPool(Runnable runnable)
    {
        ThreadUtils.getAsyncTaskExecutor().execute(runnable);
    }

    public static void executeOnThreadPool(Runnable runnable)
    {
        ThreadUtils.getDefaultThreadPool().execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable)
    {
        Thread currentThread = Thread.currentThread();
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued and this returns at once.
        if(currentThread == mainLooper.getThread())
            runnable.run();
        else
            mainHandler.post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long millis)
    {
        // Always posts, even from the main thread, so the runnable runs no sooner than millis
        // later.
        mainHandler.postDelayed(runnable, millis);
    }
}
