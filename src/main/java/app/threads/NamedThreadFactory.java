/*
 * Creates threads named with a shared prefix and a sequential number, e.g. "io-0", "io-1", and
 * each thread applies the configured Android priority when it starts running.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final int priority;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, namePrefix + '-' + threadCounter.getAndIncrement()) {
            @Override
            public void run() {
                // Set inside run because Process.setThreadPriority changes the calling thread,
                // which here is the new thread itself.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
